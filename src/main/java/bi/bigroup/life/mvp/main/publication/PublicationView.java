/*
 * Adds no methods; the view contract is exactly what BaseMvpView declares.
 */
package bi.bigroup.life.mvp.main.publication;

import bi.bigroup.life.mvp.BaseMvpView;

public interface PublicationView extends BaseMvpView {

}
