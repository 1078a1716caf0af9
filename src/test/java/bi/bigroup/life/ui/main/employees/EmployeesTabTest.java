/*
 * Drives the employees tab of MainActivity under Robolectric, against a server from
 * StubBackend.start() and signed in as one user. Each test opens the main screen and moves the
 * tab's outer pager: page 0 is the directory, 1 the birthdays, 2 the history and 3 the vacancies.
 * The birthdays hold an inner pager with past, today and upcoming lists. Tests read what a list
 * shows, tap rows, and send greetings through the dialog. They then check the started intent, the
 * toast, or the greetings and counts kept in the server's store. The offline test also checks that
 * DataLayer keeps one open AppDatabase across tab switches. It shows that birthdays loaded online
 * can be listed again with no active network.
 */
package bi.bigroup.life.ui.main.employees;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.EmployeesDirectory;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.child;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.listTexts;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.openEmployeesTab;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.openMain;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The employees tab of the main screen: the directory, the birthdays and the history with their
 * greetings, and the vacancies, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeesTabTest {

    /**
     * Three employees whose birthdays fall today, earlier this month and later this year. Each
     * name is expected in exactly one of the three birthday lists, and the positive and negative
     * checks below rely on that.
     */
    private static final String TODAY_NAME = "Садыкова Айгуль Ерлановна";
    private static final String PAST_NAME = "Омаров Данияр Серикович";
    private static final String FUTURE_NAME = "Ли Марина Игоревна";

    /**
     * Its store is where greetings and their counts are read.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubBackend.start();
        signIn("kim", "olga2024");
    }

    @Test
    public void directorySearchShowsWhatTheServerFinds() throws Exception {
        MainActivity main = openMain();
        AllEmployeesFragment directory = child(openEmployeesTab(main), AllEmployeesFragment.class);
        RecyclerView list = directory.getView().findViewById(R.id.recycler_view);
        // The first wait makes sure the full directory has loaded before searching. Otherwise the
        // check after the query could pass on a list that was never filled.
        waitFor(() -> listTexts(list).contains("Иванова Анна Сергеевна"));

        SearchView search = directory.getView().findViewById(R.id.search_view);
        search.setQuery("бухгалтер", false);
        // The test waits for an unmatched name to disappear rather than for a matching one to
        // appear. The matching employee is already in the full list, so only a disappearance shows
        // that the search result has arrived.
        waitFor(() -> !listTexts(list).contains("Иванова Анна Сергеевна"));
        assertTrue(listTexts(list).contains("Ким Ольга Владимировна"));
        // A row shows the position as well as the name, so the query can be matched by position.
        assertTrue(listTexts(list).contains("Главный бухгалтер"));

        click(row(list, "Ким Ольга Владимировна"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EmployeePageActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a row opens EmployeePageActivity with that employee's code, 100006 here.
        assertEquals("100006", next.getStringExtra("code"));
    }

    @Test
    public void todaysBirthdaysAreListed() throws Exception {
        // Inner page 1 of the birthdays is today's list.
        RecyclerView list = birthdayList(BirthdayNowEmployeeFragment.class, 1);
        waitFor(() -> listTexts(list).contains(TODAY_NAME));
        assertFalse(listTexts(list).contains(PAST_NAME));
        assertFalse(listTexts(list).contains(FUTURE_NAME));
    }

    @Test
    public void pastAndUpcomingBirthdaysHaveTabsOfTheirOwn() throws Exception {
        // The date is taken once, so both edge checks below use the same day.
        LocalDate today = LocalDate.now();
        MainActivity main = openMain();
        EmployeesFragment employees = openEmployeesTab(main);
        employees.viewPager.setCurrentItem(1);
        AllBirthdayEmployeeFragment birthdays = child(employees, AllBirthdayEmployeeFragment.class);

        // The birthdays open on the upcoming ones.
        assertEquals(2, birthdays.viewPager.getCurrentItem());
        RecyclerView future = child(birthdays, BirthdayFutureEmployeeFragment.class).getView().findViewById(R.id.recycler_view);
        // The list keeps only later days of this year: on 31 December it has none to show.
        if (today.getDayOfYear() < today.lengthOfYear()) waitFor(() -> listTexts(future).contains(FUTURE_NAME));
        // The negative checks run even on the skipped edge days, so on those days they may read a
        // list that has not loaded.
        assertFalse(listTexts(future).contains(TODAY_NAME));
        assertFalse(listTexts(future).contains(PAST_NAME));

        // Inner page 0 is the past list.
        birthdays.viewPager.setCurrentItem(0);
        RecyclerView past = child(birthdays, BirthdayPastEmployeeFragment.class).getView().findViewById(R.id.recycler_view);
        // The list keeps only earlier days of the month: on the 1st it has none to show.
        if (today.getDayOfMonth() > 1) waitFor(() -> listTexts(past).contains(PAST_NAME));
        assertFalse(listTexts(past).contains(TODAY_NAME));
        assertFalse(listTexts(past).contains(FUTURE_NAME));
    }

    @Test
    public void withoutConnectionBirthdaysComeFromTheLocalTable() throws Exception {
        MainActivity main = openMain();
        EmployeesFragment employees = openEmployeesTab(main);
        employees.viewPager.setCurrentItem(1);
        RecyclerView online = child(child(employees, AllBirthdayEmployeeFragment.class), BirthdayNowEmployeeFragment.class)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> listTexts(online).contains(TODAY_NAME));
        // Taken after the online list has loaded, so the local table is filled before the tab is
        // left.
        AppDatabase before = DataLayer.getInstance(RuntimeEnvironment.getApplication()).getDatabase();

        // Leaving the tab destroys the lists; the database they leave stays the one all share.
        main.onFeedTabsSelect();
        assertSame(before, DataLayer.getInstance(RuntimeEnvironment.getApplication()).getDatabase());
        assertTrue(before.isOpen());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection for the second visit to the
        // tab.
        shadowOf(cm).setActiveNetworkInfo(null);
        employees = openEmployeesTab(main);
        employees.viewPager.setCurrentItem(1);
        RecyclerView offline = child(child(employees, AllBirthdayEmployeeFragment.class), BirthdayNowEmployeeFragment.class)
                .getView().findViewById(R.id.recycler_view);
        // Today's name can only come from the table filled during the online visit.
        waitFor(() -> listTexts(offline).contains(TODAY_NAME));

        // The employee's page reads the same table.
        EmployeePageActivity page = Robolectric.buildActivity(EmployeePageActivity.class,
                EmployeePageActivity.getIntent(main, "100007", "")).setup().get();
        assertEquals("Садыкова", page.tv_surname.getText().toString());
    }

    @Test
    public void aGreetingFromTheBirthdaysIsKeptAndConfirmed() throws Exception {
        RecyclerView list = birthdayList(BirthdayNowEmployeeFragment.class, 1);
        waitFor(() -> row(list, TODAY_NAME) != null);

        // The greeting dialog opens from the row's round image, not from the row itself.
        click(row(list, TODAY_NAME).findViewById(R.id.img_rounded));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("С днём рождения, Айгуль!");
        click(dialog.findViewById(R.id.btn_send));

        // Waits on the store first. The dialog must already be closed by then, and the success
        // toast may come later, so that one is waited for too.
        waitFor(() -> hasGreeting("100007", "100006", "С днём рождения, Айгуль!"));
        assertFalse(dialog.isShowing());
        waitFor(() -> successShown());
    }

    @Test
    public void anEmptyGreetingIsRefusedByTheDialog() throws Exception {
        RecyclerView list = birthdayList(BirthdayNowEmployeeFragment.class, 1);
        waitFor(() -> row(list, TODAY_NAME) != null);
        int before = EmployeesDirectory.of(server.getStore()).getGreetings("100007").size();

        click(row(list, TODAY_NAME).findViewById(R.id.img_rounded));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_text);
        // Whitespace only: the dialog treats blank text as empty.
        text.setText("   ");
        click(dialog.findViewById(R.id.btn_send));

        // A refused greeting keeps the dialog open and puts the error text on the field.
        assertTrue(dialog.isShowing());
        assertEquals("Напишите поздравление", String.valueOf(text.getError()));
        // A missing request cannot be waited for. The pause gives any request that was sent time
        // to reach the server before the count is compared.
        Thread.sleep(300);
        assertEquals(before, EmployeesDirectory.of(server.getStore()).getGreetings("100007").size());
    }

    @Test
    public void historyListsTheEventsAndOpensTheEmployee() throws Exception {
        MainActivity main = openMain();
        EmployeesFragment employees = openEmployeesTab(main);
        // Outer page 2 is the history.
        employees.viewPager.setCurrentItem(2);
        RecyclerView list = child(employees, HistoryEmployeesFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> listTexts(list).contains(FUTURE_NAME));
        // History rows show the position next to the name.
        assertTrue(listTexts(list).contains("Дизайнер интерьеров"));

        click(row(list, FUTURE_NAME));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EmployeePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100009", next.getStringExtra("code"));
    }

    @Test
    public void aGreetingFromTheHistoryReachesTheEmployee() throws Exception {
        MainActivity main = openMain();
        EmployeesFragment employees = openEmployeesTab(main);
        employees.viewPager.setCurrentItem(2);
        RecyclerView list = child(employees, HistoryEmployeesFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> row(list, FUTURE_NAME) != null);

        click(row(list, FUTURE_NAME).findViewById(R.id.img_rounded));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is titled with the name from the tapped row, so the greeting goes to that
        // employee, 100009.
        assertEquals(FUTURE_NAME, ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_text)).setText("Добро пожаловать в команду!");
        click(dialog.findViewById(R.id.btn_send));

        // The toast comes after the request returns, so the greeting is already stored when the
        // store is checked.
        waitFor(() -> successShown());
        assertTrue(hasGreeting("100009", "100006", "Добро пожаловать в команду!"));
    }

    @Test
    public void vacanciesAreSearchedAndOpened() throws Exception {
        MainActivity main = openMain();
        EmployeesFragment employees = openEmployeesTab(main);
        // Outer page 3 is the vacancies.
        employees.viewPager.setCurrentItem(3);
        VacanciesFragment vacancies = child(employees, VacanciesFragment.class);
        RecyclerView list = vacancies.getView().findViewById(R.id.recycler_view);
        waitFor(() -> listTexts(list).contains("Инженер ПТО"));
        assertTrue(listTexts(list).contains("Android-разработчик"));

        ((SearchView) vacancies.getView().findViewById(R.id.search_view)).setQuery("development", false);
        // The list is read with no wait after setQuery: the test expects the filter in place at
        // once, unlike the directory search that waits for the server.
        List<String> shown = listTexts(list);
        assertTrue(shown.contains("Бухгалтер"));
        assertFalse(shown.contains("Инженер ПТО"));

        click(row(list, "Бухгалтер"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VacancyInfoActivity.class.getName(), next.getComponent().getClassName());
        // The code extra of the started vacancy page is the tapped vacancy's code.
        assertEquals("V-002", next.getStringExtra("code"));
    }

    /**
     * Opens a fresh main screen, moves to the birthdays, then selects the inner page given by
     * `page`: 0 past, 1 today, 2 upcoming. It returns that page's list view.
     */
    private RecyclerView birthdayList(Class<? extends android.support.v4.app.Fragment> tab, int page) throws Exception {
        MainActivity main = openMain();
        EmployeesFragment employees = openEmployeesTab(main);
        employees.viewPager.setCurrentItem(1);
        AllBirthdayEmployeeFragment birthdays = child(employees, AllBirthdayEmployeeFragment.class);
        birthdays.viewPager.setCurrentItem(page);
        View view = child(birthdays, tab).getView();
        assertNotNull(view);
        return view.findViewById(R.id.recycler_view);
    }

    /** Whether the latest toast confirms the request. */
    private static boolean successShown() {
        return RuntimeEnvironment.getApplication().getString(R.string.success_response).equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans the greetings stored for the employee `to`. It returns true at the first one whose
     * sender code and text both match exactly, and false if none do or none are stored.
     */
    private boolean hasGreeting(String to, String from, String text) {
        for (EmployeesDirectory.Greeting g : EmployeesDirectory.of(server.getStore()).getGreetings(to)) {
            if (g.fromCode.equals(from) && g.text.equals(text)) return true;
        }
        return false;
    }
}
