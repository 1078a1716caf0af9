/*
 * Takes a new password and its confirmation and hands both to NewPwdPresenter. The presenter
 * reports field errors through showNewPwdError and showConfirmPwdError, and a saved password
 * through showRequestSuccess. The intent's phone extra, set by getIntent, marks the path: present
 * for a reset, absent for a signed-in user. The same extra is read again after success to choose
 * where to go next.
 */
package bi.bigroup.life.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.auth.NewPwdPresenter;
import bi.bigroup.life.mvp.auth.NewPwdView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.MainActivity;

/**
 * The new password. With a phone (the forgotten password) it goes back to the login form once
 * saved; without one (the signed-in user's first login) it goes on to the main screen.
 */
public class NewPwdActivity extends BaseActivity implements NewPwdView {

    private static final String EXTRA_PHONE = "phone";

    @InjectPresenter
    NewPwdPresenter mvpPresenter;

    MaterialEditText et_new_pwd;
    MaterialEditText et_confirm_pwd;

    /**
     * phone: the mobile phone given for a forgotten password, or null for the signed-in user.
     */
    public static Intent getIntent(Context context, String phone) {
        // A null phone still puts the key. getStringExtra then returns null, which is exactly what
        // showRequestSuccess tests.
        return new Intent(context, NewPwdActivity.class).putExtra(EXTRA_PHONE, phone);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_new_pwd = findViewById(R.id.et_new_pwd);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        et_confirm_pwd.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done key submits. Returning false lets other IME actions keep their default
            // behaviour.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            onSaveClick();
            return true;
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> onSaveClick());
        findViewById(R.id.img_close).setOnClickListener(v -> finish());
        mvpPresenter.init(this, dataLayer);
        // The phone is passed on unchanged, null included.
        mvpPresenter.setPhone(getIntent().getStringExtra(EXTRA_PHONE));
    }

    void onSaveClick() {
        // Both strings go over as typed, without trimming, so leading or trailing spaces count as
        // part of the password.
        mvpPresenter.savePassword(et_new_pwd.getText().toString(), et_confirm_pwd.getText().toString());
    }

    @Override
    public void showNewPwdError(int errorRes) {
        et_new_pwd.setError(getString(errorRes));
    }

    @Override
    public void showConfirmPwdError(int errorRes) {
        et_confirm_pwd.setError(getString(errorRes));
    }

    @Override
    public void showRequestSuccess(int message) {
        // Replaces the base class's centered toast with a plain long one.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // With no phone, the main screen opens before this one finishes. With a phone, this screen
        // just finishes and returns to whatever started it.
        if (getIntent().getStringExtra(EXTRA_PHONE) == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
