/*
 * Password-recovery screen contract: adds phone error display and opening the new-password screen.
 */
package bi.bigroup.life.mvp.auth;

import android.support.annotation.StringRes;

import bi.bigroup.life.mvp.BaseMvpView;

public interface ForgotPwdView extends BaseMvpView {

    void openNewPwdActivity();

    void showPhoneError(@StringRes int errorRes);
}
