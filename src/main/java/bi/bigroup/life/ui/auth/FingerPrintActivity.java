/*
 * Runs a fingerprint sign-in. While the screen is in the foreground it asks the system
 * FingerprintManager to authenticate, forwards each outcome to FingerPrintPresenter, and the
 * presenter answers through the view methods here. The credentials, if any, travel in the intent
 * as a Parcels-wrapped AuthParams and reach the presenter in onCreate. Each listening session is
 * bounded by a CancellationSignal made in onResume and cancelled in onPause, so those two must
 * stay paired. On success the task is cleared and the main screen opened.
 */
package bi.bigroup.life.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import org.parceler.Parcels;

import bi.bigroup.life.R;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.mvp.auth.FingerPrintPresenter;
import bi.bigroup.life.mvp.auth.FingerPrintView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.MainActivity;

/**
 * The fingerprint login: listens to the sensor while shown, with FingerPrintDialog at the bottom,
 * whose button leads to the login form instead.
 */
public class FingerPrintActivity extends BaseActivity implements FingerPrintView {

    private static final String EXTRA_FORM = "form";

    @InjectPresenter
    FingerPrintPresenter mvpPresenter;

    TextView tv_fingerprint_error;

    private CancellationSignal cancellationSignal;

    /**
     * form: the credentials to sign in with, or null for the saved ones.
     */
    public static Intent getIntent(Context context, AuthParams form) {
        Intent intent = new Intent(context, FingerPrintActivity.class);
        // Leaving the extra out is how null reaches onCreate, where getParcelableExtra then yields
        // nothing for the presenter.
        if (form != null) intent.putExtra(EXTRA_FORM, Parcels.wrap(form));
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fingerprint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_fingerprint_error = findViewById(R.id.tv_fingerprint_error);
        // The presenter gets the view and the data layer before the params, and before onResume
        // can forward any sensor result.
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.setAuthParams(Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_FORM)));
        // Only on a first creation: after a recreation the fragment manager restores the dialog
        // itself, and showing it again would stack a second copy.
        if (savedInstanceState == null) {
            new FingerPrintDialog().show(getFragmentManager(), FingerPrintDialog.class.getSimpleName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FingerprintManager exists only from API 23 (M). On older devices manager stays null and
        // the unavailable branch runs.
        FingerprintManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE) : null;
        // Missing hardware and no enrolled finger are treated like an old device. The presenter is
        // told, and no CancellationSignal is made, so onPause has nothing to cancel.
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            mvpPresenter.onFingerPrintUnavailable();
            return;
        }
        cancellationSignal = new CancellationSignal();
        // A null CryptoObject means the match is not tied to any key; the result only says a
        // enrolled finger was recognised.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                mvpPresenter.onFingerPrintRecognized();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for a finger that does not match; the sensor keeps listening, so the user
                // can simply try again.
                mvpPresenter.onFingerPrintFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancellation is what onPause itself causes, so it is ignored. Other errors, such
                // as lockout or a hardware fault, end listening and are reported as unavailable.
                if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) mvpPresenter.onFingerPrintUnavailable();
            }
        }, null);
    }

    @Override
    protected void onPause() {
        // Stops the sensor before the activity leaves the foreground. Nulling the field keeps a
        // second pause from cancelling an already used signal.
        if (cancellationSignal != null) cancellationSignal.cancel();
        cancellationSignal = null;
        super.onPause();
    }

    @Override
    public void showFingerPrintError(int errorRes) {
        tv_fingerprint_error.setText(errorRes);
    }

    @Override
    public void showAuthError() {
        tv_fingerprint_error.setText(R.string.fingerprint_auth_error);
    }

    @Override
    public void onAuthorizationSuccess() {
        // Clearing the task leaves the main screen alone in its stack, so Back cannot return to
        // the sign-in screens.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
