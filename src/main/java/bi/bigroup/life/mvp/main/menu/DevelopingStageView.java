/*
 * Adds nothing to BaseMvpView. Its view state forwards only the inherited methods.
 */
package bi.bigroup.life.mvp.main.menu;

import bi.bigroup.life.mvp.BaseMvpView;

public interface DevelopingStageView extends BaseMvpView{

}
