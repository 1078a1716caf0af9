/*
 * Menu view contract. It adds only the user display to BaseMvpView.
 */
package bi.bigroup.life.mvp.main.menu;

import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.BaseMvpView;

public interface MenuView extends BaseMvpView{

    /**
     * Receives the stored user that MenuPresenter reads during init.
     */
    void showUserInfo(User localUser);
}
