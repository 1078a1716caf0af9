package bi.bigroup.life.mvp.auth;

import com.arellomobile.mvp.InjectViewState;

import java.net.HttpURLConnection;

import bi.bigroup.life.R;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.data.repository.auth.AuthRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Logs in with the fingerprint: a recognized finger signs in with the saved login and password,
 * which the server checks as on the login form.
 */
@InjectViewState
public class FingerPrintPresenter extends BaseMvpPresenter<FingerPrintView> {

    private AuthParams form;

    /**
     * The credentials to sign in with; null takes the saved ones.
     */
    public void setAuthParams(AuthParams form) {
        this.form = form != null ? form : preferences.getAuthParams();
    }

    /**
     * Signs in with the credentials; a refusal of the server (e.g. a password changed since)
     * shows the auth error, so that the user logs in with the form.
     */
    public void onFingerPrintRecognized() {
        if (form == null) {
            getViewState().showAuthError();
            return;
        }
        getViewState().showLoadingIndicator(true);
        compositeSubscription.add(AuthRepositoryProvider.provideRepository(dataLayer.getApi())
                .signIn(form)
                .subscribe(auth -> {
                    preferences.setAuth(auth);
                    AuthPresenter.postFCMToken(context, dataLayer);
                    getViewState().showLoadingIndicator(false);
                    getViewState().onAuthorizationSuccess();
                }, e -> {
                    getViewState().showLoadingIndicator(false);
                    if (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        getViewState().showAuthError();
                    } else {
                        handleResponseError(context, e);
                    }
                }));
    }

    public void onFingerPrintFailed() {
        getViewState().showFingerPrintError(R.string.fingerprint_not_recognized);
    }

    public void onFingerPrintUnavailable() {
        getViewState().showFingerPrintError(R.string.fingerprint_unavailable);
    }
}
