/*
 * Robolectric tests that edit a board task's card: executor, participants, labels, checklists,
 * attachments and comments. Each test seeds its own task on board-1 through newTask and opens its
 * card with open, which first closes the cards opened earlier. After each UI action, waitForTask
 * polls the stored task under the data lock until the change shows. Many steps call open(task.id)
 * again, so the next action works on a card loaded fresh from the server, not on the one that made
 * the change. main returns the card's main tab view, and pickEmployee, dialog and row drive the
 * employee search dialogs.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import bi.bigroup.life.R;
import bi.bigroup.life.Screens;
import bi.bigroup.life.stub.Store;
import bi.bigroup.life.stub.TasksData;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.SearchUserDialogFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_attachments.BoardTaskAttachmentsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_comments.BoardTaskCommentsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main.BoardTaskMainInfoFragment;
import gun0912.tedbottompicker.TedBottomPicker;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.shows;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.data;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.signIn;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.answerTextDialog;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.latestDialog;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.newTask;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.open;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.openFromBoard;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.tab;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.tabView;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardScreens.waitForTask;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board task card's executor, participants, labels, checklists, attachments (a file, and a
 * photo from the picker) and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTaskEditsTest {

    /**
     * Relies on open having waited for the main tab's view; without that wait this throws a
     * NullPointerException.
     */
    private static View main(BoardTaskInfoActivity activity) {
        return tab(activity, BoardTaskMainInfoFragment.class).getView();
    }

    /**
     * Types into the search dialog of that class and picks the first employee found: the first
     * row that has the view rowId, or the first row when rowId is 0.
     */
    private static void pickEmployee(BoardTaskInfoActivity activity, Class<? extends DialogFragment> type, String query,
                                     int rowId) throws Exception {
        // The dialog and its view are awaited before typing. setQuery with false does not submit,
        // so results appear from the typed text alone, and the wait lasts until a matching row
        // exists.
        waitFor(() -> dialog(activity, type) != null && dialog(activity, type).getView() != null);
        View view = dialog(activity, type).getView();
        ((SearchView) view.findViewById(R.id.search_view)).setQuery(query, false);
        RecyclerView found = view.findViewById(R.id.recycler_view);
        waitFor(() -> row(found, rowId) != null);
        click(row(found, rowId));
    }

    /**
     * With rowId 0 this returns the first child. Otherwise it returns the view with that id inside
     * the first child that has one, not the child itself, so the click lands on that inner view.
     * It returns null while the list is empty.
     */
    private static View row(RecyclerView list, int rowId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (rowId == 0) return child;
            if (child.findViewById(rowId) != null) return child.findViewById(rowId);
        }
        return null;
    }

    /**
     * Returns the first added fragment of that class, or null before the dialog is shown.
     */
    private static DialogFragment dialog(BoardTaskInfoActivity activity, Class<? extends DialogFragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void executorIsChosenThroughTheSearch() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Сменить исполнителя", "100002", "100005", TasksData.STATUS_IN_PROGRESS);
        BoardTaskInfoActivity activity = open(task.id);

        // The edit button opens the employee search; the first result for the query is taken.
        click(main(activity).findViewById(R.id.edit_performer));
        pickEmployee(activity, SearchUserDialogFragment.class, "Ким", 0);
        waitForTask(task, t -> "100006".equals(t.executorCode));
        // Changing the executor must leave the status unchanged; a card opened anew must then show
        // the expected text for the new executor.
        assertEquals(TasksData.STATUS_IN_PROGRESS, task.statusCode);
        assertTrue(shows(main(open(task.id)), "КОВ"));
    }

    @Test
    public void participantsAreAddedAndRemoved() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Участники", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);

        click(main(activity).findViewById(R.id.et_add_participants));
        // Participant rows are clicked through their inner row view, R.id.ll_row, rather than the
        // row itself.
        pickEmployee(activity, SearchParticipantsDialogFragment.class, "Петров", R.id.ll_row);
        waitForTask(task, t -> t.participants.contains("100004"));

        // Removal is done on a freshly opened card, whose participants list must hold just the one
        // added row.
        RecyclerView participants = main(open(task.id)).findViewById(R.id.recycler_view_participants);
        waitFor(() -> participants.getChildCount() == 1);
        click(participants.getChildAt(0).findViewById(R.id.tv_name));
        // Tapping a participant's name asks for confirmation, and the positive button removes that
        // participant.
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForTask(task, t -> t.participants.isEmpty());
    }

    @Test
    public void labelsArePutOnCreatedAndTakenOff() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Метки", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);

        click(main(activity).findViewById(R.id.iv_add_lable));
        AlertDialog labels = (AlertDialog) latestDialog();
        RecyclerView boardLabels = labels.findViewById(R.id.recycler_view_labels);
        // The label dialog's list is awaited to have at least three rows. The second row, index 1,
        // is expected to put label-2 on the task.
        waitFor(() -> boardLabels.getChildCount() >= 3);
        click(boardLabels.getChildAt(1).findViewById(R.id.lable));
        waitForTask(task, t -> t.labels.size() == 1 && "label-2".equals(t.labels.get(0).boardLabelId));

        click(main(activity).findViewById(R.id.iv_add_lable));
        // The latest dialog after this second tap is used as the create form, with a title field
        // and a colour palette.
        AlertDialog create = (AlertDialog) latestDialog();
        ((EditText) create.findViewById(R.id.et_dialog_text)).setText("Тестирование");
        RecyclerView palette = create.findViewById(R.id.colors);
        waitFor(() -> palette.getChildCount() > 0);
        // The fourth swatch, index 3, must give the new label the colour asserted below.
        click(palette.getChildAt(3).findViewById(R.id.colors));
        click(create.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForTask(task, t -> t.labels.size() == 2);
        // The created label is found through the id of the task's second label and read from the
        // board's label list.
        TasksData.BoardLabel created = data().getBoardLabel(data().getBoard("board-1"), task.labels.get(1).boardLabelId);
        assertEquals("Тестирование", created.title);
        assertEquals("#43A047", created.color);

        RecyclerView onTask = main(open(task.id)).findViewById(R.id.recycler_view_labels);
        waitFor(() -> onTask.getChildCount() == 2);
        assertTrue(shows(onTask, "Тестирование"));
        // The delete icon on the first label row takes that label off the task, leaving one.
        click(onTask.getChildAt(0).findViewById(R.id.iv_delete_lable));
        waitForTask(task, t -> t.labels.size() == 1);
    }

    @Test
    public void labelWithoutATitleIsNotCreated() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Метка без названия", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);
        // The board's label count is taken before the attempt, so the final check proves that no
        // label was added.
        int boardLabels = data().getBoard("board-1").labels.size();

        click(main(activity).findViewById(R.id.iv_add_lable));
        AlertDialog create = (AlertDialog) latestDialog();
        RecyclerView palette = create.findViewById(R.id.colors);
        waitFor(() -> palette.getChildCount() > 0);
        // A colour is picked, so the missing title is the only reason left for the refusal.
        click(palette.getChildAt(0).findViewById(R.id.colors));
        click(create.getButton(AlertDialog.BUTTON_POSITIVE));

        assertEquals("Заполните поле", ((EditText) create.findViewById(R.id.et_dialog_text)).getError().toString());
        assertTrue(create.isShowing());
        assertEquals(boardLabels, data().getBoard("board-1").labels.size());
    }

    @Test
    public void checklistItemsAreAddedTickedEditedAndDeleted() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Чек-листы", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);

        BottomNavigationView actions = activity.findViewById(R.id.v_bottom_navigation);
        // Choosing the checklist action opens a text dialog; answerTextDialog types the title and
        // presses the positive button.
        actions.setSelectedItemId(R.id.action_check_list);
        answerTextDialog("Проверка");
        waitForTask(task, t -> t.checklists.size() == 1 && "Проверка".equals(t.checklists.get(0).title));

        View reopened = main(open(task.id));
        // The new checklist has no items yet: no progress.
        assertEquals("0,0 %", ((TextView) reopened.findViewById(R.id.progressText)).getText().toString());
        click(reopened.findViewById(R.id.rl_add_check_list_item));
        answerTextDialog("Первый пункт");
        waitForTask(task, t -> t.checklists.get(0).items.size() == 1);
        // item is the store's own object. The later conditions read it directly, so they pass only
        // when the store changes this object in place.
        TasksData.ChecklistItem item = task.checklists.get(0).items.get(0);
        assertEquals("Первый пункт", item.text);

        View card = main(open(task.id));
        ((CheckBox) card.findViewById(R.id.checkBox)).performClick();
        waitForTask(task, t -> item.isCompleted);
        assertEquals("Первый пункт", item.text);

        card = main(open(task.id));
        assertTrue(((CheckBox) card.findViewById(R.id.checkBox)).isChecked());
        // The item's title is a sibling of its checkbox, so it is reached through the checkbox's
        // parent. Tapping it opens an edit dialog.
        View itemRow = (View) card.findViewById(R.id.checkBox).getParent();
        click(itemRow.findViewById(R.id.tv_variant_title));
        answerTextDialog("Пункт исправлен");
        waitForTask(task, t -> "Пункт исправлен".equals(item.text));

        click(((ViewGroup) main(open(task.id)).findViewById(R.id.checkBox).getParent()).findViewById(R.id.tv_variant_title));
        // In the same item dialog, the neutral button deletes the item.
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL));
        waitForTask(task, t -> t.checklists.get(0).items.isEmpty());
    }

    @Test
    public void itemsOfTheSecondChecklistAreTickedEditedAndDeletedThere() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Два чек-листа", "100002", "100005", TasksData.STATUS_NEW);
        // Two checklists with one item each are seeded under the data lock. Their ids are built
        // from the title and the task id, so they are unique per task. Their positions come out as
        // 0 and then 1.
        synchronized (data()) {
            for (String title : new String[] {"Первый", "Второй"}) {
                TasksData.Checklist checklist = new TasksData.Checklist();
                checklist.id = "checklist-" + title + "-" + task.id;
                checklist.title = title;
                checklist.positionIndex = task.checklists.size();
                TasksData.ChecklistItem item = new TasksData.ChecklistItem();
                item.id = "item-" + title + "-" + task.id;
                item.text = title + " пункт";
                checklist.items.add(item);
                task.checklists.add(checklist);
            }
        }
        TasksData.ChecklistItem second = task.checklists.get(1).items.get(0);

        ((CheckBox) secondChecklist(task).findViewById(R.id.checkBox)).performClick();
        waitForTask(task, t -> second.isCompleted);

        click(((View) secondChecklist(task).findViewById(R.id.checkBox).getParent()).findViewById(R.id.tv_variant_title));
        answerTextDialog("Второй пункт исправлен");
        waitForTask(task, t -> "Второй пункт исправлен".equals(second.text));

        click(((View) secondChecklist(task).findViewById(R.id.checkBox).getParent()).findViewById(R.id.tv_variant_title));
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL));
        waitForTask(task, t -> t.checklists.get(1).items.isEmpty());
        // The first checklist's item must keep its text and stay unticked, which shows that each
        // edit reached only the second list.
        assertEquals("Первый пункт", task.checklists.get(0).items.get(0).text);
        assertFalse(task.checklists.get(0).items.get(0).isCompleted);
    }

    /** The second checklist's row on the task's card, opened anew. */
    private static View secondChecklist(TasksData.Task task) throws Exception {
        // Opens a fresh card each time, waits for both checklist rows, and returns the row at
        // index 1.
        RecyclerView checklists = main(open(task.id)).findViewById(R.id.recycler_view);
        waitFor(() -> checklists.getChildCount() == 2);
        return checklists.getChildAt(1);
    }

    @Test
    public void fileIsAttachedAndDownloaded() throws Exception {
        signIn("ivanova", "anna2024");
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so that the card's reads from and writes to shared
        // storage can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TasksData.Task task = newTask("Вложения", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);
        byte[] content = "Акт приёмки".getBytes(StandardCharsets.UTF_8);
        File picked = new File(app.getCacheDir(), "act-" + task.id + ".txt");
        Files.write(picked.toPath(), content);

        ((BottomNavigationView) activity.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.action_file);
        // The file action starts a GET_CONTENT request for a result. The shadow then hands back
        // the file's URI as if the user had picked it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForTask(task, t -> t.attachments.size() == 1);
        TasksData.Attachment attachment = task.attachments.get(0);
        assertEquals(picked.getName(), attachment.name);
        // The uploaded bytes are read back from the store's stream and must match the file's bytes
        // exactly.
        Store.Blob stored = data().getStream(attachment.streamId);
        assertArrayEquals(content, stored.bytes);

        BoardTaskInfoActivity reopened = open(task.id);
        // The attachments are on the second tab, index 1, of a freshly opened card.
        View files = tabView(reopened, 1, BoardTaskAttachmentsFragment.class);
        RecyclerView grid = files.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getChildCount() == 1);
        assertTrue(shows(grid, picked.getName()));
        // The device's own Download folder, which the card saves into. FileProvider keeps the
        // roots it computed first in a static cache, and Robolectric gives each test another
        // storage directory, so the cache is emptied for this test's one.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        Screens.resetLibraryStatics();
        // Tapping the attachment tile saves it; the wait lasts until the saved file exists at full
        // length, then its bytes are compared.
        click(grid.getChildAt(0));
        File saved = new File(Environment.getExternalStorageDirectory() + "/Download/" + picked.getName());
        waitFor(() -> saved.exists() && saved.length() == content.length);
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void photoFromThePickersGalleryTileIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TasksData.Task task = newTask("Фото к задаче", "100002", "100005", TasksData.STATUS_NEW);
        // This card is reached through the main screen and the board's row, so the picker is
        // tested as the user would reach it.
        BoardTaskInfoActivity activity = openFromBoard("ivanova", "anna2024", task);
        byte[] content = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3};
        File picked = new File(app.getCacheDir(), "photo-" + task.id + ".jpg");
        Files.write(picked.toPath(), content);

        ((BottomNavigationView) activity.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.action_photo);
        // The picker is shown as a fragment of the activity. Its view's first child is the tile
        // list, and the first tile is expected to start an image-only GET_CONTENT request.
        waitFor(() -> tab(activity, TedBottomPicker.class) != null && tab(activity, TedBottomPicker.class).getView() != null);
        RecyclerView tiles = (RecyclerView) ((ViewGroup) tab(activity, TedBottomPicker.class).getView()).getChildAt(0);
        waitFor(() -> tiles.getChildCount() > 0);
        click(tiles.getChildAt(0));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The attachment must keep the picked file's name and its exact bytes.
        waitForTask(task, t -> t.attachments.size() == 1);
        assertEquals(picked.getName(), task.attachments.get(0).name);
        assertArrayEquals(content, data().getStream(task.attachments.get(0).streamId).bytes);
    }

    @Test
    public void commentIsSentAndAnEmptyOneIsNot() throws Exception {
        signIn("ivanova", "anna2024");
        TasksData.Task task = newTask("Комментарии", "100002", "100005", TasksData.STATUS_NEW);
        BoardTaskInfoActivity activity = open(task.id);
        // The comments are on the third tab, index 2.
        View comments = tabView(activity, 2, BoardTaskCommentsFragment.class);
        EditText text = comments.findViewById(R.id.et_chat_enter_text);

        // Sending while the field is still empty must store nothing. The later check for exactly
        // one message shows that only the second, typed comment was sent.
        click(comments.findViewById(R.id.iv_send_message));
        text.setText("Сделаю к обеду");
        click(comments.findViewById(R.id.iv_send_message));
        waitForTask(task, t -> t.messages.size() == 1);
        assertEquals("Сделаю к обеду", task.messages.get(0).message);
        assertEquals("100002", task.messages.get(0).authorCode);
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        waitFor(() -> shows(list, "Сделаю к обеду"));
        // The user's own comment is listed without the author's name.
        assertFalse(shows(list, "Иванова"));
    }
}
