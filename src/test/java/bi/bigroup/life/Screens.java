package bi.bigroup.life;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.host.StubBackend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits, in tests, for the requests to the stand-in backend to come back to the main thread.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Taps the view and lets the main thread run: ButterKnife ignores a tap until the one before
     * it has been dispatched.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a session that the stand-in backend issued, as the login screen does, and returns
     * the login and password that it was issued for.
     */
    public static AuthParams signIn(String login, String password) {
        StubBackend.start();
        DataLayer dataLayer = DataLayer.getInstance(RuntimeEnvironment.getApplication());
        AuthParams params = new AuthParams();
        params.login = login;
        params.password = password;
        dataLayer.getPreferences().setAuth(dataLayer.getApi().signIn(params).toBlocking().single());
        return params;
    }

    /** Every text of the visible text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Whether a visible text under the view contains the text. */
    public static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(10, condition);
    }

    /** Lets the main thread run until the condition holds, for up to the given seconds. */
    public static void waitFor(int seconds, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        assertTrue("condition not reached in " + seconds + " s", condition.call());
    }

    /**
     * Clears what the libraries keep in statics across the tests of a sandbox: ButterKnife's
     * debounce flag (left off when a test ends before the click's re-enable runs) and the
     * FileProvider's roots (each test has its own storage directories).
     */
    public static void resetLibraryStatics() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
