/*
 * Robolectric tests of the profile screen against the stub backend. openProfile signs in, builds
 * ProfileActivity, and waits until the surname view shows the store's full name for that login,
 * which marks the profile as loaded. Tests edit through dialogs and pickers. They then check the
 * store's Employee object or avatar directly, since those are the records the server keeps.
 * Reopening the profile confirms that edits come back from the server.
 */
package bi.bigroup.life.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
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
import java.io.FileOutputStream;

import bi.bigroup.life.R;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.Employee;
import bi.bigroup.life.stub.Json;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.shows;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.menu.ProfileClubMenuSession.openMenu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Bytes written as the picked photo. The server must keep them unchanged and label them
     * image/png.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D};

    private StubServer server;

    @Before
    public void setUp() {
        // Each test signs in itself, so setUp only starts the backend.
        server = StubBackend.start();
    }

    private ProfileActivity openProfile(String login, String password) throws Exception {
        signIn(login, password);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.getIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        TextView surname = activity.findViewById(R.id.tv_surname);
        // Compares with the full name the store holds for the login, so it works for any user
        // passed in.
        waitFor(() -> server.getStore().findByLogin(login).getFullname().contentEquals(surname.getText()));
        return activity;
    }

    private static AlertDialog latestDialog() {
        // Only valid once an AlertDialog is showing, or the cast fails.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** My name in the menu opens my profile: my card, and each section with my data from the server. */
    @Test
    public void profileShowsMyData() throws Exception {
        signIn("petrov", "igor2024");
        MainActivity menu = openMenu();
        click(menu.findViewById(R.id.ll_user));
        // The profile is reached from the menu's user row, not from its intent factory.
        ProfileActivity profile = openStarted(menu, ProfileActivity.class);
        TextView surname = profile.findViewById(R.id.tv_surname);
        waitFor(() -> "Петров Игорь Викторович".contentEquals(surname.getText()));
        assertEquals("Инженер по бережливому производству", ((TextView) profile.findViewById(R.id.tv_specialty)).getText().toString());
        Employee me = server.getStore().findByLogin("petrov");

        // Each section is expanded by tapping its header before its content is checked.
        click(profile.findViewById(R.id.ll_extra_info_personal));
        View personal = profile.findViewById(R.id.exp_layout_personal);
        for (String shown : new String[]{me.iin, me.familyStatus, me.gender, me.childrenQuantity, me.address}) {
            assertTrue(shown, shows(personal, shown));
        }
        click(profile.findViewById(R.id.ll_extra_info_work_exp));
        // Expanding the work section swaps its two indicator views.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.work_up).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.work_down).getVisibility());
        assertTrue(shows(profile.findViewById(R.id.exp_layout_work_exp), me.totalExperience));
        assertEquals("Сейткали Арман Нурланович", ((TextView) profile.findViewById(R.id.tv_adm_chief)).getText().toString());
        click(profile.findViewById(R.id.ll_extra_info_medical));
        assertTrue(shows(profile.findViewById(R.id.exp_layout_medical), me.lastMedicalExamination));
        assertTrue(shows(profile.findViewById(R.id.exp_layout_medical), me.nextMedicalExamination));
        click(profile.findViewById(R.id.ll_extra_info_education));
        // Education and movement are waited for, unlike the sections above, as their data appears
        // only after the tap.
        waitFor(() -> shows(profile.findViewById(R.id.exp_layout_education), me.educations.get(0).institutionName));
        click(profile.findViewById(R.id.ll_extra_info_movement));
        waitFor(() -> shows(profile.findViewById(R.id.exp_layout_movement), me.movements.get(0).position)
                && shows(profile.findViewById(R.id.exp_layout_movement), me.movements.get(1).position));
    }

    /** New sizes, height and dream education are kept by the server. */
    @Test
    public void editedSizesAndDreamEducationAreKept() throws Exception {
        ProfileActivity profile = openProfile("kim", "olga2024");
        Employee me = server.getStore().findByLogin("kim");

        click(profile.findViewById(R.id.edit_sizes));
        AlertDialog sizes = latestDialog();
        ((EditText) sizes.findViewById(R.id.et_tshirt)).setText("M");
        ((EditText) sizes.findViewById(R.id.et_shoes)).setText("38");
        ((EditText) sizes.findViewById(R.id.et_height)).setText("165");
        click(sizes.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits on the server's record rather than on the screen.
        waitFor(() -> "M".equals(me.tshirtSize));
        assertEquals("38", me.shoesSize);
        assertEquals("165", me.height);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The success toast follows the saved sizes.
        assertEquals(profile.getString(R.string.success_response), ShadowToast.getTextOfLatestToast());

        click(profile.findViewById(R.id.edit_dream_edu));
        AlertDialog dream = latestDialog();
        ((EditText) dream.findViewById(R.id.et_dream_edu)).setText("MBA");
        click(dream.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "MBA".equals(me.dreamingEducation));
        // Saving the dream education leaves the saved sizes as they were.
        assertEquals("M", me.tshirtSize);

        // A fresh screen reads the sizes back from the server. The three values fill the
        // profile_sizes_value format.
        ProfileActivity reopened = openProfile("kim", "olga2024");
        TextView sizesShown = reopened.findViewById(R.id.tv_clothes_size);
        waitFor(() -> reopened.getString(R.string.profile_sizes_value, "M", "38", "165").contentEquals(sizesShown.getText()));
    }

    /** A sports hobby picked from the dictionaries is kept and comes back on the profile; deleting it removes it. */
    @Test
    public void sportsHobbyIsAddedAndDeleted() throws Exception {
        ProfileActivity profile = openProfile("nurlanov", "erlan2024");
        Employee me = server.getStore().findByLogin("nurlanov");

        click(profile.findViewById(R.id.iv_add_hobby));
        // Waits until the hobby dialog exists and shows its type spinner.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && latestDialog().findViewById(R.id.sp_hobby_type) != null);
        AlertDialog form = latestDialog();
        Spinner types = form.findViewById(R.id.sp_hobby_type);
        // The type list offers three entries. Index 1 gives "Плавание", and index 1 of the level
        // list gives "Разряд".
        assertEquals(3, types.getCount());
        types.setSelection(1);
        ((Spinner) form.findViewById(R.id.sp_hobby_level)).setSelection(1);
        click(form.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> me.hobbies.size() == 1);
        Json.Hobby kept = me.hobbies.get(0);
        assertEquals("Плавание", kept.type);
        assertEquals("Разряд", kept.level);

        click(profile.findViewById(R.id.ll_extra_info_hobby));
        RecyclerView hobbies = profile.findViewById(R.id.recycler_view_hobby);
        waitFor(() -> hobbies.getChildCount() == 1);
        // The row label joins type and level with a space.
        assertEquals("Плавание Разряд", ((TextView) hobbies.getChildAt(0).findViewById(R.id.lable)).getText().toString());
        click(hobbies.getChildAt(0).findViewById(R.id.iv_delete_lable));
        // Deleting the row removes the hobby from the server as well.
        waitFor(() -> me.hobbies.isEmpty());
    }

    /** A picked photo becomes my avatar on the server; a file that is no picture is refused with a toast. */
    @Test
    public void photoIsStoredAndANonPictureIsRefused() throws Exception {
        // Granted because the photo is read from a local file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = openProfile("akhmetova", "dinara2024");
        click(profile.findViewById(R.id.img_edit_image));
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker asks for images of any subtype.
        assertEquals("image/*", picker.getType());

        File text = File.createTempFile("note", ".txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        // A text file is returned as the picked photo.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        waitFor(() -> "Фотография не подходит, заполните данные еще раз".equals(ShadowToast.getTextOfLatestToast()));
        // 100003 is akhmetova, the signed-in user. The refused file stores no avatar.
        assertNull(server.getStore().getAvatar("100003"));

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PNG);
        }
        // A second pick needs a new tap, so a fresh picker intent is started.
        click(profile.findViewById(R.id.img_edit_image));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> server.getStore().getAvatar("100003") != null);
        // The stored bytes match the written ones exactly.
        assertArrayEquals(PNG, server.getStore().getAvatar("100003").bytes);
        assertEquals("image/png", server.getStore().getAvatar("100003").contentType);
    }

    /** My avatar opens full-size over the profile and closes again. */
    @Test
    public void avatarOpensFullSize() throws Exception {
        ProfileActivity profile = openProfile("petrov", "igor2024");
        click(profile.findViewById(R.id.img_avatar));
        // The full-size container shows over the profile and is hidden again by the close icon.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_photo_container).getVisibility());
        click(profile.findViewById(R.id.img_full_close));
        assertEquals(View.GONE, profile.findViewById(R.id.user_photo_container).getVisibility());
    }

    /** The plans under their headers, the advantages as bricks, the results with values. */
    @Test
    public void plansAdvantagesAndResultsTabs() throws Exception {
        ProfileActivity profile = openProfile("ivanova", "anna2024");
        ViewPager pager = profile.findViewById(R.id.pager);

        // Pages by index: 1 plans, 2 advantages, 3 results.
        ViewPagerAdapter tabs = (ViewPagerAdapter) pager.getAdapter();
        pager.setCurrentItem(1);
        // The page is selected before its fragment's view is read.
        RecyclerView plans = tabs.getItem(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        waitFor(() -> plans.getChildCount() > 0);
        assertEquals("Курс деловой переписки", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        RecyclerView advantages = tabs.getItem(2).getView().findViewById(R.id.recycler_view);
        waitFor(() -> advantages.getAdapter().getItemCount() == 2);

        RecyclerView results = tabs.getItem(3).getView().findViewById(R.id.recycler_view);
        // Adapter counts are checked before the results page is shown. Its rows are read only
        // after it is selected.
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(3);
        waitFor(() -> results.getChildCount() == 2);
        // The first result's value is shown as "87%".
        assertEquals("87%", ((TextView) results.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }
}
