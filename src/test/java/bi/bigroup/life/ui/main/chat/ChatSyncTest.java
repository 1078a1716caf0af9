/*
 * Runs the app's chat socket against the stub chat server, with a second user's socket on the
 * other side, and checks what the app writes to its database. The connect sync must bring
 * contacts, direct and group chats, and messages, along with the user's profile, and must send the
 * stored push token. Messages sent while the app was disconnected must arrive on reconnect. A
 * received message must reach status 10 (delivered) and then 20 (read), while the app's own
 * message must stay sent. setUp clears the socket and database first, and the peer's await calls
 * block until the server relays the expected event.
 */
package bi.bigroup.life.ui.main.chat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.utils.ContextUtils;

import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPeer.array;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The chat's sync on connect and reconnect, and the delivery and read receipts, between
 * the app (signed in as Ким Ольга) and another user (Иванова Анна) through the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSyncTest {

    /**
     * Server id of the signed-in user; the peer addresses messages to it, and the synced profile
     * must carry it.
     */
    private static final String KIM = "100006";

    private ChatStore chats;
    private ChatPeer anna;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        chats = ChatSession.start();
        // Fetched after start, which gave the socket this database and emptied it.
        db = BiGroupApp.getDatabase();
        anna = ChatPeer.connect("ivanova");
    }

    @After
    public void tearDown() {
        anna.close();
        ChatSession.finish();
    }

    @Test
    public void connectSyncsContactsChatsGroupsAndMessagesAndSendsThePushToken() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Ольга, отчёт готов?", "clientMessageId", "sync-1"));
        // The group is created and awaited before sign-in, so it can only reach the app through
        // the connect sync.
        anna.emit("CREATE_GROUP", json("groupName", "Квартальный отчёт", "memberUserIds", array(KIM)));
        anna.await("GROUP_CHANGED", g -> g.getString("name").equals("Квартальный отчёт"));
        // A push token saved before sign-in, which the connect has to deliver to the server.
        ContextUtils.saveString(RuntimeEnvironment.getApplication(), "FCM_TOKEN", "device-token-of-kim");

        ChatSession.signIn("kim", "olga2024");

        waitFor(() -> db.biChatContactsDao().getAllContacts().blockingFirst().size() == chats.users().size());
        // At least two chats are expected: the direct chat and the group.
        waitFor(() -> db.biChatDao().getAllChats(true).blockingFirst().size() >= 2);
        List<BiChat> list = db.biChatDao().getAllChats(true).blockingFirst();
        BiChat direct = find(list, "Иванова Анна Сергеевна");
        assertEquals(1, (int) direct.getChatType());
        assertEquals("Ольга, отчёт готов?", direct.getLastMessage().getText());
        BiChat group = find(list, "Квартальный отчёт");
        List<Member> members = db.memberDao().getMembers(group.getId(), true).blockingFirst();
        // The group holds its creator and the one member id that was given.
        assertEquals(2, members.size());
        waitFor(() -> messageWithText("Ольга, отчёт готов?") != null);
        BiMessage message = messageWithText("Ольга, отчёт готов?");
        assertEquals(direct.getId(), message.getChatId());
        // A message from the peer is stored with in/out type 0.
        assertEquals(0, (int) message.getInOutType());
        assertEquals(KIM, BiChatSocket.INSTANCE.getMyChatProfile().getId());
        // The profile is also saved in preferences as a string that contains the user id.
        assertTrue(ContextUtils.getString(RuntimeEnvironment.getApplication(), "CHAT_PROFILE").contains(KIM));
        waitFor(() -> chats.getDeviceTokens(KIM).contains("device-token-of-kim"));
    }

    @Test
    public void reconnectFetchesWhatCameWhileOffline() throws Exception {
        ChatSession.signIn("kim", "olga2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Первое", "clientMessageId", "sync-2"));
        waitFor(() -> messageWithText("Первое") != null);

        // The wait makes sure the socket is down before the peer sends.
        BiChatSocket.INSTANCE.disconnect(true);
        waitFor(() -> !BiChatSocket.INSTANCE.getSocket().connected());
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Пока вас не было", "clientMessageId", "sync-3"));
        // The server has handled the message, but the offline app has not stored it.
        anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Пока вас не было"));
        assertEquals(null, messageWithText("Пока вас не было"));

        // Reconnecting must fetch the missed message and update the chat's last message.
        BiChatSocket.INSTANCE.connect();
        waitFor(() -> messageWithText("Пока вас не было") != null);
        BiChat chat = db.biChatDao().getChatMainThread(messageWithText("Пока вас не было").getChatId());
        assertEquals("Пока вас не было", chat.getLastMessage().getText());
    }

    @Test
    public void receivedMessageIsReportedDeliveredThenRead() throws Exception {
        ChatSession.signIn("kim", "olga2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Прочтите, пожалуйста", "clientMessageId", "sync-4"));

        // Waits for status 10, which the next line matches against the server store's delivered
        // status.
        String id = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Прочтите, пожалуйста")
                && m.getInt("status") == 10).getString("id");
        assertEquals(ChatStore.DELIVERED, chats.getMessage(id).status);

        waitFor(() -> messageWithText("Прочтите, пожалуйста") != null);
        // Reports the received message as read through the app's socket.
        BiChatSocket.INSTANCE.publishMessageReadEvent(messageWithText("Прочтите, пожалуйста"));

        anna.await("MESSAGE_CHANGED", m -> m.getString("id").equals(id) && m.getInt("status") == 20);
        assertEquals(ChatStore.READ, chats.getMessage(id).status);
        // The app's own copy also takes the read status.
        waitFor(() -> messageWithText("Прочтите, пожалуйста").getStatus() == 20);
    }

    @Test
    public void ownMessagesAreNotReportedRead() throws Exception {
        ChatSession.signIn("kim", "olga2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Начало", "clientMessageId", "sync-5"));
        waitFor(() -> messageWithText("Начало") != null);
        BiChat chat = db.biChatDao().getChatMainThread(messageWithText("Начало").getChatId());
        // Sent by the app, so this message is the user's own.
        BiChatSocket.INSTANCE.sendMessage(chat, "Мой ответ");
        String id = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Мой ответ")).getString("id");
        // Waits until the app's copy carries the server's id, so the read report names the stored
        // message.
        waitFor(() -> messageWithText("Мой ответ") != null && messageWithText("Мой ответ").getId().equals(id));

        BiChatSocket.INSTANCE.publishMessageReadEvent(messageWithText("Мой ответ"));

        // Leaves time for any read report to reach the server; the message must still be SENT.
        Thread.sleep(300);
        assertEquals(ChatStore.SENT, chats.getMessage(id).status);
    }

    /**
     * Returns the first cached message with exactly this text, or null, reading the database's
     * current list once.
     */
    private BiMessage messageWithText(String text) {
        for (BiMessage m : db.biMessageDao().getAllMessages().blockingFirst()) {
            if (text.equals(m.getText())) return m;
        }
        return null;
    }

    private static BiChat find(List<BiChat> chats, String name) {
        for (BiChat c : chats) {
            if (name.equals(c.getName())) return c;
        }
        throw new AssertionError("no chat " + name);
    }
}
