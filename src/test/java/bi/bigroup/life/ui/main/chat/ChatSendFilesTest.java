/*
 * Drives the chat page's attachment toolbar and voice recorder as a signed-in user in a direct
 * chat with a peer, and feeds back each picker's result the way the matching system app would.
 * Each test then waits for the peer's socket to report the sent message and compares the bytes the
 * server stored with the bytes that were picked. setUp opens the page through a message the peer
 * sends first. One test holds the server's store lock once an upload has begun, so it can tap the
 * progress ring mid-upload and check that the message is deleted while still marked uploading. A
 * missing gallery file must produce a toast and add no message.
 */
package bi.bigroup.life.ui.main.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import bi.bigroup.life.R;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;
import in.myinnos.awesomeimagepicker.activities.AlbumSelectActivity;
import in.myinnos.awesomeimagepicker.models.Image;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPages.shownTexts;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A file, a gallery picture, a camera photo or a voice message sent from the chat
 * page in chunks over the socket, as Ким Ольга to Иванова Анна; the pickers' results are what
 * the system apps return.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSendFilesTest {

    private static final String KIM = ChatPageTest.KIM;

    private ChatStore chats;
    private ChatPeer anna;
    /**
     * The chat page opened in setUp; every test acts on it.
     */
    private ChatPageActivity page;

    @Before
    public void setUp() throws Exception {
        chats = ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        MainActivity main = ChatSession.signIn("kim", "olga2024");
        // The peer's message creates the direct chat, and openChatOf finds the page by this text.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Пришлите план", "clientMessageId", "h12"));
        page = openChatOf(main, "Пришлите план");
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    /** The document that the file picker returns as the uri, sent; the file info that Anna gets. */
    private JSONObject sendPicked(Uri uri, byte[] bytes, String name) throws Exception {
        // Registers the bytes that the content resolver returns when the app opens this uri.
        shadowOf(page.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));

        // The attach toolbar has to be open before its file entry can be tapped.
        click(page.findViewById(R.id.iv_show_send_toolbar));
        assertEquals(View.VISIBLE, page.ll_row_send_toolbar.getVisibility());
        click(page.findViewById(R.id.ll_row_send_file));
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Returns the document uri as the picker's result, which starts the upload.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // The assertion below requires the first file change the peer sees for this name to
        // already carry the complete status.
        JSONObject info = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.FILE
                && m.getJSONObject("fileInfo").getString("filename").equals(name)).getJSONObject("fileInfo");
        assertEquals("complete", info.getString("status"));
        // The bytes the server stored must equal the picked bytes exactly, so every chunk arrived
        // and they were joined in order.
        assertArrayEquals(bytes, chats.getFile(info.getString("id")).bytes);
        // Sending the file closes the attach toolbar.
        assertEquals(View.GONE, page.ll_row_send_toolbar.getVisibility());
        waitFor(() -> shownTexts(page).contains(name));
        return info;
    }

    @Test
    public void pickedFileIsUploadedInChunksAndReachesTheOtherUser() throws Exception {
        // A 300,000-byte document from the device storage provider must arrive whole and show on
        // the page.
        sendPicked(Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fplan.pdf"),
                bytes(300_000), "plan.pdf");
    }

    /** A cloud drive's document has no file of its own: the copy that was sent opens from my message. */
    @Test
    public void sentCloudDocumentOpensFromMyMessage() throws Exception {
        sendPicked(Uri.parse("content://com.example.clouddrive.documents/document/smeta_oktyabr.pdf"), bytes(2_000), "smeta_oktyabr.pdf");

        waitFor(() -> {
            // The tap on the sent file's icon is retried until an activity starts; the chooser's
            // inner intent is then checked.
            ChatPages.row(page, "smeta_oktyabr.pdf").findViewById(R.id.iv_message_download).performClick();
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent open = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The opened uri names the app's own copy, under the provider's picked_files path with the
        // picked document's name.
        assertEquals("content://bi.bigroup.life.fileprovider/picked_files/smeta_oktyabr.pdf", open.getData().toString());
    }

    /** Pictures picked at once are each sent. */
    @Test
    public void galleryPicturesAreSentAsImages() throws Exception {
        // Both pictures are real files in the external storage's DCIM folder, because the gallery
        // picker returns file paths.
        File picture = file("IMG_0001.jpg", bytes(2_000));
        File second = file("IMG_0002.jpg", bytes(600_000));

        click(page.findViewById(R.id.iv_show_send_toolbar));
        click(page.findViewById(R.id.ll_row_send_gallery));
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The gallery entry starts the image picker library's album screen, not a system intent.
        assertEquals(AlbumSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(new Image(picture.getAbsolutePath()), new Image(second.getAbsolutePath())));
        // The picker returns its selection as an Image list under the images extra.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));

        // The two pictures are awaited in the order they were picked. The second, at 600,000
        // bytes, checks that a larger picture also arrives whole.
        JSONObject info = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.IMAGE
                && m.getJSONObject("fileInfo").getString("filename").equals("IMG_0001.jpg")).getJSONObject("fileInfo");
        assertArrayEquals(bytes(2_000), chats.getFile(info.getString("id")).bytes);
        info = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.IMAGE
                && m.getJSONObject("fileInfo").getString("filename").equals("IMG_0002.jpg")).getJSONObject("fileInfo");
        assertArrayEquals(bytes(600_000), chats.getFile(info.getString("id")).bytes);
    }

    @Test
    public void cameraPhotoIsSentAsAnImage() throws Exception {
        click(page.findViewById(R.id.iv_show_send_toolbar));
        click(page.findViewById(R.id.ll_row_send_camera));
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The camera app writes the photo where EXTRA_OUTPUT points (the app's files, shared as chat_files)
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("chat_files", output.getPathSegments().get(0));
        // The test writes the photo itself, into the file that the uri's last segment names inside
        // the app's external files directory.
        try (OutputStream out = new FileOutputStream(new File(page.getExternalFilesDir(null), output.getLastPathSegment()))) {
            out.write(bytes(5_000));
        }
        // With EXTRA_OUTPUT set, the camera returns no data, so the result intent is null.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, null);

        JSONObject info = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.IMAGE).getJSONObject("fileInfo");
        // The app chooses the photo's name, so only the .jpg ending is checked.
        assertTrue(info.getString("filename").endsWith(".jpg"));
        assertArrayEquals(bytes(5_000), chats.getFile(info.getString("id")).bytes);
    }

    @Test
    public void tappingTheProgressRingCancelsTheUpload() throws Exception {
        // A 3,000,000-byte video, sent through the gallery picker so that an upload is in progress
        // when the ring is tapped.
        File video = file("report.mp4", bytes(3_000_000));
        // paused tells the test that an upload has begun; cancelled releases the held server after
        // the tap.
        CountDownLatch cancelled = new CountDownLatch(1);
        CountDownLatch paused = new CountDownLatch(1);
        // The server-side uploading message, shared between the pausing thread and the test.
        AtomicReference<ChatStore.Message> message = new AtomicReference<>();
        // Holds the server between two chunks, once the upload has begun, until the tap.
        Thread pause = new Thread(() -> {
            while (true) {
                // Each check runs under the store's lock. Once an uploading message is found, the
                // lock stays held during the wait, so the server cannot store the next chunk.
                synchronized (chats) {
                    message.set(uploading());
                    if (message.get() != null) {
                        paused.countDown();
                        try {
                            // The wait is bounded to 20 seconds, so a tap that never happens
                            // cannot block the server forever.
                            cancelled.await(20, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            return;
                        }
                        return;
                    }
                }
                // Yields between checks so the server can take the lock and store the first chunk.
                Thread.yield();
            }
        });
        pause.start();

        click(page.findViewById(R.id.iv_show_send_toolbar));
        click(page.findViewById(R.id.ll_row_send_gallery));
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(new Image(video.getAbsolutePath())));
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        // Fails the test if no upload began within 20 seconds.
        assertTrue(paused.await(20, TimeUnit.SECONDS));
        waitFor(() -> shownRow(page, "report.mp4") != null);
        // The uploading row's progress ring acts as its cancel control.
        click(shownRow(page, "report.mp4").findViewById(R.id.cpb));
        // The server is released only after the tap, so the cancel reaches it while the upload is
        // still open.
        cancelled.countDown();

        // The server marks the message deleted instead of removing it, and the row leaves the
        // page.
        waitFor(() -> message.get().deleted);
        waitFor(() -> shownRow(page, "report.mp4") == null);
        // The status is still uploading because the cancelled file never completed.
        assertEquals("uploading", message.get().fileInfo.get("status"));
    }

    /** Holding the microphone records a voice message; letting go sends it. */
    @Test
    public void recordedVoiceIsSentAsAudio() throws Exception {
        // The shadow application grants the microphone permission before the press.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Pressing the recorder starts recording and shows the timer.
        page.llRecorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, page.timer_voice.getVisibility());
        // What the microphone recorded, where the recorder writes it
        Field recorder = ChatPageActivity.class.getDeclaredField("recorder");
        // The recorder field is private, so it is read by reflection to get the shadow recorder's
        // output path.
        recorder.setAccessible(true);
        String output = shadowOf((MediaRecorder) recorder.get(page)).getOutputPath();
        try (FileOutputStream out = new FileOutputStream(output)) {
            out.write(bytes(4_000));
        }
        // Releasing the press stops the recording and sends the file.
        page.llRecorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        JSONObject info = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.AUDIO).getJSONObject("fileInfo");
        assertTrue(info.getString("filename").endsWith(".m4a"));
        assertArrayEquals(bytes(4_000), chats.getFile(info.getString("id")).bytes);
        assertEquals(View.GONE, page.timer_voice.getVisibility());
    }

    @Test
    public void missingFileIsNotSent() throws Exception {
        // Counts the user's messages on the server beforehand, so the test can show that no new
        // one appears.
        int before = chats.messagesSince(KIM, null).size();
        click(page.findViewById(R.id.iv_show_send_toolbar));
        click(page.findViewById(R.id.ll_row_send_gallery));
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // This path names no existing file, so the app must refuse it.
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(new Image("/sdcard/DCIM/gone.jpg")));
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));

        assertEquals("Выбранный файл не существует", ShadowToast.getTextOfLatestToast());
        // Leaves time for a message to reach the server if one were sent, so the unchanged count
        // means something.
        Thread.sleep(300);
        assertEquals(before, chats.messagesSince(KIM, null).size());
    }

    // ------------------------------------------------------------------ helpers

    /** The message of a file upload that has not ended, or null. */
    private ChatStore.Message uploading() {
        // Deleted messages are skipped, so only an upload that is still open is returned.
        for (ChatStore.Message m : chats.messagesSince(KIM, null)) {
            if (m.fileInfo != null && "uploading".equals(m.fileInfo.get("status")) && !m.deleted) return m;
        }
        return null;
    }

    /**
     * The row of the named file while its progress ring shows, or null. The chat may hold files
     * of earlier tests (the sandbox keeps its chat server), whose rings show their downloads.
     */
    private static View shownRow(ChatPageActivity page, String fileName) {
        shownTexts(page);
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        // Only attached child views are checked, so a row scrolled out of the list is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View progress = list.getChildAt(i).findViewById(R.id.rl_progress);
            TextView name = list.getChildAt(i).findViewById(R.id.tv_message_text);
            // Needs a visible progress ring as well as a matching name, so a row whose ring is
            // hidden gives null.
            if (progress != null && progress.getVisibility() == View.VISIBLE
                    && name != null && fileName.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Deterministic filler: byte i is (i*31+7) cut to 8 bits, so two calls with the same size
     * return equal arrays. For example, i=0 gives 7, and i=9 gives 286, which wraps to 30.
     */
    private static byte[] bytes(int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 31 + 7);
        return b;
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // Files go in the external storage's DCIM folder, which is created if it is absent.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }
}
