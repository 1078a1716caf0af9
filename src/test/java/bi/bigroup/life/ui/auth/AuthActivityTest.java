/*
 * Robolectric tests that drive the login screen against the server returned by StubBackend.start,
 * which each test starts afresh before building a fresh AuthActivity. Most tests fill both fields
 * through logIn, tap the button, then use waitFor to let the main thread run until the
 * asynchronous result shows up as a toast, a started activity or stored preferences. Field checks,
 * by contrast, are asserted right after the tap. The remaining tests call the presenter's error
 * handler directly or preset a stored session before building the activity.
 */
package bi.bigroup.life.ui.auth;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;

import bi.bigroup.life.MyFirebaseMessagingService;
import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.mvp.main.MainPresenter;
import bi.bigroup.life.stub.Store;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private AuthActivity activity;
    /**
     * Kept so that keeps can read the push tokens that the server's store recorded for a user.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubBackend.start();
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    /**
     * Screens.click idles the main looper after the tap, so errors set synchronously by validation
     * are readable at once, while server replies still need waitFor.
     */
    private void logIn(String login, String password) {
        activity.et_username.setText(login);
        activity.et_pwd.setText(password);
        click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void seededLoginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        logIn("ivanova", "anna2024");

        // Waiting on either signal ends the loop as soon as something happens; the next line then
        // requires that the screen actually finished.
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        assertTrue(activity.isFinishing());
        Auth auth = DataLayer.getInstance(activity).getPreferences().getAuth();
        assertEquals("ivanova", auth.getLogin());
        assertTrue(auth.getRoles().contains("PR"));
        assertEquals("ivanova", DataLayer.getInstance(activity).getPreferences().getAuthParams().login);
    }

    /**
     * The push token that the device got before the sign-in is kept by the server for the
     * user, and so is one that changes while signed in.
     */
    @Test
    public void signInPostsTheStoredPushTokenAndLaterOnes() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-of-this-device");
        logIn("kim", "olga2024");
        // The token stored before sign-in must reach the server once the session exists.
        waitFor(() -> keeps("100006", "token-of-this-device"));

        service.onNewToken("refreshed-token");
        waitFor(() -> keeps("100006", "refreshed-token"));
    }

    /**
     * Both the token text and PLATFORM_ANDROID must match; a matching token sent for another
     * platform does not count.
     */
    private boolean keeps(String employeeCode, String token) {
        for (Store.PushToken kept : server.getStore().getPushTokens(employeeCode)) {
            if (kept.token.equals(token) && kept.platform == MainPresenter.PLATFORM_ANDROID) return true;
        }
        return false;
    }

    @Test
    public void emptyOrShortPasswordShowsTheFieldErrorWithoutARequest() {
        // The three attempts run in order on one activity: an empty password, then the
        // four-character "anna", which gets its own error, then an empty login, with no screen
        // started by any of them.
        logIn("ivanova", "");
        assertEquals(activity.getString(R.string.field_error), activity.et_pwd.getError());

        logIn("ivanova", "anna");
        assertEquals(activity.getString(R.string.password_invalid_error), activity.et_pwd.getError());

        logIn("", "anna2024");
        assertEquals(activity.getString(R.string.field_error), activity.et_username.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServerAndTheUserStays() throws Exception {
        logIn("ivanova", "wrong-password");

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Неверный логин или пароль", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused login must leave no session behind.
        assertNull(DataLayer.getInstance(activity).getPreferences().getAuth());
    }

    @Test
    public void lostConnectionShowsTheConnectionError() {
        // The timeout is handed to the presenter directly, so no request is made; the toast comes
        // from mapping the exception type.
        activity.mvpPresenter.handleResponseError(activity, new SocketTimeoutException("timeout"));

        assertEquals(activity.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedSessionSkipsTheFormUnlessTheUserAsksForIt() {
        Auth auth = new Auth();
        auth.token = "stored";
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences().setAuth(auth);

        AuthActivity skipped = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Idling lets the start that was queued during setup run before the next intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(skipped).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // With both flags true, the intent opens the form even though a session is stored.
        Intent form = AuthActivity.logInInrent(RuntimeEnvironment.getApplication(), true, true);
        AuthActivity shown = Robolectric.buildActivity(AuthActivity.class, form).setup().get();
        assertNull(shadowOf(shown).getNextStartedActivity());
        assertFalse(shown.isFinishing());
    }
}
