package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.stub.TasksData;

/**
 * Helpers of the task and board tests: a session issued by the stand-in backend, its task data,
 * and the texts a screen shows.
 */
final class TasksScreens {

    private TasksScreens() {
    }

    static StubServer server() {
        return StubBackend.start();
    }

    static TasksData data() {
        return TasksData.of(server().getStore());
    }

    /** Stores a session and the profile, as the login and main screens do. */
    static void signIn(String login, String password) {
        server();
        DataLayer dataLayer = DataLayer.getInstance(RuntimeEnvironment.getApplication());
        AuthParams params = new AuthParams();
        params.login = login;
        params.password = password;
        dataLayer.getPreferences().setAuth(dataLayer.getApi().signIn(params).toBlocking().single());
        dataLayer.getPreferences().setUser(dataLayer.getApi().getUserProfile().toBlocking().single());
    }

    /** Every text of the visible text views under the view. */
    static List<String> texts(View view) {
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

    static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) return true;
        }
        return false;
    }
}
