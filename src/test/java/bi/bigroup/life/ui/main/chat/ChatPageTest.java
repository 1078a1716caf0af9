/*
 * Covers the core chat page flows between the signed-in app and a peer on the stub chat server.
 * Opening a chat must show the peer's name, online status and message. A sent message must reach
 * the server's store and the peer. A blank message must change neither the local database nor the
 * server. Set-up starts the session and connects the peer, and each test signs in itself.
 */
package bi.bigroup.life.ui.main.chat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;

/**
 * The chat page between the app, signed in as Ким Ольга, and another user, Иванова Анна,
 * through the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    /**
     * The signed-in user's id, which the other chat tests reuse as the recipient of peer messages.
     */
    static final String KIM = "100006";

    private ChatStore chats;
    private ChatPeer anna;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The store returned here lets the tests check what the server kept.
        chats = ChatSession.start();
        db = BiGroupApp.getDatabase();
        anna = ChatPeer.connect("ivanova");
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    @Test
    public void openChatShowsTheOtherUsersMessagesNameAndStatus() throws Exception {
        MainActivity main = ChatSession.signIn("kim", "olga2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Ольга, добрый день", "clientMessageId", "page-1"));

        ChatPageActivity page = ChatPages.openChatOf(main, "Ольга, добрый день");

        assertEquals("Иванова Анна Сергеевна", page.tv_chat_name.getText().toString());
        waitFor(() -> page.tv_is_online.getText().toString().equals("онлайн"));
        waitFor(() -> ChatPages.shownTexts(page).contains("Ольга, добрый день"));
    }

    @Test
    public void sentMessageIsStoredByTheServerAndShownToTheOtherUser() throws Exception {
        MainActivity main = ChatSession.signIn("kim", "olga2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Жду отчёт", "clientMessageId", "page-2"));
        ChatPageActivity page = ChatPages.openChatOf(main, "Жду отчёт");

        page.et_chat_enter_text.setText("Отчёт отправлю сегодня");
        click(page.ivSend);

        // The peer must receive a change event for the sent text with an inOutType of 0; its id is
        // then looked up in the server's store.
        String id = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Отчёт отправлю сегодня")
                && m.getInt("inOutType") == 0).getString("id");
        assertEquals(KIM, chats.getMessage(id).senderUserId);
        // The input field is cleared once the message is sent.
        assertEquals("", page.et_chat_enter_text.getText().toString());
        waitFor(() -> ChatPages.shownTexts(page).contains("Отчёт отправлю сегодня"));
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        MainActivity main = ChatSession.signIn("kim", "olga2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Вы тут?", "clientMessageId", "page-3"));
        ChatPageActivity page = ChatPages.openChatOf(main, "Вы тут?");
        // Counts are taken before the blank send, from the local database and from the server's
        // messages for the user.
        int before = db.biMessageDao().getAllMessages().blockingFirst().size();
        int stored = chats.messagesSince(KIM, null).size();

        page.et_chat_enter_text.setText("   ");
        click(page.ivSend);

        // Nothing arrives to wait on, so the test pauses 300 ms before checking that both counts
        // are unchanged.
        Thread.sleep(300);
        assertEquals(before, db.biMessageDao().getAllMessages().blockingFirst().size());
        assertEquals(stored, chats.messagesSince(KIM, null).size());
    }
}
