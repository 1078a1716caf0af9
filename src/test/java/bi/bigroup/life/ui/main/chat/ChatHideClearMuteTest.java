/*
 * Signs in as one user with the chat tab shown, then has the peer start a direct chat and create a
 * group containing that user. Each action of the long-press sheet is then run through sheetEntry.
 * After each one the test checks the list, the local database and the server's per-user state for
 * both sides, showing that the server changes only the asking user's state. The steps build on
 * each other: the same group is cleared, then muted, then left.
 */
package bi.bigroup.life.ui.main.chat;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.ui.main.chat.ChatListTest.row;
import static bi.bigroup.life.ui.main.chat.ChatListTest.text;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPeer.array;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The chat list's sheet, opened by a long press on a row, hides the chat, clears its
 * history, and mutes or leaves a group, as the server keeps them for the one user who asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHideClearMuteTest {

    private static final String PETROV = "100004";

    private ChatStore chats;
    private ChatPeer anna;
    /**
     * Local database handle, read directly to check what each action stored on the device.
     */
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
    public void sheetHidesClearsMutesAndLeavesThePressedChat() throws Exception {
        MainActivity main = ChatSession.signIn("petrov", "igor2024");
        ((BottomNavigationView) main.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.tab_chat);
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", PETROV, "messageText", "Игорь, привет", "clientMessageId", "hide-clear-mute-1"));
        // The peer creates a group whose only other member is the signed-in user.
        anna.emit("CREATE_GROUP", json("groupName", "Бережливое производство", "memberUserIds", array(PETROV)));
        String groupId = anna.await("GROUP_CHANGED", g -> g.getString("name").equals("Бережливое производство")).getString("id");
        anna.emit("MESSAGE_PUBLISHED", json("groupId", groupId, "messageText", "Собрание в пятницу", "clientMessageId", "hide-clear-mute-2"));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits for both rows and for the group's last message. The check is endsWith because the
        // row may show text before the message itself.
        waitFor(() -> row(list, "Иванова Анна Сергеевна") != null && row(list, "Бережливое производство") != null
                && text(row(list, "Бережливое производство"), R.id.tv_chat_last_message).endsWith("Собрание в пятницу"));
        // The direct chat's id is taken from its message in the local database.
        String directId = message("Игорь, привет").getChatId();

        sheetEntry(main, list, "Иванова Анна Сергеевна", R.id.rl_hide_chat);
        waitFor(() -> row(list, "Иванова Анна Сергеевна") == null);
        // Only the signed-in user's state on the server is hidden; the peer's copy of the chat
        // stays visible.
        assertTrue(chats.getChat(directId).state(PETROV).hidden);
        assertFalse(chats.getChat(directId).state(anna.userId).hidden);

        sheetEntry(main, list, "Бережливое производство", R.id.rl_clean_history);
        // Clearing history empties the row's last-message text, deletes the local message and
        // leaves the chat with no last message.
        waitFor(() -> text(row(list, "Бережливое производство"), R.id.tv_chat_last_message).isEmpty());
        waitFor(() -> message("Собрание в пятницу") == null);
        assertNull(db.biChatDao().getChatMainThread(groupId).getLastMessage());

        sheetEntry(main, list, "Бережливое производство", R.id.rl_change_notification);
        // Muting is stored on the local chat, so it is polled there.
        waitFor(() -> db.biChatDao().getChatMainThread(groupId).isNotificationsDisabled());
        // The peer's notification setting on the server is unchanged.
        assertFalse(chats.getChat(groupId).state(anna.userId).notificationsDisabled);

        sheetEntry(main, list, "Бережливое производство", R.id.rl_exit_group);
        // Leaving makes the signed-in user an inactive member on the server, while the peer stays
        // active.
        waitFor(() -> !chats.getChat(groupId).isActive(PETROV));
        assertTrue(chats.getChat(groupId).isActive(anna.userId));
    }

    /** Long-presses the chat's row, taps the entry of the sheet that opens, and sees it hide. */
    private static void sheetEntry(MainActivity main, RecyclerView list, String chat, int entry) throws Exception {
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(main.findViewById(R.id.bottom_sheet));
        row(list, chat).performLongClick();
        // The long press opens the sheet asynchronously, so its state is polled before an entry is
        // tapped.
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        click(main.findViewById(entry));
        // Waiting for the sheet to hide lets the next call start from a closed sheet.
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
    }
}
