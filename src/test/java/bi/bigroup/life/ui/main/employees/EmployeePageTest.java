/*
 * Drives EmployeePageActivity under Robolectric against the server that StubBackend.start()
 * returns, signed in as one user before every test. Each test opens a page by employee code
 * through EmployeePageActivity.getIntent. It then checks one of four things: the header fields, a
 * tab fragment taken from the page's support fragment manager, the intent the page starts when a
 * view is clicked, or the greetings that the server's store records. Loading is asynchronous, so
 * the open and tab helpers wait for a filled surname or an attached fragment before handing
 * anything back. Without that wait, a read made right after setup could see empty views.
 */
package bi.bigroup.life.ui.main.employees;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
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

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.EmployeesDirectory;
import bi.bigroup.life.stub.StubServer;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.listTexts;
import static bi.bigroup.life.ui.main.employees.EmployeesTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An employee's page: its general and organization tabs, the contact it saves or shares, and a
 * birthday greeting from it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeePageTest {

    /**
     * The store of this server is where the birthday test looks for the greeting it sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubBackend.start();
        signIn("kim", "olga2024");
    }

    /**
     * Builds the page for one employee code, with an empty second intent argument. It returns only
     * after the surname view has text, so callers can read any header field at once. The
     * unknown-employee test builds the activity itself instead, because it does not wait on a
     * surname.
     */
    private EmployeePageActivity open(String code) throws Exception {
        EmployeePageActivity page = Robolectric.buildActivity(EmployeePageActivity.class,
                EmployeePageActivity.getIntent(RuntimeEnvironment.getApplication(), code, "")).setup().get();
        waitFor(() -> page.tv_surname.getText().length() > 0);
        return page;
    }

    /**
     * Waits until a fragment of the given class is attached, then returns the first match in the
     * manager's list. Tabs that the pager has not created yet are not in that list, which is why
     * callers move the pager before calling this.
     */
    private static <T> T tab(EmployeePageActivity page, Class<T> type) throws Exception {
        waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void showsTheEmployeeWithTheGeneralTab() throws Exception {
        EmployeePageActivity page = open("100005");
        assertEquals("Нурланов", page.tv_surname.getText().toString());
        assertEquals("Ерлан Маратович", page.tv_firstname.getText().toString());
        // The status icon is the birthday mark: the birthday test shows it visible on the page for
        // 100007. Here it must stay hidden.
        assertEquals(View.GONE, page.img_status.getVisibility());

        EmployeeGeneralFragment general = tab(page, EmployeeGeneralFragment.class);
        assertEquals("Инженер-программист", general.tv_specialty.getText().toString());
        assertEquals("Петров Игорь Викторович", general.tv_functional_manager.getText().toString());
        assertEquals("Сейткали Арман Нурланович", general.tv_administrative_manager.getText().toString());
        assertEquals("e.nurlanov@life.example", general.tv_email.getText().toString());

        // Tapping the functional manager's name opens another EmployeePageActivity, whose code
        // extra is that manager's code, 100004.
        click(general.tv_functional_manager);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EmployeePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100004", next.getStringExtra("code"));
    }

    @Test
    public void savesTheEmployeeAsAPhoneContact() throws Exception {
        EmployeePageActivity page = open("100005");
        // The save button starts a contacts insert rather than writing the contact itself. The
        // test therefore reads every value from the started intent.
        click(page.findViewById(R.id.ll_save));

        Intent insert = shadowOf(page).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        // The contact name is the surname and the first-name line joined by one space. "Нурланов"
        // plus "Ерлан Маратович" gives the expected value.
        assertEquals("Нурланов Ерлан Маратович", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+7 707 555 10 05", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // The mobile number goes into PHONE and the work number into SECONDARY_PHONE.
        assertEquals("+7 (7172) 55-10-05", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE));
        assertEquals("e.nurlanov@life.example", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
    }

    @Test
    public void sharesTheEmployeeWithMissingValuesMarked() throws Exception {
        EmployeePageActivity page = open("100009");
        click(page.findViewById(R.id.ll_share));

        // Sharing goes through a chooser, so the ACTION_SEND intent and its text are read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text opens with the full name and then the specialty, each on its own line. Employee
        // 100009 has no mobile number, so that line reads "Нет данных" while the work number still
        // shows.
        assertTrue(text, text.startsWith("Ли Марина Игоревна\nДизайнер интерьеров\n"));
        assertTrue(text, text.contains("Мобильный: Нет данных"));
        assertTrue(text, text.contains("Рабочий: +7 (7172) 55-10-09"));
    }

    @Test
    public void organizationShowsTheChiefAndTheSubordinates() throws Exception {
        EmployeePageActivity page = open("100004");
        // The organization tab is pager page 1. The page is switched first so that the pager
        // creates the fragment that tab() then waits for.
        page.viewPager.setCurrentItem(1);
        EmployeeOrganizationFragment organization = tab(page, EmployeeOrganizationFragment.class);
        // The chief's name loads after the fragment exists, so a second wait is needed before
        // reading it.
        waitFor(() -> organization.tv_fio.getText().length() > 0);
        assertEquals("Сейткали Арман Нурланович", organization.tv_fio.getText().toString());

        RecyclerView list = organization.getView().findViewById(R.id.recycler_view);
        waitFor(() -> listTexts(list).contains("Омаров Данияр Серикович"));
        assertTrue(listTexts(list).contains("Нурланов Ерлан Маратович"));
        // The list holds only the page's subordinates. An employee outside that group must not
        // appear.
        assertFalse(listTexts(list).contains("Ким Ольга Владимировна"));

        // Tapping a subordinate's row opens that subordinate's page with code 100008.
        click(row(list, "Омаров Данияр Серикович"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EmployeePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100008", next.getStringExtra("code"));
    }

    @Test
    public void onTheBirthdayThePageSendsAGreeting() throws Exception {
        EmployeePageActivity page = open("100007");
        // The employee 100007 has a birthday today, so the status icon shows. Tapping it opens the
        // greeting dialog.
        assertEquals(View.VISIBLE, page.img_status.getVisibility());

        click(page.img_status);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Поздравить с днём рождения", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_text)).setText("Всего доброго!");
        click(dialog.findViewById(R.id.btn_send));

        // The success toast appears only after the request returns. Waiting for it first means the
        // greeting is already in the store when it is read.
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.success_response).equals(ShadowToast.getTextOfLatestToast()));
        // The sender code 100006 is the signed-in user's own code, as the directory search test's
        // row shows.
        assertTrue(EmployeesDirectory.of(server.getStore()).getGreetings("100007").stream()
                .anyMatch(g -> g.fromCode.equals("100006") && g.text.equals("Всего доброго!")));
    }

    @Test
    public void anUnknownEmployeeShowsTheServersMessage() throws Exception {
        // Built without open() and with a code the server does not know. The page must show the
        // server's error text as a toast.
        Robolectric.buildActivity(EmployeePageActivity.class,
                EmployeePageActivity.getIntent(RuntimeEnvironment.getApplication(), "999999", "")).setup();
        waitFor(() -> "Сотрудник не найден".equals(ShadowToast.getTextOfLatestToast()));
    }
}
