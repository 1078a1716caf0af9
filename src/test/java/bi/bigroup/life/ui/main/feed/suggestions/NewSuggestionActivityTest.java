/*
 * Robolectric tests of the new-suggestion screen against a stub server. Each test signs in, builds
 * the main screen, taps its suggestion button and builds the new screen from the intent that tap
 * started. Images are chosen by answering the album picker's result request with an images list.
 * Tags come from the field's suggestion list or are typed and added. The add button then either
 * sends or refuses. The tests check the kept suggestion and file streams, the error and toast of
 * each refused step, or the permission rationale when storage access is not granted.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import bi.bigroup.life.R;
import bi.bigroup.life.stub.Store;
import bi.bigroup.life.stub.Streams;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.stub.SuggestionsApi;
import bi.bigroup.life.ui.main.MainActivity;
import in.myinnos.awesomeimagepicker.activities.AlbumSelectActivity;
import in.myinnos.awesomeimagepicker.models.Image;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.pictureFile;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSuggestionActivityTest {

    /** Opens the screen the way the main screen's suggestion button does. */
    private NewSuggestionActivity openFromMainScreen() {
        // Builds the main screen fully, so its suggestion button is laid out and clickable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.fbn_suggestion));
        // Robolectric records the started intent instead of starting it, and the screen is built
        // from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewSuggestionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewSuggestionActivity.class, intent).setup().get();
    }

    /** Taps the image button and answers the album picker with the files, as the picker would. */
    private void pick(NewSuggestionActivity activity, int button, File... files) {
        click(activity.findViewById(button));
        // The tap must have asked the album picker for a result; the reply below is delivered as
        // that result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        for (File f : files) images.add(new Image(f.getPath()));
        // Replies RESULT_OK with the images under the "images" key, one Image per file path in the
        // order given.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
    }

    /** Types the start of a known tag and taps it in the list under the field. */
    private void pickTag(NewSuggestionActivity activity, String start, String tag) {
        // Setting the text filters the field's adapter to the known tags that match the start.
        activity.et_tags.setText(start);
        ListAdapter known = activity.et_tags.getAdapter();
        for (int i = 0; i < known.getCount(); i++) {
            // Calls the field's item-click listener with the matching position, as a tap on that
            // entry would; no views are passed and the position doubles as the id.
            if (tag.equals(known.getItem(i))) activity.et_tags.getOnItemClickListener().onItemClick(null, null, i, i);
        }
    }

    private void typeTag(NewSuggestionActivity activity, String tag) {
        ((AutoCompleteTextView) activity.findViewById(R.id.et_tags)).setText(tag);
        click(activity.findViewById(R.id.btn_add_new_tag));
    }

    @Test
    public void suggestionWithCoverImagesAndTagsIsKeptByTheServer() throws Exception {
        StubServer server = signIn("kim", "olga2024");
        // Grants storage permission so the image buttons open the picker rather than the rationale
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewSuggestionActivity activity = openFromMainScreen();
        // Waits for the known tags so that the tag picked below is in the list.
        waitFor(() -> activity.et_tags.getAdapter().getCount() > 0);

        activity.et_title.setText("Велопарковка у офиса");
        activity.et_content.setText("Поставить стойки для велосипедов\nу главного входа");
        // The single-image button sets the cover, and the multiple-image button adds secondary
        // images, two here.
        pick(activity, R.id.img_single, pictureFile("cover.png", new byte[]{1, 2, 3}));
        pick(activity, R.id.img_multiple, pictureFile("a.png", new byte[]{4}), pictureFile("b.png", new byte[]{5, 6}));
        assertEquals(2, activity.recycler_view.getAdapter().getItemCount());
        pickTag(activity, "Оф", "Офис");
        typeTag(activity, "Экология");
        click(activity.findViewById(R.id.btn_add));

        // Sending finishes the screen and toasts the success string.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.success_response), ShadowToast.getTextOfLatestToast());
        java.util.List<SuggestionsApi.Suggestion> all = SuggestionsApi.state(server.getStore()).list();
        // The suggestion just sent is the last one in the stub's list.
        SuggestionsApi.Suggestion kept = all.get(all.size() - 1);
        assertEquals("Велопарковка у офиса", kept.title);
        // The line break in the content is sent as <br>.
        assertEquals("Поставить стойки для велосипедов<br>у главного входа", kept.content);
        assertEquals("Ким Ольга Владимировна", kept.authorName);
        Store store = server.getStore();
        assertArrayEquals(new byte[]{1, 2, 3}, Streams.of(store).get(kept.imageStreamId).bytes);
        assertEquals(2, kept.secondaryImages.size());
        // Secondary images keep their pick order, so the second one holds b.png's two bytes.
        assertArrayEquals(new byte[]{5, 6}, Streams.of(store).get(kept.secondaryImages.get(1).imageStreamId).bytes);
        // The known tag picked from the list is sent first, with its id, and the typed tag follows
        // it.
        assertEquals("tag-1", kept.tags.get(0).nsiTagId);
        assertEquals(Arrays.asList("Офис", "Экология"), Arrays.asList(kept.tags.get(0).name, kept.tags.get(1).name));
    }

    @Test
    public void titleContentAndTagsAreCheckedBeforeSending() throws Exception {
        StubServer server = signIn("petrov", "igor2024");
        NewSuggestionActivity activity = openFromMainScreen();
        // The known tags first: a tag field emptied before they arrive keeps its filtered, empty list.
        waitFor(() -> activity.et_tags.getAdapter().getCount() > 0);
        // The count before any attempt; a send would raise it.
        int before = SuggestionsApi.state(server.getStore()).list().size();

        click(activity.findViewById(R.id.btn_add));
        // Each press stops at the first missing field, in the order title, content, then tag.
        assertEquals(activity.getString(R.string.field_error), activity.et_title.getError().toString());

        activity.et_title.setText("Кофе на этаже");
        click(activity.findViewById(R.id.btn_add));
        assertEquals(activity.getString(R.string.field_error), activity.et_content.getError().toString());

        activity.et_content.setText("Поставить кофемашину");
        click(activity.findViewById(R.id.btn_add));
        assertEquals(activity.getString(R.string.please_select_tag), ShadowToast.getTextOfLatestToast());

        // An empty typed tag is refused with the field-error toast, and a tag that is already
        // known is refused as existing.
        typeTag(activity, "");
        assertEquals(activity.getString(R.string.field_error), ShadowToast.getTextOfLatestToast());
        typeTag(activity, "IT");
        assertEquals(activity.getString(R.string.tag_already_exist), ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        // No send began: the progress indicator stays hidden and the list count is unchanged.
        assertEquals(View.GONE, activity.pb_indicator_transparent.getVisibility());
        assertEquals(before, SuggestionsApi.state(server.getStore()).list().size());
    }

    @Test
    public void withoutStoragePermissionTheRationaleLeadsToTheRequest() {
        signIn("nurlanov", "erlan2024");
        NewSuggestionActivity activity = openFromMainScreen();

        // Storage is not granted, so the tap shows the rationale dialog instead of the picker.
        click(activity.findViewById(R.id.img_multiple));

        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button requests the storage permission with request code 4000.
        assertEquals(4000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
