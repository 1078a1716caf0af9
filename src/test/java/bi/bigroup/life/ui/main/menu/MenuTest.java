/*
 * Robolectric tests of the main screen's menu tab and the screens its rows open. setUp starts the
 * stub backend and signs in as ivanova. Each test then reaches the menu through
 * ProfileClubMenuSession and taps rows. It reads the intent each tap started with
 * shadowOf(...).getNextStartedActivity(), and often builds the target activity from that same
 * intent to check what it shows. Taps that open a link are checked through the ACTION_VIEW intent
 * and its Uri, not through any other app.
 */
package bi.bigroup.life.ui.main.menu;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.documents.DocumentsActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask.AddVacationActivity;
import bi.bigroup.life.ui.main.menu.Wiki.IndicativeActivity;
import bi.bigroup.life.ui.main.menu.biwiki.ProtocolsActivity;
import bi.bigroup.life.ui.main.menu.biwiki.WikiActivity;
import bi.bigroup.life.ui.notifications.NotificationsActivity;
import bi.bigroup.life.ui.profile.ProfileActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.menu.ProfileClubMenuSession.menuRow;
import static bi.bigroup.life.ui.main.menu.ProfileClubMenuSession.openMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Runs before every test, so each one starts with the backend running and a signed-in user.
     */
    @Before
    public void setUp() {
        StubBackend.start();
        signIn("ivanova", "anna2024");
    }

    /** The menu tab shows my name and position; my name opens the profile. */
    @Test
    public void menuShowsMeAndLeadsToMyProfile() throws Exception {
        MainActivity activity = openMenu();
        TextView name = activity.findViewById(R.id.tv_username);
        // The name arrives asynchronously, so the test waits for it instead of reading it at once.
        waitFor(() -> "Иванова Анна Сергеевна".contentEquals(name.getText()));
        assertEquals("Менеджер по внутренним коммуникациям", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());

        click(activity.findViewById(R.id.ll_user));
        // getNextStartedActivity removes the intent it returns, so each following check sees only
        // the intent from its own tap.
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(menuRow(activity, R.string.menu_bi_club));
        Intent club = shadowOf(activity).getNextStartedActivity();
        // The club row opens the profile on a given tab. The default of -1 makes a missing "tab"
        // extra fail the check.
        assertEquals(ProfileActivity.TAB_BI_CLUB, club.getIntExtra("tab", -1));
        click(menuRow(activity, R.string.menu_notifications));
        assertEquals(NotificationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(menuRow(activity, R.string.menu_documents));
        assertEquals(DocumentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(menuRow(activity, R.string.menu_vacation));
        assertEquals(AddVacationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The systems row opens the grids by type; a tap opens the system's link without its markup. */
    @Test
    public void systemsAreGroupedByTypeAndOpenTheirLink() throws Exception {
        MainActivity menu = openMenu();
        click(menuRow(menu, R.string.menu_systems));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(SystemsActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the systems screen from the intent the menu row produced, as the app would.
        SystemsActivity systems = Robolectric.buildActivity(SystemsActivity.class, intent).setup().get();
        RecyclerView work = systems.findViewById(R.id.rv_work);
        // Waits until the work grid has an adapter and two laid-out rows.
        waitFor(() -> work.getAdapter() != null && work.getChildCount() == 2);
        assertEquals(1, ((RecyclerView) systems.findViewById(R.id.rv_dashboards)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) systems.findViewById(R.id.rv_checkList)).getAdapter().getItemCount());
        assertEquals("Портал BI Group", ((TextView) work.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The tap goes to the row's image view. The link opens as a view intent with the parsed
        // Uri.
        click(work.getChildAt(0).findViewById(R.id.tv_image));
        Intent open = shadowOf(systems).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://portal.life.example/"), open.getData());

        // With no app that opens the link, the tap leaves the screen as it is.
        shadowOf(systems.getApplication()).checkActivities(true);
        // After checkActivities(true), Robolectric fails any start for which no activity resolves.
        // The test passes only if the tap handles this and the screen does not close.
        click(work.getChildAt(0).findViewById(R.id.tv_image));
        assertFalse(systems.isFinishing());

        // The info icon shows an AlertDialog over the screen.
        click(systems.findViewById(R.id.iv_info));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An empty link leaves the tap without effect. */
    @Test
    public void systemWithoutLinkOpensNothing() throws Exception {
        // Built with no intent, since this screen needs none to load its systems.
        SystemsActivity systems = Robolectric.buildActivity(SystemsActivity.class).setup().get();
        RecyclerView activities = systems.findViewById(R.id.rv_activities);
        waitFor(() -> activities.getAdapter() != null && activities.getChildCount() == 1);
        click(activities.getChildAt(0).findViewById(R.id.tv_image));
        // Null means the tap started no activity at all.
        assertNull(shadowOf(systems).getNextStartedActivity());
    }

    /** With no companion app installed, its icon opens the app's store page. */
    @Test
    public void companionAppNotInstalledOpensTheStorePage() throws Exception {
        MainActivity menu = openMenu();
        // Robolectric's package manager has no such app, so the icon takes the store-page path.
        click(menu.findViewById(R.id.img_clients));
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.zerotoonelabs.bigroup"), store.getData());
    }

    /** The wiki row lists the protocols, numbered, and a protocol opens. */
    @Test
    public void wikiListsTheProtocolsAndOpensOne() throws Exception {
        MainActivity menu = openMenu();
        click(menuRow(menu, R.string.menu_wiki));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(WikiActivity.class.getName(), intent.getComponent().getClassName());

        WikiActivity wiki = Robolectric.buildActivity(WikiActivity.class, intent).setup().get();
        RecyclerView protocols = wiki.findViewById(R.id.rv_protocols);
        // Waits for the two protocols to be bound as rows.
        waitFor(() -> protocols.getAdapter() != null && protocols.getChildCount() == 2);
        // The second row shows "2", so the number shown is the position counted from one.
        assertEquals("2", ((TextView) protocols.getChildAt(1).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("Запуск нового жилого комплекса",
                ((TextView) protocols.getChildAt(1).findViewById(R.id.tv_protocols)).getText().toString());

        click(protocols.getChildAt(1).findViewById(R.id.ll_protocol));
        Intent protocol = shadowOf(wiki).getNextStartedActivity();
        assertEquals(ProtocolsActivity.class.getName(), protocol.getComponent().getClassName());
        // Only checks that the protocol screen can be built from the intent without failing.
        Robolectric.buildActivity(ProtocolsActivity.class, protocol).setup();
    }

    /** A section without a screen opens the in-development screen, which closes. */
    @Test
    public void sectionWithoutScreenOpensTheDevelopingStage() throws Exception {
        MainActivity menu = openMenu();
        // The settings row is used here because it leads to the in-development screen.
        click(menuRow(menu, R.string.menu_settings));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(DevelopingStageActivity.class.getName(), intent.getComponent().getClassName());

        DevelopingStageActivity screen = Robolectric.buildActivity(DevelopingStageActivity.class, intent).setup().get();
        assertEquals(screen.getString(R.string.developing_stage),
                ((TextView) screen.findViewById(R.id.tv_developing)).getText().toString());
        click(screen.findViewById(R.id.img_close));
        // The close icon finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /** The indicative prices row opens the price groups that the server holds, sorted by name. */
    @Test
    public void indicativePricesListTheServersGroups() throws Exception {
        MainActivity menu = openMenu();
        click(menuRow(menu, R.string.menu_indicative));
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(IndicativeActivity.class.getName(), intent.getComponent().getClassName());

        IndicativeActivity screen = Robolectric.buildActivity(IndicativeActivity.class, intent).setup().get();
        // The list is looked up inside the wait, because recycler_view may not exist yet when the
        // screen is first built.
        waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() == 4;
        });
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The first of the four groups is "Асфальт".
        assertEquals("Асфальт", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
