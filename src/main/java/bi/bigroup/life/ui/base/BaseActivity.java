package bi.bigroup.life.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatActivity;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpView;
import bi.bigroup.life.ui.auth.AuthActivity;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.views.edittext.SettingsEditText;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout from getLayoutResourceId(), binds the views, and
 * answers the presenter's common commands (loading, a success, errors, an invalid session).
 */
public abstract class BaseActivity extends MvpAppCompatActivity implements BaseMvpView {

    protected DataLayer dataLayer;

    /** Optional progress view with the id pb_indicator; null where the layout has none. */
    @Nullable
    protected View pb_indicator;

    /** Optional root view with the id fl_parent; null where the layout has none. */
    @Nullable
    protected View fl_parent;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLayer = DataLayer.getInstance(this);
        setContentView(getLayoutResourceId());
        unbinder = ButterKnife.bind(this);
    }

    @LayoutRes
    protected abstract int getLayoutResourceId();

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    protected void showInputFieldError(SettingsEditText editText, @StringRes int errorResId) {
        editText.setError(getString(errorResId));
        editText.requestFocus();
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        if (pb_indicator != null) pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRequestSuccess(int code) {
        ToastUtils.showCenteredToast(this, code);
    }

    @Override
    public void showRequestError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInvalidToken() {
        // Each failed request reports the refused session: the first opens the login screen in a
        // task of its own, and the screen, then finishing, ignores the others.
        if (isFinishing()) return;
        startActivity(AuthActivity.logInInrent(this, true, false));
        finish();
    }

    @Override
    public void showNotFoundPlaceholder() {
    }
}
