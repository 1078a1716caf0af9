/*
 * Screen contract that adds, on top of BaseMvpView, one callback receiving the loaded protocols
 * list.
 */
package bi.bigroup.life.mvp.main.menu.wiki;

import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface WikiView extends BaseMvpView {

    void showProtocols(List<Protocols> systemsList);
}
