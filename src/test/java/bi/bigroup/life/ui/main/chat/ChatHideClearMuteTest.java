package bi.bigroup.life.ui.main.chat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.stub.ChatStore;

import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPeer.array;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * H28: BaseSocket's calls to hide a chat, clear its history and mute a group, as the server keeps
 * them for the one user who made them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHideClearMuteTest {

    private static final String PETROV = "100004";

    private ChatStore chats;
    private ChatPeer anna;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        chats = ChatSession.start();
        db = BiGroupApp.getDatabase();
        anna = ChatPeer.connect("ivanova");
    }

    @After
    public void tearDown() {
        anna.close();
        ChatSession.finish();
    }

    @Test
    public void hideClearAndMuteChangeTheChatsOfTheUserWhoAsked() throws Exception {
        ChatSession.signIn("petrov", "igor2024");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", PETROV, "messageText", "Игорь, привет", "clientMessageId", "h28-1"));
        anna.emit("CREATE_GROUP", json("groupName", "Бережливое производство", "memberUserIds", array(PETROV)));
        String groupId = anna.await("GROUP_CHANGED", g -> g.getString("name").equals("Бережливое производство")).getString("id");
        anna.emit("MESSAGE_PUBLISHED", json("groupId", groupId, "messageText", "Собрание в пятницу", "clientMessageId", "h28-2"));
        waitFor(() -> message("Игорь, привет") != null && message("Собрание в пятницу") != null);
        String directId = message("Игорь, привет").getChatId();

        BiChatSocket.INSTANCE.hideContact(directId);
        waitFor(() -> db.biChatDao().getChatMainThread(directId).getIsHidden());
        assertFalse(contains(directId));
        assertTrue(chats.getChat(directId).state(PETROV).hidden);
        assertFalse(chats.getChat(directId).state(anna.userId).hidden);

        BiChatSocket.INSTANCE.clearGroupHistory(groupId);
        waitFor(() -> message("Собрание в пятницу") == null);
        assertNull(db.biChatDao().getChatMainThread(groupId).getLastMessage());
        assertTrue(contains(groupId));

        BiChatSocket.INSTANCE.groupNotificationsDisabling(groupId);
        waitFor(() -> db.biChatDao().getChatMainThread(groupId).isNotificationsDisabled());
        assertFalse(chats.getChat(groupId).state(anna.userId).notificationsDisabled);
    }

    private boolean contains(String chatId) {
        for (BiChat c : db.biChatDao().getAllChats(true).blockingFirst()) {
            if (c.getId().equals(chatId)) return true;
        }
        return false;
    }

    private BiMessage message(String text) {
        for (BiMessage m : db.biMessageDao().getAllMessages().blockingFirst()) {
            if (text.equals(m.getText())) return m;
        }
        return null;
    }
}
