/*
 * Tests for creating a task from the office tab's floating button. openFromTheMainScreen follows
 * the started intent into the form and waits until the board spinner has an adapter, that is,
 * until the boards have loaded. pickEmployee finds the employee search dialog among the activity's
 * fragments, types a query and taps the first result. After sending, task looks the new task up in
 * the store by its UUID-tagged topic.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import com.google.gson.Gson;

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.TasksData;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.data;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new task from the office tab's FAB.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest {

    private static AddTaskActivity openFromTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.tab_bi_office);
        click(main.findViewById(R.id.fbn_new_task));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), next.getComponent().getClassName());
        AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class, next).setup().get();
        // The send step reads the chosen board, and the test expects the new task on board-1, so
        // nothing is typed until the spinner is filled.
        waitFor(() -> activity.spinner_board_names.getAdapter() != null);
        return activity;
    }

    /**
     * Returns the first stored task with that topic, or null; taskWithoutAnExecutorIsNotSent
     * asserts that null.
     */
    private static TasksData.Task task(String topic) {
        for (TasksData.Task t : data().getTasks()) {
            if (topic.equals(t.topic)) return t;
        }
        return null;
    }

    private static void pickEmployee(AddTaskActivity activity, String query) throws Exception {
        // The search dialog is added asynchronously, and its view may still be missing right after
        // it appears in the fragment manager, so both are awaited. setQuery with false only types
        // the query; the list fills from the typed text, hence the wait for a first row.
        waitFor(() -> searchDialog(activity) != null && searchDialog(activity).getView() != null);
        View view = searchDialog(activity).getView();
        ((SearchView) view.findViewById(R.id.search_view)).setQuery(query, false);
        RecyclerView found = view.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() > 0);
        click(found.getChildAt(0));
    }

    private static Fragment searchDialog(AddTaskActivity activity) {
        // Returns the first SearchUserDialogFragment among the added fragments, or null while the
        // dialog is not yet shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchUserDialogFragment) return f;
        }
        return null;
    }

    @Test
    public void taskIsCreatedOnTheBoardWithItsExecutor() throws Exception {
        signIn("ivanova", "anna2024");
        AddTaskActivity activity = openFromTheMainScreen();
        String topic = "Подготовить презентацию " + UUID.randomUUID();
        activity.et_title.setText(topic);
        activity.et_content.setText("Для совета директоров");
        // Tapping the performer field is what opens the search dialog that pickEmployee waits for.
        click(activity.et_performer);
        pickEmployee(activity, "Ерлан");
        assertEquals("Нурланов Ерлан Маратович", activity.et_performer.getText().toString());
        click(activity.findViewById(R.id.btn_send));

        waitFor(activity::isFinishing);
        TasksData.Task t = task(topic);
        // Checks the seeded board, the signed-in author, the picked executor, the text, type 10
        // and the new status.
        assertEquals("board-1", t.boardId);
        assertEquals("100002", t.authorCode);
        assertEquals("100005", t.executorCode);
        assertEquals("Для совета директоров", t.description);
        assertEquals(10, t.type);
        assertEquals(TasksData.STATUS_NEW, t.statusCode);
        // The executor is told of the new task (NotificationEnums.OnTaskCreated), the author isn't.
        String told = new Gson().toJson(StubBackend.start().getStore().getNotifications("100005"));
        assertTrue(told.contains(topic) && told.contains("\"eventType\":10"));
        assertFalse(new Gson().toJson(StubBackend.start().getStore().getNotifications("100002")).contains(topic));
    }

    @Test
    public void taskWithoutAnExecutorIsNotSent() throws Exception {
        signIn("ivanova", "anna2024");
        AddTaskActivity activity = openFromTheMainScreen();
        String topic = "Без исполнителя " + UUID.randomUUID();
        activity.et_title.setText(topic);
        click(activity.findViewById(R.id.btn_send));

        assertEquals("Заполните поле", activity.et_performer.getError().toString());
        assertFalse(activity.isFinishing());
        assertNull(task(topic));
        assertTrue(activity.et_title.getError() == null);
    }
}
