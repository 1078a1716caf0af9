/*
 * Tests the main screen after a sign-in through Screens.signIn. It covers the toolbar user, the
 * add-news button that depends on the role, and the floating menus of each tab. It also covers the
 * update banner, driven by the app version the stub store reports, and the return to login when
 * the session token is refused. setUp and tearDown both give the store the same version, so only
 * the banner test sees a newer one and later tests do not inherit it. isNewer is also checked
 * directly on version strings.
 */
package bi.bigroup.life.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.auth.AuthActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The stub server. Its store holds the version that the main screen compares with the
     * installed app.
     */
    private StubServer server;
    private Preferences preferences;

    @Before
    public void setUp() {
        server = StubBackend.start();
        server.getStore().setAppVersion("3.7.6");
        preferences = DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences();
    }

    /** The later tests of the sandbox share its server: no update banner over their screens. */
    @After
    public void tearDown() {
        server.getStore().setAppVersion("3.7.6");
    }

    @Test
    public void showsTheUserAndThePrRoleAndTheTabsMenus() throws Exception {
        signIn("ivanova", "anna2024");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView user = activity.findViewById(R.id.tv_toolbar_user);

        // The user's name arrives through an asynchronous request, so the test waits for non-empty
        // text before comparing it.
        waitFor(() -> user.getText().length() > 0);
        assertEquals("Иванова Анна Сергеевна", user.getText().toString());
        // The add-news button shows for this user's PR role. The next test expects it gone for a
        // non-PR user.
        assertEquals(View.VISIBLE, activity.fbn_add_news.getVisibility());
        assertEquals(View.GONE, activity.update_app.getVisibility());
        assertEquals(View.VISIBLE, activity.fam_feed.getVisibility());

        // Switching the bottom tab swaps the floating menus: the feed menu hides and the chat menu
        // shows.
        activity.v_bottom_navigation.setSelectedItemId(R.id.tab_chat);
        assertEquals(View.GONE, activity.fam_feed.getVisibility());
        assertEquals(View.VISIBLE, activity.fam_chat.getVisibility());
    }

    @Test
    public void nonPrUserHasNoAddNewsButton() throws Exception {
        signIn("kim", "olga2024");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.fbn_add_news.getVisibility());
    }

    @Test
    public void newerAppVersionShowsTheUpdateBanner() throws Exception {
        // A store version newer than the app's makes the banner appear once the version request
        // returns. tearDown restores the equal value.
        server.getStore().setAppVersion("3.8.0");
        signIn("kim", "olga2024");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> activity.update_app.getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.iv_update));
        assertEquals(UpdateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Every request of the main screen is refused, and one login screen opens, alone in its task. */
    @Test
    public void refusedTokenBringsTheUserBackToOneLoginScreen() throws Exception {
        signIn("kim", "olga2024");
        // Replaces the saved token with one the server does not know, so every authenticated
        // request of the screen is refused.
        Auth stale = preferences.getAuth();
        stale.token = "not-a-token-of-the-server";
        preferences.setAuth(stale);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        waitFor(() -> controller.get().isFinishing());
        // The screen's other requests come back refused as well
        Thread.sleep(2000);
        // Idling the main looper runs the callbacks of the late refusals. Without it, the check
        // for a second login start could pass before they had run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        // The two flags clear the task, so the login screen stands alone. Exactly one start is
        // expected, and the stored auth is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertNull(preferences.getAuth());
    }

    @Test
    public void versionComparisonUsesTheNumericParts() {
        // Parts are compared as numbers and the installed version's suffix is ignored. 3.7.10 is
        // newer than 3.7.6 although it sorts lower as text. Equal parts, or fewer parts as with
        // 3.7, are not newer.
        assertTrue(MainActivity.isNewer("3.8.0", "3.7.6-prod-dev"));
        assertTrue(MainActivity.isNewer("3.7.10", "3.7.6-prod-dev"));
        assertTrue(!MainActivity.isNewer("3.7.6", "3.7.6-prod-dev"));
        assertTrue(!MainActivity.isNewer("3.7", "3.7.6-prod-dev"));
    }
}
