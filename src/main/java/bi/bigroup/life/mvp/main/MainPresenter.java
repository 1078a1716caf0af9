/*
 * Prepares the main screen when init runs: the PR role switch from the stored session, the stored
 * profile at once, then fresh copies of the profile and the app version from the server. Both
 * requests join compositeSubscription, and their failures go through handleResponseError.
 */
package bi.bigroup.life.mvp.main;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.models.employees.EmployeeRole;
import bi.bigroup.life.data.repository.AppVersion.AppVersionProvider;
import bi.bigroup.life.data.repository.user.UserRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

/**
 * The main screen: the signed-in user's profile and role, and the newest app version.
 */
@InjectViewState
public class MainPresenter extends BaseMvpPresenter<MainView> {

    /** The platform the app version is asked for, and the push token posted with. */
    public static final int PLATFORM_ANDROID = 20;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        Auth auth = preferences.getAuth();
        // The PR role is on only when a stored session has a role list containing EmployeeRole.PR;
        // no session or no roles gives false.
        getViewState().configureRolePR(auth != null && auth.getRoles() != null && auth.getRoles().contains(EmployeeRole.PR));
        if (preferences.getUser() != null) getViewState().showUserInfo(preferences.getUser());
        getUser();
        getAppVersion();
    }

    private void getUser() {
        compositeSubscription.add(UserRepositoryProvider.provideRepository(dataLayer.getApi())
                .getUser()
                .subscribe(user -> {
                    // Storing the fetched user first lets the next init show it before its own
                    // request answers.
                    preferences.setUser(user);
                    getViewState().showUserInfo(user);
                }, e -> handleResponseError(context, e)));
    }

    private void getAppVersion() {
        compositeSubscription.add(AppVersionProvider.provideRepository(dataLayer.getApi())
                .getAppVersion(PLATFORM_ANDROID)
                .subscribe(appVersion -> getViewState().getAppVersion(appVersion),
                        e -> handleResponseError(context, e)));
    }
}
