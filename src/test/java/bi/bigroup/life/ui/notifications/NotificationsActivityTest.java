/*
 * Robolectric tests of the notifications screen. Each test adds notifications straight into the
 * stub store for ivanova and kim, opens the screen as ivanova, and checks rows, dismissals and the
 * placeholder. Dismissal is checked both in the list and in the store. After each test every
 * notification of both codes is removed, so none is carried into the next test.
 */
package bi.bigroup.life.ui.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.Json;
import bi.bigroup.life.stub.Store;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The notifications screen, opened from its intent factory (the menu row that reaches it is
 * another area's), against the stand-in backend's per-user notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /**
     * Employee codes for the signed-in ivanova and for a second user whose notifications must not
     * be shown.
     */
    private static final String IVANOVA = "100002";
    private static final String KIM = "100006";

    /**
     * Kept from setUp so tests and cleanup can add, read and remove notifications directly on the
     * server.
     */
    private Store store;

    @Before
    public void setUp() {
        store = StubBackend.start().getStore();
        signIn("ivanova", "anna2024");
    }

    @After
    public void forgetNotifications() {
        // Clears both codes, including kim's, which tests add to but never dismiss.
        for (String code : new String[]{IVANOVA, KIM}) {
            // Converts the stored notifications to a JSON tree to read each "id". The loop walks
            // that converted tree, not the store's own collection, while it removes entries.
            for (JsonElement n : Json.GSON.toJsonTree(store.getNotifications(code)).getAsJsonArray()) {
                store.removeNotification(code, n.getAsJsonObject().get("id").getAsString());
            }
        }
    }

    private NotificationsActivity open() {
        return Robolectric.buildActivity(NotificationsActivity.class,
                NotificationsActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsOnlyMyNotificationsNewestFirst() throws Exception {
        // The numeric argument orders the rows: the entry with 20 is listed above the one with 10.
        store.addNotification(IVANOVA, 10, "task-1", "Вам назначена задача «Отчёт»", "Петров Игорь Викторович");
        // kim's notification has the highest value, 40, yet must not appear for ivanova.
        store.addNotification(KIM, 40, "sugg-1", "Новое предложение", "Иванова Анна Сергеевна");
        store.addNotification(IVANOVA, 20, "quest-1", "Новый опрос «Столовая»", "Ахметова Динара Болатовна");

        NotificationsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Новый опрос «Столовая»", text(list, 0, R.id.tv_message));
        assertEquals("Ахметова Динара Болатовна", text(list, 0, R.id.tv_author));
        assertEquals("Вам назначена задача «Отчёт»", text(list, 1, R.id.tv_message));
        // The placeholder is hidden while rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_placeholder).getVisibility());
    }

    @Test
    public void dismissedNotificationLeavesTheListAndTheServer() throws Exception {
        store.addNotification(IVANOVA, 30, "task-1", "Статус задачи изменён", "Петров Игорь Викторович");
        store.addNotification(IVANOVA, 32, "task-2", "Срок задачи изменён", "Петров Игорь Викторович");

        NotificationsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        // The first row is the entry with 32 ("Срок…"). Removing it leaves "Статус…", with 30.
        click(list.getChildAt(0).findViewById(R.id.tv_remove));

        // Waits for the server first, then for the list to follow.
        waitFor(() -> store.getNotifications(IVANOVA).size() == 1);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Статус задачи изменён", text(list, 0, R.id.tv_message));

        click(list.getChildAt(0).findViewById(R.id.tv_remove));
        waitFor(() -> store.getNotifications(IVANOVA).isEmpty());
        // Once the last one is gone, the placeholder shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_placeholder).getVisibility());
    }

    @Test
    public void noNotificationsShowThePlaceholder() throws Exception {
        // No notifications were added, and cleanup removed any from earlier tests, so the list is
        // empty.
        NotificationsActivity activity = open();

        waitFor(() -> activity.findViewById(R.id.tv_placeholder).getVisibility() == View.VISIBLE);
    }
}
