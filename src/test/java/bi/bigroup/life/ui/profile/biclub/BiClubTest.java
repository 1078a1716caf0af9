/*
 * Robolectric tests of the BI Club screens: each test starts StubBackend and signs in, then builds
 * ProfileActivity on its club tab, a partner's details activity or the partner page, and checks
 * what the views show and which intents are started. openClub locates the partner list and waits
 * for the first load, and settle drains the main looper while requests on other threads finish.
 * The expected texts and counts depend on the backend's fixed data, such as three partners, four
 * categories and three cities.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.profile.ProfileActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BiClubTest {

    @Before
    public void setUp() {
        // The backend must be running, with its URLs set as system properties, before signIn makes
        // its first request.
        StubBackend.start();
        signIn("ivanova", "anna2024");
    }

    /** The club tab of the profile, as the menu's BI Club row opens it, with the partners loaded. */
    private static ProfileActivity openClub(RecyclerView[] list) throws Exception {
        // list is a one-element array so the method can hand back both the activity and the list,
        // and so the waitFor lambdas can read the list through a final variable.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getIntent(RuntimeEnvironment.getApplication(), ProfileActivity.TAB_BI_CLUB)).setup().get();
        // findViewById returns the first match in a depth-first search, so looking only under the
        // category spinner's grandparent picks the list next to that spinner rather than any other
        // view with the same id.
        list[0] = (RecyclerView) ((View) profile.findViewById(R.id.spinner).getParent().getParent()).findViewById(R.id.recycler_view);
        // Three items is the unfiltered partner list.
        waitFor(() -> list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3);
        return profile;
    }

    /** Lets the main thread and the requests in flight run for half a second. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idling and a 50 ms sleep give about half a second; idling in each round
        // runs callbacks that finished requests have posted to the main thread.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Partners filtered by category and city; a filter with no partner hides the list. */
    @Test
    public void partnersAreFilteredByCategoryAndCity() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        ProfileActivity profile = openClub(list);
        Spinner categories = profile.findViewById(R.id.spinner);
        Spinner cities = profile.findViewById(R.id.spinner_cities);
        waitFor(() -> categories.getCount() == 4 && cities.getCount() == 3);
        // The spinners' first selection ("Все") reloads the list too; let those loads end first.
        settle();
        waitFor(() -> list[0].getAdapter().getItemCount() == 3);

        // Category 2 leaves only the clinic.
        categories.setSelection(2);
        waitFor(() -> list[0].getAdapter().getItemCount() == 1);
        // The adapter count changes before the RecyclerView lays out its row, so wait for the
        // child too before reading its text.
        waitFor(() -> list[0].getChildCount() == 1);
        assertEquals("Клиника «Здоровье+»", ((TextView) list[0].getChildAt(0).findViewById(R.id.tv_partners_name)).getText().toString());

        // Lets the previous filter's request finish so its late response cannot replace the next
        // result.
        settle();
        categories.setSelection(3);
        // The count is already 1 from the previous filter, so the name check is what shows that
        // the new filter's result has arrived.
        waitFor(() -> list[0].getAdapter().getItemCount() == 1
                && "Фитнес-клуб «Пульс»".contentEquals(((TextView) list[0].getChildAt(0).findViewById(R.id.tv_partners_name)).getText()));
        settle();
        // Category 3 together with city 1 matches no partner, so the list is hidden instead of
        // shown empty.
        cities.setSelection(1);
        waitFor(() -> list[0].getVisibility() == View.GONE);
    }

    /** My club card is shown as a QR code. */
    @Test
    public void clubCardIsAQrCode() throws Exception {
        ProfileActivity profile = openClub(new RecyclerView[1]);
        ImageView card = profile.findViewById(R.id.iv_qr_code);
        waitFor(() -> card.getDrawable() instanceof BitmapDrawable);
        // 500 pixels is the width at which the card's bitmap is generated.
        assertEquals(500, ((BitmapDrawable) card.getDrawable()).getBitmap().getWidth());
    }

    /** A partner row opens its details, loaded from the server. */
    @Test
    public void partnerRowOpensItsDetails() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        ProfileActivity profile = openClub(list);
        // At least two rows, because the second row is clicked.
        waitFor(() -> list[0].getChildCount() >= 2);
        click(list[0].getChildAt(1).findViewById(R.id.rl_content));
        // Robolectric records the started intent without launching it, so the details activity is
        // built from it by hand below.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(BIClubDetailsActivity.class.getName(), intent.getComponent().getClassName());

        BIClubDetailsActivity details = Robolectric.buildActivity(BIClubDetailsActivity.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tv_username);
        waitFor(() -> "Клиника «Здоровье+»".contentEquals(name.getText()));
        assertEquals("15%", ((TextView) details.findViewById(R.id.bi_discount)).getText().toString());
        // Each city is followed by a newline, including the last one.
        assertEquals("Астана\nАлматы\n", ((TextView) details.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("Здоровье", ((TextView) details.findViewById(R.id.tv_service)).getText().toString());

        click(details.findViewById(R.id.tv_web_site));
        // The site is opened as a view intent, so only its data URI is checked.
        assertEquals(Uri.parse("https://zdorovie.example"), shadowOf(details).getNextStartedActivity().getData());
    }

    /** The partner page with its map loads the app's map page; closing it goes to the main screen. */
    @Test
    public void partnerPageLoadsTheMapAndClosesToTheMainScreen() throws Exception {
        // The partner is built in code and passed in the intent, so this page needs no server
        // request.
        BiCLubPartners partner = new BiCLubPartners();
        partner.id = "p-1";
        partner.name = "Кофейня «Зерно»";
        partner.organization = "ТОО «Зерно»";
        partner.discount = "10";
        partner.cities = "Астана";
        partner.web = "zerno.example";
        BiClubPartnerDetailsActivity page = Robolectric.buildActivity(BiClubPartnerDetailsActivity.class,
                BiClubPartnerDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), partner)).setup().get();

        assertEquals("file:///android_asset/map_api.html", shadowOf((WebView) page.findViewById(R.id.imageView5)).getLastLoadedUrl());
        // A discount of "10" is shown as "-10%".
        assertEquals("-10%", ((TextView) page.findViewById(R.id.tv_subhead_top)).getText().toString());
        // This field shows the organization, not the partner's name.
        assertEquals("ТОО «Зерно»", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());

        click(page.findViewById(R.id.img_close));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The club's info offers a call, which opens the dialer with the club's number. */
    @Test
    public void clubInfoCallsTheClub() throws Exception {
        ProfileActivity profile = openClub(new RecyclerView[1]);
        click(profile.findViewById(R.id.qustion));
        // The info dialog is the latest one shown; its positive button is the call action.
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        click(info.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+77172555000"), dial.getData());
    }
}
