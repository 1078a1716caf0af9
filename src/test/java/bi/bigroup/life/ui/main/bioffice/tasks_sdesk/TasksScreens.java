package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import org.robolectric.RuntimeEnvironment;

import bi.bigroup.life.Screens;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.TasksData;

/**
 * Helpers of the task and board tests: a session issued by the stand-in backend, and its task
 * data.
 */
public final class TasksScreens {

    private TasksScreens() {
    }

    public static TasksData data() {
        return TasksData.of(StubBackend.start().getStore());
    }

    /** Stores a session and the profile, as the login and main screens do. */
    public static void signIn(String login, String password) {
        Screens.signIn(login, password);
        DataLayer dataLayer = DataLayer.getInstance(RuntimeEnvironment.getApplication());
        dataLayer.getPreferences().setUser(dataLayer.getApi().getUserProfile().toBlocking().single());
    }
}
