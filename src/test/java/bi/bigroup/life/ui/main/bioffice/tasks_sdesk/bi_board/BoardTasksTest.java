/*
 * Robolectric tests that drive the task board and a board task's card against the TasksData store.
 * Each test signs in, creates or opens a task, acts through views found by id, then polls with
 * waitFor or waitForTask until the stored task or the screen changes. BoardScreens helpers open
 * cards and find fragments in the card's ViewPager, and status() reads the status Spinner from the
 * main-info tab. The card reloads the task after each change and rebuilds its tab views, so the
 * tests look views up again inside each poll rather than keeping an old reference.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskEnums;
import bi.bigroup.life.stub.TasksData;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_actions.BoardTaskActionsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_connections.BoardTaskConnectionsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main.BoardTaskMainInfoFragment;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.shows;
import static bi.bigroup.life.Screens.texts;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.signIn;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.answerTextDialog;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.column;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.newTask;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.open;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.openFromBoard;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.tab;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.tabView;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.waitForTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board, the board task card and its status, due date, title and description.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTasksTest {

    @Test
    public void boardShowsItsColumnsAndPagesOfTasks() throws Exception {
        signIn("ivanova", "anna2024");
        // setup() takes the activity through create, start and resume, so it has already asked for
        // its columns before the first wait.
        TasksBoardActivity activity = Robolectric.buildActivity(TasksBoardActivity.class,
                TasksBoardActivity.getIntent(RuntimeEnvironment.getApplication(), "board-1")).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);

        // column() can return null while the columns are still loading, so the null check comes
        // before getAdapter; the wait ends once the first page of ten tasks is in.
        waitFor(() -> column(activity, "Новые") != null && column(activity, "Новые").getAdapter().getItemCount() == 10);
        // There is one tab per column, and only the first and last titles are checked.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Новые", tabs.getTabAt(0).getText().toString());
        assertEquals("Готово", tabs.getTabAt(2).getText().toString());

        // The board asks for its columns on create and again on resume, and the second answer
        // gives the columns new views: the column's list is looked up again each time.
        waitFor(() -> {
            RecyclerView column = column(activity, "Новые");
            if (column == null) return false;
            // Row 9 is the last of the first ten, and the wait relies on scrolling there to load
            // more. It ends when the adapter holds 12, so the next page adds two tasks.
            column.scrollToPosition(9);
            return column.getAdapter().getItemCount() == 12;
        });

        // This is fetched after the paging wait, so it is the list of the current views and not
        // one that the resume reload replaced.
        RecyclerView list = column(activity, "Новые");
        list.scrollToPosition(0);
        // scrollToPosition only lays out rows on the next pass, so this waits for children before
        // the first one is clicked.
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.ll_content));
        // Tapping a row's content area starts the card activity; the shadow records the intent
        // without launching it.
        assertEquals(BoardTaskInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskCardShowsItsTabs() throws Exception {
        signIn("ivanova", "anna2024");
        // The main tab of this task must show its number, the author's full name, its short tags,
        // its urgency and its title.
        BoardTaskInfoActivity activity = open("task-1");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        View main = tab(activity, BoardTaskMainInfoFragment.class).getView();

        assertEquals(5, tabs.getTabCount());
        assertEquals("Вложения", tabs.getTabAt(1).getText().toString());
        assertTrue(shows(main, "№00001"));
        assertTrue(shows(main, "Иванова Анна Сергеевна"));
        assertTrue(shows(main, "НЕМ"));
        assertTrue(shows(main, "ПИ"));
        assertTrue(shows(main, "Срочно"));
        assertTrue(shows(main, "Статистика входов"));
        // Page 3 holds the actions list and page 4 the connections list; tabView is given both the
        // page index and the fragment class.
        assertTrue(shows(tabView(activity, 3, BoardTaskActionsFragment.class), "создал(а) задачу"));
        View connections = tabView(activity, 4, BoardTaskConnectionsFragment.class);
        assertTrue(shows(connections, "Настроить резервное копирование"));
        // Tapping the first linked task opens another card of the same activity class.
        click(((RecyclerView) connections.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.ll_content));
        assertEquals(BoardTaskInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This is looked up on each call because the main tab's view is replaced after every reload; a
     * Spinner kept from before a change would belong to a detached view.
     */
    private static Spinner status(BoardTaskInfoActivity activity) {
        return tab(activity, BoardTaskMainInfoFragment.class).getView().findViewById(R.id.status);
    }

    @Test
    public void authorAcceptsADoneTask() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Принять работу", "100002", "100005", TasksData.STATUS_DONE);
        BoardTaskInfoActivity activity = open(task.id);
        // The adapter has to be an ArrayAdapter so that isEnabled can be checked per row, and row
        // 4 must be enabled for this user on a done task.
        assertTrue(status(activity).getAdapter() instanceof android.widget.ArrayAdapter);
        assertTrue(((android.widget.ArrayAdapter<?>) status(activity).getAdapter()).isEnabled(4));

        // Picking row 4 sends the change, and the wait ends when the store holds STATUS_ACCEPTED.
        status(activity).setSelection(4);
        waitForTask(task, t -> t.statusCode == TasksData.STATUS_ACCEPTED);

        // A fresh card reads the task from the store, so this checks the saved status and not just
        // the spinner's local selection.
        BoardTaskInfoActivity reopened = open(task.id);
        assertEquals("Принята", status(reopened).getSelectedItem().toString());
    }

    @Test
    public void onePickOnACardFromTheBoardSendsOneUpdate() throws Exception {
        // There is no signIn call here, because openFromBoard signs in with the given account and
        // reaches the card through the board.
        TasksData.Task task = newTask("Приостановить работу", "100002", "100005", TasksData.STATUS_IN_PROGRESS);
        BoardTaskInfoActivity activity = openFromBoard("ivanova", "anna2024", task);

        // As the wait shows, row 2 leads to STATUS_PAUSED.
        status(activity).setSelection(2);
        waitForTask(task, t -> t.statusCode == TasksData.STATUS_PAUSED);
        // The card loads the task again (new views) and its actions tab lists the change once.
        String paused = "изменил(а) статус на «Приостановлена»";
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        // Each pass moves the pager to page 3 and asks for the actions fragment again, because
        // right after a reload it may be null or have no view.
        waitFor(() -> {
            pager.setCurrentItem(3);
            View actions = tab(activity, BoardTaskActionsFragment.class) == null ? null
                    : tab(activity, BoardTaskActionsFragment.class).getView();
            return actions != null && shows(actions, paused);
        });
        // The change is counted both on screen and in the store's action log, so a single pick
        // sent twice would show up as a count of two.
        assertEquals(1, texts(tab(activity, BoardTaskActionsFragment.class).getView()).stream()
                .filter(t -> t.contains(paused)).count());
        assertEquals(1, task.actions.stream().filter(a -> paused.equals(a.infoText)).count());
    }

    @Test
    public void onlyTheAuthorMayAcceptOrRejectADoneTask() throws Exception {
        // This account differs from the one that accepts in the test above, while the task is
        // built with the same two ids, so this user is not its author.
        signIn("nurlanov", "erlan2024");
        TasksData.Task task = newTask("Чужая задача", "100002", "100005", TasksData.STATUS_DONE);
        BoardTaskInfoActivity activity = open(task.id);
        android.widget.ArrayAdapter<?> statuses = (android.widget.ArrayAdapter<?>) status(activity).getAdapter();

        // Rows 4 and 5 are locked but row 1 stays open, so only some rows are disabled, and
        // opening the card must not write any status.
        assertFalse(statuses.isEnabled(4));
        assertFalse(statuses.isEnabled(5));
        assertTrue(statuses.isEnabled(1));
        assertEquals(TasksData.STATUS_DONE, task.statusCode);
    }

    /** A status that the list has no row for stays as it is when the card opens. */
    @Test
    public void approvedTaskKeepsItsStatusWhenItsCardOpens() throws Exception {
        signIn("ivanova", "anna2024");
        // TASK_CODE_APPROVED comes from TaskEnums rather than TasksData, and per the Javadoc the
        // status list has no row for it.
        TasksData.Task task = newTask("Одобренная задача", "100002", "100005", TaskEnums.TASK_CODE_APPROVED);
        open(task.id);
        // There is no condition to wait for, so the main looper is run 40 times with 50 ms pauses,
        // about two seconds. That gives any load, or any status write caused by the missing row,
        // time to reach the store before the check.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(TaskEnums.TASK_CODE_APPROVED, task.statusCode);
    }

    @Test
    public void dueDateIsChangedThroughThePicker() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Сдвинуть срок", "100002", "100005", TasksData.STATUS_IN_PROGRESS);
        BoardTaskInfoActivity activity = open(task.id);

        // Tapping the end-date field opens a picker dialog. Confirming it without a change must
        // store today's date, as the wait below expects.
        click(tab(activity, BoardTaskMainInfoFragment.class).getView().findViewById(R.id.et_end_date));
        android.app.AlertDialog picker = (android.app.AlertDialog) BoardScreens.latestDialog();
        click(picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        // The first ten characters of now() are taken as the date in the form YYYY-MM-DD.
        String today = TasksData.now().substring(0, 10);
        waitForTask(task, t -> t.endDate.startsWith(today));

        View main = tab(open(task.id), BoardTaskMainInfoFragment.class).getView();
        // The card shows the date day first with dots. Characters 8–9, 5–6 and 0–3 turn YYYY-MM-DD
        // into DD.MM.YYYY.
        assertTrue(shows(main, today.substring(8, 10) + "." + today.substring(5, 7) + "." + today.substring(0, 4)));
    }

    @Test
    public void titleAndDescriptionAreEdited() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Старое название", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);
        View main = tab(activity, BoardTaskMainInfoFragment.class).getView();

        click(main.findViewById(R.id.et_title));
        // answerTextDialog fills in the text dialog that the tap opened and confirms it.
        answerTextDialog("Новое название");
        waitForTask(task, t -> "Новое название".equals(t.topic));
        // After a change the card loads the task again and its tabs get new views
        waitFor(() -> shows(tab(activity, BoardTaskMainInfoFragment.class).getView(), "Новое название"));
        // The main tab is looked up again because the reload after the title change replaced its
        // view.
        click(tab(activity, BoardTaskMainInfoFragment.class).getView().findViewById(R.id.et_content));
        answerTextDialog("Новое описание");
        waitForTask(task, t -> "Новое описание".equals(t.description));
        // Editing the texts must leave the status as it was.
        assertEquals(TasksData.STATUS_NEW, task.statusCode);

        View reopened = tab(open(task.id), BoardTaskMainInfoFragment.class).getView();
        assertTrue(shows(reopened, "Новое название"));
        assertTrue(shows(reopened, "Новое описание"));
    }
}
