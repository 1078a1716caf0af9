/*
 * Checks, under Robolectric, that a file another chat user uploads into the signed-in user's
 * direct chat shows on the chat page, is downloaded on a tap of its download icon, and opens on a
 * later tap through a chooser that wraps an ACTION_VIEW intent. setUp starts the stub backend
 * before the peer connects and the user signs in, and tearDown closes the pages before the peer's
 * socket. The expected download path and content uri are both built from the file id that the app
 * stored in its own message database.
 */
package bi.bigroup.life.ui.main.chat;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPages.row;
import static bi.bigroup.life.ui.main.chat.ChatPages.shownTexts;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A file that Иванова Анна sent is downloaded from the chat server on the page of Ким Ольга
 * and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReceivedFilesTest {

    /**
     * The recipient id that the peer addresses, taken from ChatPageTest so that both suites target
     * the same signed-in account.
     */
    private static final String KIM = ChatPageTest.KIM;

    private ChatPeer anna;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // start comes first because it starts the backend that the peer and the sign-in both talk
        // to, and it empties the app's chat cache.
        ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        main = ChatSession.signIn("kim", "olga2024");
    }

    @After
    public void tearDown() throws Exception {
        // Pages close before the peer's socket, so that no open screen keeps following the
        // database into the next test.
        ChatPages.closeAll();
        anna.close();
    }

    @Test
    public void receivedFileIsDownloadedThenOpened() throws Exception {
        // This text message creates the direct chat. Its chat id is then read from the app's copy
        // of the message and passed to the upload as contactId.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Смета во вложении", "clientMessageId", "received-files-1"));
        waitFor(() -> message("Смета во вложении") != null);
        // The expected file content. Its length is also what the wait on the saved file compares
        // against.
        byte[] bytes = "Смета: 1 200 000 тг".getBytes("UTF-8");
        ChatPeerUpload.upload("ivanova", json("contactId", message("Смета во вложении").getChatId()), "smeta.pdf", bytes);
        ChatPageActivity page = openChatOf(main, "Смета во вложении");
        waitFor(() -> shownTexts(page).contains("smeta.pdf"));
        BiMessage file = fileMessage("smeta.pdf");

        // The first tap on the download icon starts fetching the file from the server.
        click(row(page, "smeta.pdf").findViewById(R.id.iv_message_download));

        // The download goes to the BIChat/Incoming folder in external storage and is named by the
        // server's file id plus .pdf, not by the uploaded name.
        File saved = new File(Environment.getExternalStorageDirectory(), "BIChat/Incoming/" + file.getFileInfo().getId() + ".pdf");
        // Checking the length as well as existence keeps the read below from seeing a file that is
        // still being written.
        waitFor(() -> saved.exists() && saved.length() == bytes.length);
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // The tap is repeated inside the wait until some activity is started, so the check does
        // not depend on when the app registers the finished download.
        waitFor(() -> {
            View download = row(page, "smeta.pdf").findViewById(R.id.iv_message_download);
            download.performClick();
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        // The started intent is a chooser, and the actual view intent travels in its EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The opened uri goes through the app's file provider under its bichat path and uses the
        // same id-based name as the saved file.
        assertEquals("content://bi.bigroup.life.fileprovider/bichat/Incoming/" + file.getFileInfo().getId() + ".pdf",
                open.getData().toString());
    }

    /**
     * Scans every cached message and returns the first whose file info has this filename. It fails
     * the test instead of returning null, so callers can dereference the result directly.
     */
    private static BiMessage fileMessage(String name) {
        for (BiMessage m : bi.bigroup.life.BiGroupApp.getDatabase().biMessageDao().getAllMessages().blockingFirst()) {
            if (m.getFileInfo() != null && name.equals(m.getFileInfo().getFilename())) return m;
        }
        throw new AssertionError("no file " + name);
    }
}
