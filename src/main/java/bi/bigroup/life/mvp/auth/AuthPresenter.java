package bi.bigroup.life.mvp.auth;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.data.repository.auth.AuthRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.mvp.main.MainPresenter;
import bi.bigroup.life.utils.ContextUtils;
import timber.log.Timber;

/**
 * Signs the user in with login and password. A stored session skips the form, unless the user
 * asked for the form (useLogin).
 */
@InjectViewState
public class AuthPresenter extends BaseMvpPresenter<AuthView> {

    private AuthParams form;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        this.form = new AuthParams();
    }

    /**
     * Opens the main screen at once when a session is stored and the user did not ask for the
     * login form. Otherwise saved credentials offer the fingerprint login: the form shows its
     * button, and unless the user asked for the form the fingerprint screen opens at once.
     */
    public void checkSession(boolean useLogin) {
        if (!useLogin && preferences.getAuth() != null) {
            getViewState().alreadyAuthorized();
            return;
        }
        AuthParams saved = preferences.getAuthParams();
        getViewState().showFingerPrintContainer(saved != null);
        if (!useLogin && saved != null) {
            getViewState().openFingerPrintActivity();
        }
    }

    /**
     * The fingerprint button of the form: the fingerprint screen signs in with the saved
     * credentials.
     */
    public void onFingerPrintClick() {
        getViewState().openFingerPrintActivity(preferences.getAuthParams());
    }

    /**
     * Checks the form (AuthParams), then signs in; the session and the credentials are stored
     * and the push token is posted before the main screen opens.
     */
    public void signIn(String login, String password) {
        form.login = login;
        form.password = password;
        int loginError = form.validateLogin();
        if (loginError != 0) {
            getViewState().showUsernameError(loginError);
            return;
        }
        int pwdError = form.validatePwd();
        if (pwdError != 0) {
            getViewState().showPwdError(pwdError);
            return;
        }
        getViewState().showLoadingIndicator(true);
        compositeSubscription.add(AuthRepositoryProvider.provideRepository(dataLayer.getApi())
                .signIn(form)
                .subscribe(auth -> {
                    preferences.setAuth(auth);
                    preferences.setAuthParams(form);
                    postFCMToken(context, dataLayer);
                    getViewState().showLoadingIndicator(false);
                    getViewState().onAuthorizationSuccess();
                }, e -> {
                    getViewState().showLoadingIndicator(false);
                    handleResponseError(context, e);
                }));
    }

    /**
     * Posts the push token that the messaging service stored (FCM_TOKEN), if any, for the session
     * just stored; the screen does not wait for the answer.
     */
    public static void postFCMToken(Context context, DataLayer dataLayer) {
        String token = ContextUtils.getString(context, "FCM_TOKEN");
        if (token == null) return;
        AuthRepositoryProvider.provideRepository(dataLayer.getApi())
                .postFCMToken(token, MainPresenter.PLATFORM_ANDROID)
                .subscribe(answer -> {
                }, e -> Timber.w(e, "push token not posted"));
    }
}
