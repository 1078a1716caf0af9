package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bi.bigroup.life.R;
import bi.bigroup.life.stub.TasksData;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.OfficeTest;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main.BoardTaskMainInfoFragment;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.shows;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.data;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the board task tests: a task of the test's own on the seeded board, the card opened
 * from its intent factory or from the board's row, its tabs and the dialogs it shows.
 */
final class BoardScreens {

    private BoardScreens() {
    }

    /** The name of the column that newTask puts its tasks in. */
    static final String NEW_TASKS_COLUMN = "В работе";

    /** A new task of the second column of the seeded board. */
    static TasksData.Task newTask(String topic, String author, String executor, int status) {
        TasksData.Task t = new TasksData.Task();
        t.boardId = "board-1";
        t.columnId = "column-2";
        t.topic = topic;
        t.description = "Описание";
        t.authorCode = author;
        t.executorCode = executor;
        t.statusCode = status;
        t.startDate = "2026-12-01T09:00:00";
        t.endDate = "2026-12-28T18:00:00";
        return data().addTask(t);
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED =
            new java.util.ArrayList<>();

    /**
     * Opens the card of the task and waits until its tabs are there. The screen keeps the task id
     * in static fields, so the cards opened before are closed first: their late answers would
     * otherwise point those fields at their own task.
     */
    static BoardTaskInfoActivity open(String taskId) throws Exception {
        closeAll();
        return start(BoardTaskInfoActivity.getIntent(RuntimeEnvironment.getApplication(), taskId));
    }

    /**
     * Signs in, opens the office tab, its boards row and the board, taps the column's tab and the
     * task's row in it: the card opens from the intent that the row starts. The task is moved to
     * the top of its column first, so its row is on the column's first page whatever the other
     * tests added (the paging is the board test's own). The board builds its tabs again when its
     * second answer comes, so the column's tab is tapped again until the row is found.
     */
    static BoardTaskInfoActivity openFromBoard(String login, String password, TasksData.Task task) throws Exception {
        closeAll();
        synchronized (data()) {
            task.positionIndex = data().getColumnTasks(task.columnId).get(0).positionIndex - 1;
        }
        MainActivity main = OfficeTest.openOfficeTab(login, password);
        click(main.findViewById(R.id.row_boards));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        TasksBoardActivity board = OfficeTest.next(main, TasksBoardActivity.class);
        TabLayout tabs = board.findViewById(R.id.tabs);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                if (NEW_TASKS_COLUMN.equals(String.valueOf(tab.getText())) && !tab.isSelected()) tab.select();
            }
            RecyclerView list = column(board, NEW_TASKS_COLUMN);
            if (list == null) return false;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), task.topic)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        click(row[0].findViewById(R.id.ll_content));
        return start(shadowOf(board).getNextStartedActivity());
    }

    /** The task list of the board's column of that name, once the column's page has a view. */
    static RecyclerView column(TasksBoardActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TasksBoardFragment && f.getView() != null
                    && name.equals(f.getArguments().getString("TAB_TYPE"))) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static BoardTaskInfoActivity start(Intent intent) throws Exception {
        org.robolectric.android.controller.ActivityController<BoardTaskInfoActivity> controller =
                Robolectric.buildActivity(BoardTaskInfoActivity.class, intent).setup();
        OPENED.add(controller);
        BoardTaskInfoActivity activity = controller.get();
        waitFor(() -> tab(activity, BoardTaskMainInfoFragment.class) != null
                && tab(activity, BoardTaskMainInfoFragment.class).getView() != null);
        return activity;
    }

    /** Closes the cards that open() started. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The fragment of that class among the card's tabs, or null. */
    static <T extends Fragment> T tab(BoardTaskInfoActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Shows the tab at index and returns the view of its fragment. */
    static <T extends Fragment> View tabView(BoardTaskInfoActivity activity, int index, Class<T> type) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        pager.setCurrentItem(index);
        waitFor(() -> tab(activity, type) != null && tab(activity, type).getView() != null);
        return tab(activity, type).getView();
    }

    /** Types the text into the latest text dialog and presses its first button. */
    static void answerTextDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_text)).setText(text);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the server's task meets the condition. */
    static void waitForTask(TasksData.Task task, java.util.function.Predicate<TasksData.Task> condition) throws Exception {
        waitFor(() -> {
            synchronized (data()) {
                return condition.test(task);
            }
        });
    }
}
