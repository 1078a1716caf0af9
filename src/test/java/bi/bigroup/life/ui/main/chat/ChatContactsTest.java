/*
 * Drives the main screen's chat FABs end to end under Robolectric against a stub chat server. Each
 * test signs one user in, taps a FAB through openPicker, and picks contact rows with
 * ChatListTest.row. It then follows each started intent into the next screen. A second socket
 * client, the peer, sends events to the server and awaits what the server broadcasts. That lets
 * the tests check the server-side outcome (a chat created for both sides, the group's admin and
 * members) as well as the local database and the views.
 */
package bi.bigroup.life.ui.main.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.chat.contacts.ChatContactsActivity;
import bi.bigroup.life.ui.main.chat.group.CreateGroupSecondActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatListTest.row;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat FABs of the main screen open the contact picker, which starts a chat with
 * one contact or picks the members of a new group, named on the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContactsTest {

    /**
     * Server user ids. The first is the signed-in user. The second is a contact who has no chat
     * with her, so a new chat is started with him.
     */
    private static final String AKHMETOVA = "100003";
    private static final String PETROV = "100004";

    /**
     * Stub store behind the chat server, returned by ChatSession.start. Tests read chats and their
     * members here as the server keeps them.
     */
    private ChatStore chats;
    private ChatPeer anna;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server must run before the peer connects and before sign-in, because sign-in is what
        // loads the contacts into the local database.
        chats = ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        main = ChatSession.signIn("akhmetova", "dinara2024");
        // Blocks until the local contacts table has one row per user the store knows. Without
        // this, a picker opened early could lack rows and row() would return null.
        waitFor(() -> BiGroupApp.getDatabase().biChatContactsDao().getAllContacts().blockingFirst().size() == chats.users().size());
    }

    @After
    public void tearDown() {
        anna.close();
        ChatSession.finish();
    }

    @Test
    public void newChatOpensTheExistingChatOrANewOneWithTheContact() throws Exception {
        // The peer writes first so that a chat with the signed-in user already exists, which the
        // picker should reuse instead of starting a new one.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", AKHMETOVA, "messageText", "Динара, добрый день", "clientMessageId", "contacts-1"));
        // The chat id comes from the server's broadcast of the stored message, not from the app.
        String annaChat = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Динара, добрый день")).getString("chatId");
        // The picker matches contacts against chats in the local database, so the test waits until
        // this chat has reached it.
        waitFor(() -> BiGroupApp.getDatabase().biChatDao().getChatMainThread(annaChat) != null);

        ChatContactsActivity picker = openPicker(R.id.fbn_add_chat, 1000);
        click(row(list(picker), "Иванова Анна Сергеевна"));
        // For a contact who already has a chat, the picker starts the chat page with that chat's
        // id and finishes itself.
        Intent page = shadowOf(picker).getNextStartedActivity();
        assertEquals("bi.bigroup.life.ui.main.chat.ChatPageActivity", page.getComponent().getClassName());
        assertEquals(annaChat, page.getStringExtra("KEY_CHAT_ID"));
        assertTrue(picker.isFinishing());

        // The first picker has finished, so a fresh one is opened from the same FAB. openPicker
        // consumes the FAB's new intent.
        picker = openPicker(R.id.fbn_add_chat, 1000);
        click(row(list(picker), "Петров Игорь Викторович"));
        page = shadowOf(picker).getNextStartedActivity();
        // With no chat yet there is no chat id to pass. The page instead gets the type value 3 and
        // the contact's user id under "chatContactID".
        assertEquals(3, page.getIntExtra("KEY_CHAT_TYPE", 0));
        assertEquals(PETROV, page.getStringExtra("chatContactID"));

        // The chat page's first message creates the chat on the server, for both sides, and the
        // page goes on in it
        ChatPageActivity chatPage = ChatSession.open(ChatPageActivity.class, page);
        // Before any message exists, the header shows the prompt to start the chat instead of an
        // online status.
        assertEquals("начните чат", chatPage.tv_is_online.getText().toString());
        chatPage.et_chat_enter_text.setText("Игорь, есть минута?");
        click(chatPage.findViewById(R.id.iv_send_message));
        // The chat only comes into being when the first message is sent. Its id is unknown until
        // then, so it is looked up by recipient.
        waitFor(() -> BiGroupApp.getDatabase().biChatDao().getChatFromRecipientMT(PETROV) != null);
        assertEquals("Петров Игорь Викторович", BiGroupApp.getDatabase().biChatDao().getChatFromRecipientMT(PETROV).getName());
        // The server's copy of the chat, found by the id the app stored, pairs the contact with
        // the signed-in user.
        assertEquals(AKHMETOVA, chats.getChat(BiGroupApp.getDatabase().biChatDao().getChatFromRecipientMT(PETROV).getId()).other(PETROV));
        // The sent text shows on the same page, which keeps working once the chat exists.
        waitFor(() -> ChatPages.shownTexts(chatPage).contains("Игорь, есть минута?"));
    }

    @Test
    public void newGroupPicksMembersAndNamesTheGroup() throws Exception {
        // With the command value from the group FAB, tapping a row selects it instead of opening a
        // chat, and the confirm button moves on.
        ChatContactsActivity picker = openPicker(R.id.fbn_add_group_chat, 1003);
        click(row(list(picker), "Иванова Анна Сергеевна"));
        click(row(list(picker), "Петров Игорь Викторович"));
        click(picker.findViewById(R.id.fab_confirm));
        Intent second = shadowOf(picker).getNextStartedActivity();
        assertEquals(CreateGroupSecondActivity.class.getName(), second.getComponent().getClassName());

        CreateGroupSecondActivity naming = ChatSession.open(CreateGroupSecondActivity.class, second);
        RecyclerView members = naming.findViewById(R.id.recycler_view);
        // Only the two picked contacts are listed here. The creator joins later, which is why the
        // group has three members below.
        assertEquals(2, members.getAdapter().getItemCount());
        ((EditText) naming.findViewById(R.id.et_group_name)).setText("  Планёрка отдела  ");
        // The name is entered with leading and trailing spaces; the page receives it trimmed.
        click(naming.findViewById(R.id.fab_create_group_confirm));
        // The main screen, then the new group's chat page over it (the latest comes first)
        Intent page = shadowOf(naming).getNextStartedActivity();
        // The type value 4 and the trimmed name are passed to the chat page, and that page is what
        // creates the group on the server.
        assertEquals(4, page.getIntExtra("KEY_CHAT_TYPE", 0));
        assertEquals("Планёрка отдела", page.getStringExtra("KEY_CHAT_NAME"));
        assertEquals(MainActivity.class.getName(), shadowOf(naming).getNextStartedActivity().getComponent().getClassName());

        // The chat page of the new group sends CREATE_GROUP with the picked members, then goes
        // on in the group
        ChatPageActivity groupPage = ChatSession.open(ChatPageActivity.class, page);
        // The group's id is known only once the server broadcasts the new group to the peer,
        // matched here by its name.
        String groupId = anna.await("GROUP_CHANGED", g -> g.getString("name").equals("Планёрка отдела")).getString("id");
        waitFor(() -> BiGroupApp.getDatabase().biChatDao().getChatMainThread(groupId) != null);
        // Three members: the two picked contacts plus the creator.
        assertEquals(3, BiGroupApp.getDatabase().memberDao().getMembers(groupId, true).blockingFirst().size());
        // The server makes the creator the group's admin.
        assertTrue(chats.getChat(groupId).isAdmin(AKHMETOVA));
        // The header shows the member count once the group's members have loaded locally.
        waitFor(() -> groupPage.tv_is_online.getText().toString().equals("3 участника"));
        groupPage.et_chat_enter_text.setText("Начнём в десять");
        click(groupPage.findViewById(R.id.iv_send_message));
        // A message sent on the same page goes into the new group, so the broadcast carries the
        // group's id.
        assertEquals(groupId, anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Начнём в десять")).getString("chatId"));
    }

    @Test
    public void newGroupNeedsMembersAndAName() throws Exception {
        ChatContactsActivity picker = openPicker(R.id.fbn_add_group_chat, 1003);
        // With nothing picked, confirm only shows a toast and starts no screen.
        click(picker.findViewById(R.id.fab_confirm));
        assertEquals("Необходимо выбрать участников", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        click(row(list(picker), "Иванова Анна Сергеевна"));
        click(picker.findViewById(R.id.fab_confirm));
        CreateGroupSecondActivity naming = ChatSession.open(CreateGroupSecondActivity.class, shadowOf(picker).getNextStartedActivity());
        ((EditText) naming.findViewById(R.id.et_group_name)).setText("   ");
        // A name of only spaces counts as empty, so naming refuses it with a toast and starts
        // nothing.
        click(naming.findViewById(R.id.fab_create_group_confirm));
        assertEquals("Заполните поле", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(naming).getNextStartedActivity());
    }

    /** Taps a chat FAB of the main screen and opens the contact picker it starts. */
    private ChatContactsActivity openPicker(int fab, int command) throws Exception {
        // Each call consumes the intent the FAB started, so a test can call it again after an
        // earlier picker has finished.
        click(main.findViewById(fab));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatContactsActivity.class.getName(), intent.getComponent().getClassName());
        // Checks the command value the FAB passed, which decides how the picker behaves.
        assertEquals(command, intent.getIntExtra("KEY_CONTACTS_COMMAND", 0));
        ChatContactsActivity picker = ChatSession.open(ChatContactsActivity.class, intent);
        // A known contact's row appearing means the contact list has been loaded and bound, so
        // callers can pick rows at once.
        waitFor(() -> row(list(picker), "Петров Игорь Викторович") != null);
        return picker;
    }

    /**
     * The picker's contact list. ChatListTest.row finds rows in it by the full name they show.
     */
    private static RecyclerView list(ChatContactsActivity picker) {
        return picker.findViewById(R.id.recycler_view);
    }
}
