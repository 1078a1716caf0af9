/*
 * Declares the view operations a presenter can request: field errors by string resource, moves to
 * other screens, and authorization outcomes. AuthView$$State records and forwards each one.
 */
package bi.bigroup.life.mvp.auth;

import android.support.annotation.StringRes;

import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.mvp.BaseMvpView;

public interface AuthView extends BaseMvpView {

    void showUsernameError(@StringRes int resId);

    void showPwdError(@StringRes int resId);

    void openForgotPwdActivity();

    void onAuthorizationSuccess();

    void firstLogIn();

    void alreadyAuthorized();

    void showFingerPrintContainer(boolean value);

    void openFingerPrintActivity(AuthParams form);

    void openFingerPrintActivity();

    void startAct();

}
