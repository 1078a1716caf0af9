/*
 * Login screen and entry point of the app. onCreate initialises the presenter, wires the
 * fingerprint button, fills in the year label and asks the presenter to check for a stored
 * session. The AuthView callbacks open the next screen: the main screen after login or an existing
 * session, the new-password screen on first login, and the fingerprint or forgot-password screens
 * on request. Screens that leave the login flow for good call finish, so Back does not return
 * here.
 */
package bi.bigroup.life.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Calendar;

import bi.bigroup.life.R;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.mvp.auth.AuthPresenter;
import bi.bigroup.life.mvp.auth.AuthView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.MainActivity;

/**
 * The login screen, the app's launcher.
 */
public class AuthActivity extends BaseActivity implements AuthView {

    /**
     * Intent extra key shared by logInInrent and onCreate.
     */
    private static final String EXTRA_USE_LOGIN = "use_login";

    /**
     * Moxy fills this field through AuthActivity$$PresentersBinder.
     */
    @InjectPresenter
    AuthPresenter mvpPresenter;

    MaterialEditText et_username;
    MaterialEditText et_pwd;
    TextView tv_bi_group_year;
    View ll_fingerprint_container;

    /**
     * The login screen; clearTask makes it the only screen of the task, useLogin shows the form
     * even when a session is stored.
     */
    public static Intent logInInrent(Context context, boolean clearTask, boolean useLogin) {
        // Example: clearTask=true adds NEW_TASK and CLEAR_TASK, so the existing task is cleared
        // and this screen starts it afresh. With false, no flags are added.
        Intent intent = new Intent(context, AuthActivity.class);
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent.putExtra(EXTRA_USE_LOGIN, useLogin);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the click listener and checkSession, both of which call into the
        // presenter.
        mvpPresenter.init(this, dataLayer);
        ll_fingerprint_container = findViewById(R.id.ll_fingerprint_container);
        ll_fingerprint_container.setOnClickListener(v -> mvpPresenter.onFingerPrintClick());
        // Puts the current calendar year from Calendar into the bi_group_year format string.
        tv_bi_group_year.setText(getString(R.string.bi_group_year, Calendar.getInstance().get(Calendar.YEAR)));
        // A missing extra reads as false, the same as passing useLogin=false.
        mvpPresenter.checkSession(getIntent().getBooleanExtra(EXTRA_USE_LOGIN, false));
    }

    boolean onPwdInputAction(int actionId) {
        // Only the keyboard's Done action submits. Returning true consumes the action, and any
        // other action returns false.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onLoginClick();
            return true;
        }
        return false;
    }

    void onLoginClick() {
        // The username is trimmed but the password is sent exactly as typed, so its spaces are
        // kept.
        mvpPresenter.signIn(et_username.getText().toString().trim(), et_pwd.getText().toString());
    }

    void onHelpClick() {
        openForgotPwdActivity();
    }

    @Override
    public void showUsernameError(int resId) {
        et_username.setError(getString(resId));
    }

    @Override
    public void showPwdError(int resId) {
        et_pwd.setError(getString(resId));
    }

    @Override
    public void openForgotPwdActivity() {
        startActivity(ForgotPwdActivity.getIntent(this));
    }

    @Override
    public void onAuthorizationSuccess() {
        startAct();
    }

    @Override
    public void firstLogIn() {
        // The null argument is passed to NewPwdActivity.getIntent. finish removes the login screen
        // from the back stack.
        startActivity(NewPwdActivity.getIntent(this, null));
        finish();
    }

    @Override
    public void alreadyAuthorized() {
        // Takes the same path as a successful login.
        startAct();
    }

    @Override
    public void showFingerPrintContainer(boolean value) {
        ll_fingerprint_container.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openFingerPrintActivity(AuthParams form) {
        // Passes the login form to the fingerprint screen. The overload below passes null instead.
        startActivity(FingerPrintActivity.getIntent(this, form));
    }

    @Override
    public void openFingerPrintActivity() {
        startActivity(FingerPrintActivity.getIntent(this, null));
    }

    @Override
    public void startAct() {
        // finish runs after the start, so Back from the main screen does not return to login.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
