/*
 * Robolectric tests that drive the service-desk request form, the pager listing tasks and
 * requests, and the task card against the task data of the stub backend. Each test first calls
 * signIn, which stores a session and the user profile. It then either walks from the main screen
 * to a form, or builds a screen straight from its intent factory. Results are read back from the
 * backend's store: a submitted request is found again by its description. Each description carries
 * a random UUID, so the lookup matches this run's request and no other request with the same
 * words.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import bi.bigroup.life.R;
import bi.bigroup.life.stub.TasksData;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.shows;
import static bi.bigroup.life.Screens.texts;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.data;
import static bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service-desk requests, the lists of my tasks and requests and the task card.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDeskAndTasksTest {

    /**
     * Robolectric records started activities instead of launching them, so the intent that the
     * office tab's new-request button fires is popped from the shadow. It is checked to target the
     * form, then passed to buildActivity, so the form sees the same extras the app would give it.
     */
    private AddSdeskActivity openNewRequestFromTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.tab_bi_office);
        click(main.findViewById(R.id.fbn_new_sdesk));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddSdeskActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddSdeskActivity.class, next).setup().get();
    }

    /**
     * The return type is inferred from the call site, so an id whose view is not an EditText fails
     * here with a ClassCastException rather than later in the test.
     */
    private static EditText field(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Linear scan returning the first request whose description matches, or null when none does.
     * The null case is what requestWithoutAnAddressIsNotSent checks. Calling equals on the
     * argument keeps a stored request with a null description from throwing.
     */
    private static TasksData.SdeskRequest request(String description) {
        for (TasksData.SdeskRequest r : data().getSdeskRequests()) {
            if (description.equals(r.description)) return r;
        }
        return null;
    }

    /**
     * Fills every field of the form, submits it, and waits for the screen to close before reading
     * the store. If nothing was stored, request returns null and the next line fails with a
     * NullPointerException.
     */
    @Test
    public void serviceDeskRequestIsSentFromTheOfficeTab() throws Exception {
        signIn("kim", "olga2024");
        AddSdeskActivity activity = openNewRequestFromTheMainScreen();
        String description = "Не открывается почта " + UUID.randomUUID();
        field(activity, R.id.et_title).setText("Почта");
        field(activity, R.id.et_category).setText("Программы");
        field(activity, R.id.et_content).setText(description);
        field(activity, R.id.et_address).setText("каб. 210");
        field(activity, R.id.et_phone).setText("+7 777 000 00 00");
        click(activity.findViewById(R.id.btn_add));

        waitFor(activity::isFinishing);
        TasksData.SdeskRequest r = request(description);
        // The form has no author field, so the author code comes from the signed-in session.
        assertEquals("100006", r.authorCode);
        assertEquals("Почта", r.title);
        assertEquals("Программы", r.category);
        assertEquals("каб. 210", r.address);
        assertEquals("+7 777 000 00 00", r.phone);
    }

    /**
     * Only the description and phone are filled in. The checks run right after the click, with no
     * waiting, so the address check must reject the form before any call to the server. The
     * stored-request lookup then confirms that nothing reached the backend.
     */
    @Test
    public void requestWithoutAnAddressIsNotSent() throws Exception {
        signIn("kim", "olga2024");
        AddSdeskActivity activity = openNewRequestFromTheMainScreen();
        String description = "Нет адреса " + UUID.randomUUID();
        field(activity, R.id.et_content).setText(description);
        field(activity, R.id.et_phone).setText("+7 777 000 00 00");
        click(activity.findViewById(R.id.btn_add));

        assertEquals("Заполните поле", field(activity, R.id.et_address).getError().toString());
        assertNull(field(activity, R.id.et_content).getError());
        assertFalse(activity.isFinishing());
        assertNull(request(description));
    }

    /**
     * Returns the view of the pager's fragment at that index. The view is null until the pager has
     * created that page, which is why the caller's wait checks it for null before looking for
     * text. Index 0 is the tasks list and index 1 the requests list.
     */
    private static View page(TasksSdeskActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        return ((TasksServicesFragment) ((bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter) pager.getAdapter())
                .getItem(index)).getView();
    }

    @Test
    public void myTasksAndRequestsAreListedAndATaskOpens() throws Exception {
        signIn("ivanova", "anna2024");
        // Writes a request authored by the signed-in account straight into the store before the
        // screen opens, so the requests page has an entry of this test's own to list.
        TasksData.SdeskRequest mine = new TasksData.SdeskRequest();
        mine.authorCode = "100002";
        mine.title = "Пропуск для гостя " + UUID.randomUUID();
        data().addSdeskRequest(mine);

        TasksSdeskActivity activity = Robolectric.buildActivity(TasksSdeskActivity.class,
                TasksSdeskActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Both pages load on their own, so the test waits until each one exists and shows its
        // expected text before asserting anything.
        waitFor(() -> page(activity, 0) != null && shows(page(activity, 0), "Подготовить отчёт о пилоте")
                && page(activity, 1) != null && shows(page(activity, 1), mine.title));
        assertTrue(shows(page(activity, 0), "Статус: Выполнена"));
        assertFalse(shows(page(activity, 1), "Не работает принтер"));

        RecyclerView tasks = page(activity, 0).findViewById(R.id.recycler_view);
        // Taps the content area of the first row in the tasks list; the intent it starts must open
        // the task card.
        click(tasks.getChildAt(0).findViewById(R.id.ll_content));
        assertEquals(TaskInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskCardShowsTheTask() throws Exception {
        signIn("ivanova", "anna2024");
        // Opens the card for the seeded task id directly. Its fields are filled only after the
        // server answers, so the test waits for a non-empty title first.
        TaskInfoActivity activity = Robolectric.buildActivity(TaskInfoActivity.class,
                TaskInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "task-1", false)).setup().get();

        waitFor(() -> activity.et_title.getText().length() > 0);
        assertEquals("Подготовить отчёт о пилоте", activity.et_title.getText().toString());
        assertEquals("№00001", activity.tv_number.getText().toString());
        assertEquals("Выполнена", activity.status.getText().toString());
        assertEquals("Иванова Анна Сергеевна", activity.et_performer.getText().toString());
        assertEquals("На исполнение", activity.et_task_type.getText().toString());
        assertEquals("20.12.2026 18:00", activity.et_end_date.getText().toString());
        // Participant tags are read in layout order, so the assertions also fix the order in which
        // they are shown.
        List<String> tags = texts(activity.participants_layout);
        assertEquals(2, tags.size());
        assertEquals("Петров Игорь Викторович", tags.get(0));
        assertEquals("Нурланов Ерлан Маратович", tags.get(1));
    }
}
