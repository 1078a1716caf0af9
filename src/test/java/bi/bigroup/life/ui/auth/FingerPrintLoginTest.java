/*
 * Checks the fingerprint sign-in from start to finish under Robolectric. setUp signs in once
 * through the login form, so the credentials are saved, and then clears the session. In that
 * state, starting AuthActivity forwards to FingerPrintActivity. Every test drives the shadow of
 * the fingerprint manager held in a shared field, reporting success, failure or no enrolled
 * finger. Each test reaches the fingerprint screen through startTheApp. restorePassword resets the
 * stub employee's password after each test, because one test changes it on the store that
 * StubBackend shares.
 */
package bi.bigroup.life.ui.auth;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.Employee;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fingerprint login, with Robolectric's fingerprint shadow as the sensor: the saved
 * credentials go through the stand-in backend's sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerPrintLoginTest {

    private Preferences preferences;
    /**
     * Shadow of the application's FingerprintManager. Results set on it reach the activity under
     * test as sensor callbacks.
     */
    private ShadowFingerprintManager sensor;
    /**
     * The live stub record. Changing its password changes what the backend accepts, so
     * restorePassword resets this same object after every test.
     */
    private Employee ivanova;

    @Before
    public void setUp() throws Exception {
        // The employee comes from the store of the server that StubBackend.start returns, not from
        // a copy made for this test.
        ivanova = StubBackend.start().getStore().findByLogin("ivanova");
        preferences = DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences();
        sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // Hardware detected and one enrolled fingerprint is the baseline. The last test turns
        // enrollment off before it builds the screen.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        // Signs in on the form, which saves the credentials; then the session runs out.
        AuthActivity form = Robolectric.buildActivity(AuthActivity.class).setup().get();
        form.et_username.setText("ivanova");
        form.et_pwd.setText("anna2024");
        click(form.findViewById(R.id.btn_login));
        // The form finishes only after the sign-in request has completed and the credentials are
        // stored, so polling isFinishing waits for both.
        waitFor(form::isFinishing);
        // Empties the queue of started intents, so the first intent that startTheApp reads is not
        // the main-screen start left by this sign-in.
        shadowOf(form).clearNextStartedActivities();
        // Keeping the saved credentials but dropping the session is the state in which the login
        // screen hands over to the fingerprint screen.
        preferences.clearSession();
    }

    @After
    public void restorePassword() {
        ivanova.password = "anna2024";
    }

    /** The app's start with saved credentials and no session: the fingerprint screen opens. */
    private FingerPrintActivity startTheApp() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The login screen's setup alone must start the fingerprint screen. The assert fails at
        // once, naming the class, if some other screen was started.
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(FingerPrintActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FingerPrintActivity.class, next).setup().get();
    }

    @Test
    public void recognizedFingerSignsInWithTheSavedCredentials() throws Exception {
        FingerPrintActivity activity = startTheApp();

        // Success makes the screen sign in with the saved credentials. Finishing and starting
        // MainActivity mark the round trip, and the stored auth's login shows which account was
        // used.
        sensor.authenticationSucceeds();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ivanova", preferences.getAuth().getLogin());
    }

    @Test
    public void unknownFingerOrARefusedPasswordShowTheErrorAndNoSession() throws Exception {
        FingerPrintActivity activity = startTheApp();
        android.widget.TextView error = activity.findViewById(R.id.tv_fingerprint_error);

        sensor.authenticationFails();
        // Idling the main looper delivers the failure callback before the error text is read. No
        // polling is needed here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.fingerprint_not_recognized), error.getText().toString());

        // The store now refuses the saved password. A recognized finger therefore still ends in a
        // refused sign-in: the auth error shows, the screen stays open and no auth is stored.
        ivanova.password = "changed-elsewhere";
        sensor.authenticationSucceeds();
        waitFor(() -> activity.getString(R.string.fingerprint_auth_error).equals(error.getText().toString()));
        assertFalse(activity.isFinishing());
        assertNull(preferences.getAuth());
    }

    @Test
    public void theDialogLeadsToTheFormWhichOffersTheFingerprintAgain() {
        FingerPrintActivity activity = startTheApp();
        // The prompt is a FingerPrintDialog fragment, found by the tag of its simple class name.
        FingerPrintDialog dialog = (FingerPrintDialog) activity.getFragmentManager()
                .findFragmentByTag(FingerPrintDialog.class.getSimpleName());

        click(dialog.getDialog().findViewById(R.id.useLogin));
        Intent next = shadowOf(activity).getNextStartedActivity();
        AuthActivity form = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        // Opened from the dialog, the form must not forward to the fingerprint screen again on its
        // own, even though saved credentials exist. It offers the fingerprint container instead.
        assertNull(shadowOf(form).getNextStartedActivity());
        View container = form.findViewById(R.id.ll_fingerprint_container);
        assertEquals(View.VISIBLE, container.getVisibility());

        // Tapping the container goes back to the fingerprint screen.
        click(container);
        assertEquals(FingerPrintActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnEnrolledFingerTheScreenSaysSo() {
        // Set before startTheApp, so the screen is created without an enrolled fingerprint. It
        // shows the unavailable message with no sensor event.
        sensor.setHasEnrolledFingerprints(false);
        FingerPrintActivity activity = startTheApp();

        android.widget.TextView error = activity.findViewById(R.id.tv_fingerprint_error);
        assertEquals(activity.getString(R.string.fingerprint_unavailable), error.getText().toString());
    }
}
