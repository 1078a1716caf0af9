/*
 * Collects a phone number for a password reset and lets ForgotPwdPresenter check it. When the
 * presenter accepts it through openNewPwdActivity, the same trimmed phone goes on to
 * NewPwdActivity and this screen closes. Validation failures come back through showPhoneError and
 * show on the phone field.
 */
package bi.bigroup.life.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.auth.ForgotPwdPresenter;
import bi.bigroup.life.mvp.auth.ForgotPwdView;
import bi.bigroup.life.ui.base.BaseActivity;

/**
 * The forgotten password, reached from the login screen's help: the user gives the mobile phone
 * and goes on to the new-password screen, which sends it with the new password.
 */
public class ForgotPwdActivity extends BaseActivity implements ForgotPwdView {

    @InjectPresenter
    ForgotPwdPresenter mvpPresenter;

    MaterialEditText et_phone;

    public static Intent getIntent(Context context) {
        return new Intent(context, ForgotPwdActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter.init(this, dataLayer);
    }

    /**
     * Lets the keyboard's Done key submit like the button. Returning false for other actions
     * leaves them to the default handling.
     */
    boolean onPwdInputAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onLoginClick();
            return true;
        }
        return false;
    }

    void onLoginClick() {
        // The phone is trimmed, so surrounding spaces never reach the check, and it is handed over
        // before the check is asked for.
        mvpPresenter.setPhone(et_phone.getText().toString().trim());
        mvpPresenter.checkGeneralInfo();
    }

    void onCloseClick() {
        finish();
    }

    @Override
    public void openNewPwdActivity() {
        // The phone is read and trimmed again the same way, so it matches what was checked. finish
        // removes this screen, so Back from the new-password screen skips it.
        startActivity(NewPwdActivity.getIntent(this, et_phone.getText().toString().trim()));
        finish();
    }

    @Override
    public void showPhoneError(int errorRes) {
        // The message comes from a string resource chosen by the presenter.
        et_phone.setError(getString(errorRes));
    }
}
