/*
 * Presenter for the menu. During init it reads the stored user from preferences and, if one
 * exists, sends it to the view through the view state.
 */
package bi.bigroup.life.mvp.main.menu;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class MenuPresenter extends BaseMvpPresenter<MenuView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        // preferences must be ready after super.init, since it is read straight after.
        User localUser = preferences.getUser();
        // When no user is stored, no command is queued and the view receives no user info.
        if (localUser != null) getViewState().showUserInfo(localUser);
    }
}
