package bi.bigroup.life.ui.main.feed;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.Screens;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the suggestion and questionnaire tests: the backend, a session of a seeded user,
 * picture files to pick, and letting the screens lay out their lists.
 */
public final class SuggestionsTestSupport {

    private SuggestionsTestSupport() {
    }

    /** Starts the backend and stores a session that it issued, as the login screen does. */
    public static StubServer signIn(String login, String password) {
        Screens.signIn(login, password);
        return StubBackend.start();
    }

    /** A picture file with the given bytes, as a gallery would hold it. */
    public static File pictureFile(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Runs the main thread's frames, so that lists lay out their rows. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The views under root (root included) that are of that type, in layout order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }
}
