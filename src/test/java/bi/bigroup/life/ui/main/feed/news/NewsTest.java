/*
 * Robolectric tests of the news screens. The detail screen shows the title, text, tags and
 * comments, and a posted comment is kept by the server. The press service user, ivanova, publishes
 * and edits news, including a cover that goes through the cropper. A form without a title or tags
 * is never sent. Each result is checked against the server through FeedScreens.api() as well as on
 * screen.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.Screens;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.host.StubBackend;
import bi.bigroup.life.stub.Streams;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.publication.PublicationActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.api;
import static bi.bigroup.life.ui.main.feed.FeedScreens.layout;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.feed.FeedScreens.publish;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** The newest feed item with that title, as the server holds it. */
    private static News newsTitled(String title) {
        // Searches the first 50 feed items, newest first, and fetches the full news of the first
        // match; the test fails if the title is not among them.
        for (Feed feed : api().getFeed(1, 50).toBlocking().single()) {
            if (title.equals(feed.title)) return api().getNews(feed.id).toBlocking().single();
        }
        throw new AssertionError("no news " + title);
    }

    /**
     * Opens the detail screen through its own intent factory and waits until the title is filled,
     * because the news loads asynchronously.
     */
    private static NewsDetailActivity openNews(String id) throws Exception {
        Intent intent = NewsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), id);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    /**
     * Each comment's text is followed by '|', so a contains check that ends with the bar cannot
     * match a comment whose text only starts with the expected words.
     */
    private static String commentTexts(NewsDetailActivity activity) {
        ListView list = activity.findViewById(R.id.lv_detail);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Comment) texts.append(((Comment) item).text).append('|');
        }
        return texts.toString();
    }

    @Test
    public void newsScreenShowsTheItemWithItsTagsAndComments() throws Exception {
        signIn("kim", "olga2024");
        NewsDetailActivity activity = openNews(newsTitled("День донора в офисе").id);

        assertEquals("День донора в офисе", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("В четверг в главном офисе пройдёт день донора.",
                ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());
        // The screen shows each tag with a leading '#'.
        assertEquals("#Корпоративная жизнь", ((TextView) activity.findViewById(R.id.tv_tags)).getText().toString());
        assertTrue(commentTexts(activity).contains("Отличная инициатива!|"));
        // kim is not the press service, so the edit button stays hidden; the edit test checks that
        // ivanova sees it.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_edit).getVisibility());
    }

    @Test
    public void commentIsKeptByTheServerAndShownOnReload() throws Exception {
        signIn("kim", "olga2024");
        String id = newsTitled("Корпоративный турнир по футболу").id;
        NewsDetailActivity activity = openNews(id);

        TextView field = activity.findViewById(R.id.et_content);
        field.setText("Наш отдел участвует");
        click(activity.findViewById(R.id.img_send_comment));
        waitFor(() -> commentTexts(activity).contains("Наш отдел участвует|"));
        // A sent comment also clears the input field.
        assertEquals("", field.getText().toString());

        // The new comment is the last one on the server, and its author name comes from kim's
        // profile.
        List<Comment> kept = api().getNews(id).toBlocking().single().comments;
        assertEquals("Наш отдел участвует", kept.get(kept.size() - 1).text);
        assertEquals("Ким Ольга Владимировна", kept.get(kept.size() - 1).authorName);
        // A freshly opened screen shows the comment too, so it comes from the server and not only
        // from the list that was already on screen.
        assertTrue(commentTexts(openNews(id)).contains("Наш отдел участвует|"));
    }

    @Test
    public void pressServicePublishesNewsFromTheMainScreenAndItTopsTheFeed() throws Exception {
        signIn("ivanova", "anna2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.fbn_add_news));
        // The intent is peeked and not taken, so that openStarted can still consume it, while it
        // is kept to hand the result back to MainActivity later.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        AddNewsActivity add = openStarted(main, AddNewsActivity.class);

        add.et_title.setText("Новый офис открыт");
        add.et_content.setText("Первая строка\nвторая строка");
        add.et_tags.setText("Офис");
        // The typed tag is committed with iv_add_tag before the form is sent.
        click(add.findViewById(R.id.iv_add_tag));
        click(add.findViewById(R.id.iv_add));
        // The screen finishes once the server has accepted the news.
        waitFor(add::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        News kept = api().getNews(api().getFeed(1, 1).toBlocking().single().get(0).id).toBlocking().single();
        assertEquals("Новый офис открыт", kept.title);
        // A line break in the text reaches the server as <br>.
        assertEquals("Первая строка<br>вторая строка", kept.text);
        assertEquals("Офис", kept.tags.get(0).name);
        assertEquals("Иванова Анна Сергеевна", kept.authorName);

        // Hands the add screen's result to MainActivity the way the system would; the feed must
        // then reload and show the new item first.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitFor(() -> {
            layout(main);
            RecyclerView list = main.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() > 0
                    && "Новый офис открыт".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        });
    }

    /** A cover picked from Pictures/ goes through the cropper (2:1), and the cropped image is sent. */
    @Test
    public void coverPickedFromPicturesIsCroppedAndKeptByTheServer() throws Exception {
        // The permission lets the picker read the device's pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A picture saved to the device's Pictures/, as a camera or gallery app saves it
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "cover.png");
        media.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri picture = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.resetLibraryStatics();
        signIn("ivanova", "anna2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.fbn_add_news));
        AddNewsActivity add = openStarted(main, AddNewsActivity.class);

        // The picker's grid: the gallery tile, then the pictures of the device
        click(add.findViewById(R.id.img_single));
        // The picker fragment is found by its tag, and the first child of its root view is the
        // grid.
        RecyclerView grid = (RecyclerView) ((ViewGroup) add.getSupportFragmentManager().findFragmentByTag("TedBottomPicker").getView()).getChildAt(0);
        layout(grid);
        // Child 0 is the gallery tile, so child 1 is the picture saved above.
        click(grid.getChildAt(1));

        // Picking a picture starts the cropper for a result, so the cropper is built from that
        // same intent.
        ShadowActivity.IntentForResult cropping = shadowOf(add).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        layout(crop);
        // Under the image: Cancel, Crop
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        click(buttons.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The cropped file is read from the cropper's result, so its bytes can be compared with
        // what the server stores.
        File cropped = new File(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath());
        // Hands the cropper's result back to the add screen, which takes the cropped file as its
        // cover.
        shadowOf(add).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        add.et_title.setText("Обложка из галереи");
        add.et_content.setText("Текст");
        add.et_tags.setText("Обложки");
        click(add.findViewById(R.id.iv_add_tag));
        click(add.findViewById(R.id.iv_add));
        waitFor(add::isFinishing);
        News kept = api().getNews(api().getFeed(1, 1).toBlocking().single().get(0).id).toBlocking().single();
        assertEquals("Обложка из галереи", kept.title);
        // The stored bytes are read straight from the stub server's store under the news's image
        // stream id.
        byte[] cover = Streams.of(StubBackend.start().getStore()).get(kept.imageStreamId).bytes;
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), cover);
        Bitmap shown = BitmapFactory.decodeByteArray(cover, 0, cover.length);
        // The cover is exactly the cropped file, and the 2:1 crop gives a width twice the height,
        // while the 400×300 source picture is not 2:1.
        assertEquals(2 * shown.getHeight(), shown.getWidth());
    }

    @Test
    public void newsWithoutTitleOrTagsIsNotSent() throws Exception {
        signIn("ivanova", "anna2024");
        // The newest id is noted so the end of the test can prove that nothing was sent.
        String newest = api().getFeed(1, 1).toBlocking().single().get(0).id;
        AddNewsActivity add = Robolectric.buildActivity(AddNewsActivity.class).setup().get();

        add.et_content.setText("Текст без заголовка");
        click(add.findViewById(R.id.iv_add));
        // An empty title is caught first and shown as an error on the title field.
        assertEquals(add.getString(R.string.field_error), String.valueOf(add.et_title.getError()));

        add.et_title.setText("Заголовок без тегов");
        click(add.findViewById(R.id.iv_add));
        // With a title but no tag, the form shows a toast instead of sending.
        assertEquals(add.getString(R.string.please_select_tag), ShadowToast.getTextOfLatestToast());

        assertTrue(!add.isFinishing());
        // The screen stays open and the feed's newest item is unchanged.
        assertEquals(newest, api().getFeed(1, 1).toBlocking().single().get(0).id);
    }

    @Test
    public void pressServiceEditsNewsFromItsScreen() throws Exception {
        signIn("ivanova", "anna2024");
        publish("Новость до правки");
        News before = newsTitled("Новость до правки");
        NewsDetailActivity detail = openNews(before.id);
        // As the press service, ivanova sees the edit button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_edit).getVisibility());

        click(detail.findViewById(R.id.iv_edit));
        EditNewsActivity edit = openStarted(detail, EditNewsActivity.class);
        assertEquals("Новость до правки", edit.et_title.getText().toString());

        // Saving without a new cover shows image_error, so the edit needs a picture before it can
        // be saved.
        click(edit.findViewById(R.id.iv_save));
        assertEquals(edit.getString(R.string.image_error), ShadowToast.getTextOfLatestToast());

        // Writes a small file to stand in for a picked picture, then calls onActivityResult with
        // the cropper's request code and a crop_result_uri extra, which skips the cropper itself.
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        edit.onActivityResult(com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("crop_result_uri", Uri.fromFile(cover)));
        edit.et_title.setText("Новость после правки");
        edit.et_news_title.setText("Подпись");
        click(edit.findViewById(R.id.iv_save));
        waitFor(edit::isFinishing);

        News after = api().getNews(before.id).toBlocking().single();
        assertEquals("Новость после правки", after.title);
        assertEquals("Подпись", after.imageDescription);
        // A new image stream id shows that the cover was uploaded again.
        assertNotEquals(before.imageStreamId, after.imageStreamId);
    }

    @Test
    public void publicationScreenClosesWithItsButton() {
        signIn("kim", "olga2024");
        PublicationActivity activity = Robolectric.buildActivity(PublicationActivity.class,
                PublicationActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(activity.findViewById(R.id.img_close));
        assertTrue(activity.isFinishing());
    }
}
