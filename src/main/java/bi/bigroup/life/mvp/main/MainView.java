/*
 * Main-screen callbacks on top of BaseMvpView: user info, a role flag and an AppVersion pushed in
 * by a presenter.
 */
package bi.bigroup.life.mvp.main;

import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.BaseMvpView;

public interface MainView extends BaseMvpView {
    void showUserInfo(User user);
    void configureRolePR(boolean isRolePR);
    void getAppVersion(AppVersion appVersion);

}
