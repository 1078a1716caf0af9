package bi.bigroup.life;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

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

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        assertTrue("condition not reached in 10 s", condition.call());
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
