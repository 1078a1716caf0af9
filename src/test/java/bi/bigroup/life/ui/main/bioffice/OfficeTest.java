/*
 * Covers the office tab of the main screen against StubBackend's office data. This includes the
 * document list, approving tasks with and without remarks, the approval protocol, downloading an
 * attachment and the vacation request. Office wraps the server's store, and setUp resets it, so
 * each test starts from the same documents and vacations. The public static helpers openOfficeTab
 * and next chain screens as a user would: sign in, tap a row, then build the activity the screen
 * started from its intent. Assertions check both what the screens show and what Office recorded
 * under employee codes.
 */
package bi.bigroup.life.ui.main.bioffice;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.Office;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.documents.DocumentsActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskApproveActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskHrInfoActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksSdeskActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask.AddVacationActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.TasksBoardActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The office tab: documents, approvals, attachments and vacation requests, against the stand-in
 * backend, signed in as nurlanov (who approves kim's order and petrov's memo).
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

    /**
     * Ids of the two seeded approval tasks. They are used to read a task back from Office and to
     * open its approval screen straight from an intent.
     */
    private static final String INVENTORY = "a1c7e2d4-0000-4000-8000-000000000001";
    private static final String TRIP = "a1c7e2d4-0000-4000-8000-000000000002";

    private StubServer server;
    /**
     * After a screen's request, the tests read tasks, protocols and vacations from this view of
     * the store.
     */
    private Office office;

    @Before
    public void setUp() {
        server = StubBackend.start();
        office = Office.of(server.getStore());
        // Without this reset, one test's approvals and vacation requests would change the lists
        // and counts that another test expects.
        office.reset();
    }

    /** Signs in as the login screen does and opens the office tab of the main screen. */
    public static MainActivity openOfficeTab(String login, String password) throws Exception {
        signIn(login, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView user = main.findViewById(R.id.tv_toolbar_user);
        // The toolbar name appears only after the user's data loads, so the tab is switched after
        // that.
        waitFor(() -> user.getText().length() > 0);
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.v_bottom_navigation))
                .setSelectedItemId(R.id.tab_bi_office);
        return main;
    }

    /** Starts the activity that the screen started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start. The assert names the expected screen if another one was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> rowTitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads only the attached children, which are the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    private DocumentsActivity openDocuments(MainActivity main, int rows) throws Exception {
        click(main.findViewById(R.id.row_documents));
        DocumentsActivity docs = next(main, DocumentsActivity.class);
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        // The exact row count is the wait condition. It is three with the seeded data and four
        // once a vacation request has been added.
        waitFor(() -> list.getChildCount() == rows);
        return docs;
    }

    private TaskApproveActivity openApproval(String title) throws Exception {
        // Signs in as the approver of both seeded tasks. That user's list holds a vacation
        // document and the two tasks.
        DocumentsActivity docs = openDocuments(openOfficeTab("nurlanov", "erlan2024"), 3);
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        // Finds the row by title. If no row matches, indexOf gives -1, getChildAt returns null and
        // the click fails.
        click(list.getChildAt(rowTitles(list).indexOf(title)).findViewById(R.id.ll_content));
        TaskApproveActivity task = next(docs, TaskApproveActivity.class);
        RecyclerView answers = task.findViewById(R.id.recycler_view_answer);
        // The approval screen is ready once its three answer buttons are shown.
        waitFor(() -> answers.getChildCount() == 3);
        return task;
    }

    private static void clickAnswer(TaskApproveActivity task, String label) {
        RecyclerView answers = task.findViewById(R.id.recycler_view_answer);
        // Matches the button by its label. No match throws an error naming the label.
        for (int i = 0; i < answers.getChildCount(); i++) {
            TextView button = answers.getChildAt(i).findViewById(R.id.btn_answer);
            if (button.getText().toString().equals(label)) {
                click(button);
                return;
            }
        }
        throw new AssertionError("no answer button " + label);
    }

    @Test
    public void tasksAndBoardsRowsOpenTheirScreens() throws Exception {
        MainActivity main = openOfficeTab("ivanova", "anna2024");
        click(main.findViewById(R.id.row_tasks_sdesk));
        next(main, TasksSdeskActivity.class);
        click(main.findViewById(R.id.row_boards));
        // The boards row starts its screen asynchronously, so the test polls with peek, which
        // leaves the intent for next to consume.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, TasksBoardActivity.class);
    }

    @Test
    public void documentsListVacationsThenApprovalsAndOpenTheVacationDocument() throws Exception {
        DocumentsActivity docs = openDocuments(openOfficeTab("nurlanov", "erlan2024"), 3);
        RecyclerView list = docs.findViewById(R.id.recycler_view);

        // Vacation documents come before approvals. Row 0 is the agreed vacation, and rows 1 and 2
        // are the two seeded tasks, each with its time and author.
        assertEquals("Ежегодный оплачиваемый трудовой отпуск с 06.07.2026 по 19.07.2026", rowTitles(list).get(0));
        assertEquals("Статус: Согласовано", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Приказ о проведении годовой инвентаризации", rowTitles(list).get(1));
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_description)).getText().toString()
                .endsWith("10.12.2026 09:30\nКим Ольга Владимировна"));
        assertEquals("Служебная записка о командировке в Алматы", rowTitles(list).get(2));

        click(list.getChildAt(0).findViewById(R.id.ll_content));
        // The vacation row opens the HR info screen, filled with the document's organization,
        // dates and signers.
        TaskHrInfoActivity hr = next(docs, TaskHrInfoActivity.class);
        assertEquals("BI Group", ((TextView) hr.findViewById(R.id.tv_organization)).getText().toString());
        assertEquals("6 июля 2026", ((TextView) hr.findViewById(R.id.et_start_date)).getText().toString());
        assertEquals("19 июля 2026", ((TextView) hr.findViewById(R.id.et_end_date)).getText().toString());
        assertEquals("Ахметова Динара Болатовна", ((TextView) hr.findViewById(R.id.tv_hr)).getText().toString());
        assertEquals("Петров Игорь Викторович", ((TextView) hr.findViewById(R.id.tv_chief)).getText().toString());
        assertEquals("Сейткали Арман Нурланович", ((TextView) hr.findViewById(R.id.tv_adm)).getText().toString());
    }

    @Test
    public void approvingATaskIsKeptByTheServerAndTakesItOffTheList() throws Exception {
        TaskApproveActivity task = openApproval("Служебная записка о командировке в Алматы");
        assertEquals("№00000000777 от Петров Игорь Викторович 12 декабря 2026",
                ((TextView) task.findViewById(R.id.tv_number)).getText().toString());

        // Sends the positive answer. The screen finishes only once the server has accepted it.
        clickAnswer(task, "Согласовать");
        waitFor(task::isFinishing);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success_response), ShadowToast.getTextOfLatestToast());
        // The answer is stored under the approver's employee code and the task is marked approved.
        // The approver is left with one open task.
        assertEquals("Положительно", office.getTask(TRIP).answers.get("100005"));
        assertEquals("true", office.getTask(TRIP).isApproved());
        assertEquals(1, office.openTasksOf("100005").size());
    }

    @Test
    public void remarksWithoutACommentAreRefusedOnTheCommentField() throws Exception {
        TaskApproveActivity task = openApproval("Приказ о проведении годовой инвентаризации");

        // Remarks need a comment. With the comment field empty, the click sets an error and sends
        // nothing, so the task's answers stay empty.
        clickAnswer(task, "С замечаниями");

        assertEquals("Заполните поле", ((TextView) task.findViewById(R.id.et_content)).getError().toString());
        assertFalse(task.isFinishing());
        assertTrue(office.getTask(INVENTORY).answers.isEmpty());
    }

    @Test
    public void protocolGrowsWithTheAnswer() throws Exception {
        TaskApproveActivity task = openApproval("Приказ о проведении годовой инвентаризации");
        ((TextView) task.findViewById(R.id.et_content)).setText("Добавить склад №3");
        clickAnswer(task, "С замечаниями");
        waitFor(task::isFinishing);

        // kim, the author, follows the order's protocol
        openOfficeTab("kim", "olga2024");
        TaskApproveActivity own = Robolectric.buildActivity(TaskApproveActivity.class,
                TaskApproveActivity.getIntent(RuntimeEnvironment.getApplication(), INVENTORY)).setup().get();
        TextView title = own.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        // Tapping the extra section expands the protocol.
        click(own.findViewById(R.id.ll_extra));
        RecyclerView protocol = own.findViewById(R.id.recycler_view_protocol);
        // lets the protocol's expand animation run its course
        waitFor(() -> {
            // Moves the main looper forward 100 ms on each poll until the expand animation has
            // finished. By then the list shows two rows: the first entry and the new answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return protocol.getChildCount() == 2;
        });

        View answer = protocol.getChildAt(1);
        // The second protocol row is the approver's answer with the remarks status. The stored
        // comment is the text that was typed.
        assertEquals("Нурланов Ерлан Маратович", ((TextView) answer.findViewById(R.id.fio_text)).getText().toString());
        assertEquals("Согласовано с замечаниями", ((TextView) answer.findViewById(R.id.status_text)).getText().toString());
        assertEquals("Добавить склад №3", office.getTask(INVENTORY).protocol.get(1).comment);
    }

    /** Two approval notifications: the older one still opens its own document. */
    @Test
    public void eachApprovalNotificationOpensItsOwnDocument() throws Exception {
        openOfficeTab("nurlanov", "erlan2024");
        Intent older = TaskApproveActivity.getIntent(RuntimeEnvironment.getApplication(), INVENTORY);
        // This second intent is built and never started. The activity started from the first one
        // must still show the inventory order.
        TaskApproveActivity.getIntent(RuntimeEnvironment.getApplication(), TRIP);
        TaskApproveActivity task = Robolectric.buildActivity(TaskApproveActivity.class, older).setup().get();
        TextView title = task.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertTrue(title.getText().toString().contains("инвентаризации"));
    }

    @Test
    public void attachmentIsDownloadedAndOpenedThroughTheFileProvider() throws Exception {
        // With the write permission granted, the download goes ahead. The next test leaves it
        // ungranted and gets a dialog instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's Download folder
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        TaskApproveActivity task = openApproval("Приказ о проведении годовой инвентаризации");
        RecyclerView files = task.findViewById(R.id.recycler_view);
        TextView file = files.getChildAt(0).findViewById(R.id.info_text);
        assertEquals("Приказ об инвентаризации.pdf", file.getText().toString());

        click(file);
        // The viewer starts only after the file has been downloaded, so the test polls for the
        // start.
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);

        Intent view = shadowOf(task).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file reaches the viewer through the FileProvider authority, with the file name as
        // the last path segment.
        assertEquals("bi.bigroup.life.fileprovider", view.getData().getAuthority());
        assertEquals("Приказ об инвентаризации.pdf", view.getData().getLastPathSegment());
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "Download"), "Приказ об инвентаризации.pdf");
        // The saved file must begin with a PDF header, which shows that the download wrote the
        // attachment's content.
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), "US-ASCII").startsWith("%PDF-1.4"));
        assertEquals("Файл сохранен в папке Download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attachmentWithoutStoragePermissionAsksForIt() throws Exception {
        TaskApproveActivity task = openApproval("Приказ о проведении годовой инвентаризации");
        RecyclerView files = task.findViewById(R.id.recycler_view);

        click(files.getChildAt(0).findViewById(R.id.info_text));

        // Without the permission, the click shows a dialog and starts nothing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(task).peekNextStartedActivity());
    }

    /** The vacation screen from the office tab, loaded for the signed-in user. */
    private AddVacationActivity openVacation() throws Exception {
        MainActivity main = openOfficeTab("nurlanov", "erlan2024");
        click(main.findViewById(R.id.row_vacation));
        AddVacationActivity vacation = next(main, AddVacationActivity.class);
        TextView hr = vacation.findViewById(R.id.et_hr);
        // The HR field fills in once the screen has loaded the user's data. The next test replaces
        // this default HR.
        waitFor(() -> hr.getText().length() > 0);
        return vacation;
    }

    /** Picks the end date through the screen's date picker. */
    private static void pickEnd(AddVacationActivity vacation, Calendar day) throws Exception {
        click(vacation.findViewById(R.id.et_end));
        // The latest dialog is the picker opened by the end field. updateDate followed by the
        // positive button sets the date as a user would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TextView calendar = vacation.findViewById(R.id.et_calendar);
        // The calendar-days field is filled once the picked range is processed, so the helper
        // returns only after it is set.
        waitFor(() -> calendar.getText().length() > 0);
    }

    private static void confirmPhoneDialog() {
        // Taps the positive button of the latest dialog, the one shown after tapping add, which
        // lets the request go.
        AlertDialog phone = (AlertDialog) ShadowDialog.getLatestDialog();
        click(phone.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void vacationRequestWithAnotherHrIsSentAndStandsInTheDocuments() throws Exception {
        AddVacationActivity vacation = openVacation();
        assertEquals("Нурланов Ерлан Маратович(Инженер-программист)",
                ((TextView) vacation.findViewById(R.id.et_employee)).getText().toString());

        // another HR, through the employee search
        click(vacation.findViewById(R.id.et_hr));
        // The HR field opens a search dialog. The query narrows the employees to one match, which
        // is picked by tapping it.
        SearchView search = (SearchView) ShadowDialog.getLatestDialog().findViewById(R.id.search_view);
        search.setQuery("петров", false);
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        assertEquals("Петров Игорь Викторович", ((TextView) vacation.findViewById(R.id.et_hr)).getText().toString());

        Calendar end = Calendar.getInstance();
        // With the end four days from today, the days field must read 5. The calendar days shown
        // on screen are kept to compare with what the server records.
        end.add(Calendar.DAY_OF_MONTH, 4);
        pickEnd(vacation, end);
        assertEquals("5", ((TextView) vacation.findViewById(R.id.et_days)).getText().toString());
        int calendarDays = Integer.parseInt(((TextView) vacation.findViewById(R.id.et_calendar)).getText().toString());

        click(vacation.findViewById(R.id.btn_add));
        confirmPhoneDialog();
        waitFor(vacation::isFinishing);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success_response), ShadowToast.getTextOfLatestToast());
        Office.VacationRequest sent = office.vacationsOf("100005").get(0);
        // The server records the chosen HR's code rather than the default, the calendar days shown
        // on screen, and the in-approval status. The chosen HR now has one open task.
        assertEquals("100004", sent.hrCode);
        assertEquals(calendarDays, sent.calendarDays);
        assertEquals(Office.STATUS_IN_APPROVAL, sent.status);
        // petrov now approves it
        assertEquals(1, office.openTasksOf("100004").size());

        // The new request adds a fourth row at the top of the documents, with the in-approval
        // status.
        DocumentsActivity docs = openDocuments(openOfficeTab("nurlanov", "erlan2024"), 4);
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        assertEquals("Статус: На согласовании", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void vacationWithoutEndDateIsNotSent() throws Exception {
        AddVacationActivity vacation = openVacation();

        click(vacation.findViewById(R.id.btn_add));

        assertEquals("Заполните поле", ((TextView) vacation.findViewById(R.id.et_end)).getError().toString());
        // The count stays at the two seeded vacations, so nothing was sent.
        assertEquals(2, office.getVacations().size());
    }

    @Test
    public void overlappingDatesAreAnsweredAsAlreadyChosen() throws Exception {
        AddVacationActivity first = openVacation();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 2);
        pickEnd(first, end);
        click(first.findViewById(R.id.btn_add));
        confirmPhoneDialog();
        waitFor(first::isFinishing);

        AddVacationActivity second = openVacation();
        // The same end date makes the second range overlap the first. The server refuses it with a
        // toast, and the count is the two seeded requests plus the first one.
        pickEnd(second, end);
        click(second.findViewById(R.id.btn_add));
        confirmPhoneDialog();
        waitFor(() -> "Вы уже выбирали эти даты".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(second.isFinishing());
        assertEquals(3, office.getVacations().size());
    }
}
