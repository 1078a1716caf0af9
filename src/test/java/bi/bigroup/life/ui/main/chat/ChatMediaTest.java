/*
 * Follows one uploaded picture from a direct chat to the picture viewer. The peer sends a text to
 * create the chat, then uploads a file into that chat through ChatPeerUpload. The test walks from
 * the chat page to the contact details, the media grid and the viewer, building each screen from
 * the intent the previous one started. The expected file URL is built from the configured media
 * base URL and the uploaded message's file id, and is checked in the grid's and the viewer's
 * extras.
 */
package bi.bigroup.life.ui.main.chat;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.chat.chats.GridGalleryChatMediaActivity;
import bi.bigroup.life.ui.main.chat.contact_details.ChatContactDetailsActivity;
import bi.bigroup.life.config.BiGroupConfig;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pictures shared in a chat, from the chat page's header through the contact's details
 * to the media grid and the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {

    /**
     * Shares the signed-in user's id with ChatPageTest.
     */
    private static final String KIM = ChatPageTest.KIM;

    private ChatPeer anna;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        main = ChatSession.signIn("kim", "olga2024");
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    @Test
    public void sharedPicturesOpenFromTheContactsDetails() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Фото с объекта", "clientMessageId", "media-1"));
        // The chat must exist locally, because its id is needed for the upload.
        waitFor(() -> message("Фото с объекта") != null);
        // The upload is addressed by chat id under "contactId", with a three-byte body.
        ChatPeerUpload.upload("ivanova", json("contactId", message("Фото с объекта").getChatId()), "object.jpg", new byte[]{1, 2, 3});
        ChatPageActivity page = openChatOf(main, "Фото с объекта");
        // The picture arrives as a message whose file info carries the uploaded file name;
        // picture() returns null until then.
        waitFor(() -> picture("object.jpg") != null);
        // For a file id "f1" this gives the media base URL followed by "/files/f1".
        String url = BiGroupConfig.CHAT_MEDIA_URL + "/files/" + picture("object.jpg").getFileInfo().getId();

        // Tapping the toolbar of a direct chat opens the contact's details.
        click(page.findViewById(R.id.toolbar));
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        // buildActivity(...).setup() runs the activity through create, start and resume.
        ChatContactDetailsActivity contact = Robolectric.buildActivity(ChatContactDetailsActivity.class, details).setup().get();
        TextView media = contact.findViewById(R.id.tv_media);
        // The media label ends with the count of shared pictures, here one.
        waitFor(() -> media.getText().toString().endsWith(": 1"));

        click(media);
        Intent grid = shadowOf(contact).getNextStartedActivity();
        assertEquals(GridGalleryChatMediaActivity.class.getName(), grid.getComponent().getClassName());
        // The grid receives the picture URLs under "array", one per picture.
        ArrayList<String> urls = grid.getStringArrayListExtra("array");
        assertEquals(1, urls.size());
        assertEquals(url, urls.get(0));
        GridGalleryChatMediaActivity gallery = Robolectric.buildActivity(GridGalleryChatMediaActivity.class, grid).setup().get();
        RecyclerView cells = gallery.findViewById(R.id.grid_recycler);
        // The grid is measured and laid out at a fixed size so its cells become children that can
        // be clicked.
        cells.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 480, 800);
        assertEquals(1, cells.getChildCount());

        click(cells.getChildAt(0));
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryReviewActivity.class.getName(), viewer.getComponent().getClassName());
        GalleryReviewActivity review = Robolectric.buildActivity(GalleryReviewActivity.class, viewer).setup().get();
        ViewPager pager = review.findViewById(R.id.pager);
        // The viewer's pager has one page per image URL.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(viewer.getStringArrayListExtra("images").contains(url));
    }

    /**
     * Scans every local message for a file with the given name. It returns null while none has
     * arrived, which lets waitFor poll it.
     */
    private static BiMessage picture(String name) {
        for (BiMessage m : bi.bigroup.life.BiGroupApp.getDatabase().biMessageDao().getAllMessages().blockingFirst()) {
            if (m.getFileInfo() != null && name.equals(m.getFileInfo().getFilename())) return m;
        }
        return null;
    }
}
