/*
 * Exercises the contact and group details screens while signed in as one user, with the peer
 * client acting as another member. Groups come from one of two helpers. annasGroup has the peer
 * create the group, so the signed-in user is a plain member. myGroup has the app's own socket
 * create it, so the signed-in user is admin. Each test opens a details screen directly with an
 * intent carrying the id and waits for it to load. It then fires menu items and dialog buttons,
 * and checks the server store, the peer's broadcasts and the views.
 */
package bi.bigroup.life.ui.main.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.chat.contact_details.ChatContactDetailsActivity;
import bi.bigroup.life.ui.main.chat.contacts.ChatContactsActivity;
import bi.bigroup.life.ui.main.chat.group_details.ChatGroupDetailsActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatListTest.row;
import static bi.bigroup.life.ui.main.chat.ChatPeer.array;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contact details, group details with its members, and what a group's admin and its
 * members do there: rename, add and remove members, leave.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsTest {

    /**
     * Server user ids of the signed-in user and of two other contacts who are added to groups.
     */
    private static final String KIM = "100006";
    private static final String PETROV = "100004";
    private static final String SEITKALI = "100001";

    private ChatStore chats;
    private ChatPeer anna;

    @Before
    public void setUp() throws Exception {
        chats = ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        // The main screen returned by sign-in is not kept. Details screens are built straight from
        // intents instead.
        ChatSession.signIn("kim", "olga2024");
        // Waits until every user the store knows is in the local contacts table, which the details
        // screens and the picker read from.
        waitFor(() -> BiGroupApp.getDatabase().biChatContactsDao().getAllContacts().blockingFirst().size() == chats.users().size());
    }

    @After
    public void tearDown() {
        anna.close();
        ChatSession.finish();
    }

    @Test
    public void contactDetailsShowTheContactAndItsStatusAndStartTheChat() throws Exception {
        // The peer messages the signed-in user so that a direct chat exists. Its id is what
        // starting a chat from the details should reuse.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Ольга, посмотрите договор", "clientMessageId", "details-1"));
        String chatId = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Ольга, посмотрите договор")).getString("chatId");
        waitFor(() -> BiGroupApp.getDatabase().biChatDao().getChatMainThread(chatId) != null);

        // The contact details screen is keyed by the contact's user id, not by a chat id.
        ChatContactDetailsActivity details = ChatSession.open(ChatContactDetailsActivity.class, new Intent().putExtra("chatContactID", anna.userId));
        waitFor(() -> text(details, R.id.tv_chat_name).equals("Иванова Анна Сергеевна"));
        assertEquals("ivanova", text(details, R.id.tv_login));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_save_share).getVisibility());
        // The status comes from the peer's live connection and reads online while the peer is
        // connected, so it is polled.
        waitFor(() -> text(details, R.id.tv_desc).equals("онлайн"));

        // Starting a chat from the details opens the page of the chat that already exists, with
        // its id.
        click(details.findViewById(R.id.fab_start_chat));
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals("bi.bigroup.life.ui.main.chat.ChatPageActivity", page.getComponent().getClassName());
        assertEquals(chatId, page.getStringExtra("KEY_CHAT_ID"));
    }

    @Test
    public void groupDetailsShowTheMembersAndTheCount() throws Exception {
        // The peer creates the group with two others. That gives three members, with the peer as
        // admin and the signed-in user as a plain member.
        String groupId = annasGroup("Совет по качеству", KIM, PETROV);

        ChatGroupDetailsActivity details = openGroup(groupId);
        RecyclerView members = details.findViewById(R.id.recycler_view);
        // Members load asynchronously, so the test waits for all three before reading any row.
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        assertEquals("Совет по качеству", text(details, R.id.tv_chat_name));
        assertEquals("3 участника", text(details, R.id.tv_desc));
        // The admin badge marks the creator's row.
        assertEquals(View.VISIBLE, row(members, "Иванова Анна Сергеевна").findViewById(R.id.tv_admin).getVisibility());
        // A user who is not admin sees no remove control on other members' rows.
        assertEquals(View.GONE, row(members, "Петров Игорь Викторович").findViewById(R.id.iv_member_remove).getVisibility());
        // The infobar stays hidden while the user is an active member. memberLeavesTheGroup shows
        // it appearing after leaving.
        assertEquals(View.GONE, details.findViewById(R.id.chat_details_infobar).getVisibility());
    }

    @Test
    public void adminRenamesTheGroup() throws Exception {
        // The signed-in user creates this group with the peer, so the signed-in user is its admin.
        String groupId = myGroup("Рабочая группа", anna.userId);
        ChatGroupDetailsActivity details = openGroup(groupId);

        // The menu item is fired by calling onOptionsItemSelected with a fake item, so the toolbar
        // menu never has to be shown.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_group));
        // The rename dialog is read back as the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText("Проектная группа");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The broadcast must match both the group id and the new name, so the group's earlier
        // creation broadcast does not satisfy the wait.
        anna.await("GROUP_CHANGED", g -> g.getString("id").equals(groupId) && g.getString("name").equals("Проектная группа"));
        assertEquals("Проектная группа", chats.getChat(groupId).name);
        // The title updates from the server's change, so it is polled.
        waitFor(() -> text(details, R.id.tv_chat_name).equals("Проектная группа"));
    }

    @Test
    public void adminAddsMembersThatAreNotInTheGroupYet() throws Exception {
        String groupId = myGroup("Закупки", anna.userId);
        ChatGroupDetailsActivity details = openGroup(groupId);

        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_members));
        // Adding members opens the contacts picker with command value 1001.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(1001, intent.getIntExtra("KEY_CONTACTS_COMMAND", 0));
        ChatContactsActivity picker = ChatSession.open(ChatContactsActivity.class, intent);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "Петров Игорь Викторович") != null);
        // Contacts already in the group are left out of the picker, and the peer is one of them.
        assertEquals(null, row(list, "Иванова Анна Сергеевна"));

        click(row(list, "Петров Игорь Викторович"));
        click(row(list, "Сейткали Арман Нурланович"));
        click(picker.findViewById(R.id.fab_confirm));

        // The picker finishes itself after it sends the additions.
        waitFor(() -> picker.isFinishing());
        assertTrue(chats.getChat(groupId).isActive(PETROV));
        assertTrue(chats.getChat(groupId).isActive(SEITKALI));
        RecyclerView members = details.findViewById(R.id.recycler_view);
        // Two members before plus two added makes four rows.
        waitFor(() -> members.getAdapter().getItemCount() == 4);
    }

    @Test
    public void adminRemovesAMember() throws Exception {
        // Three members: the signed-in admin, the peer and the contact.
        String groupId = myGroup("Логистика", anna.userId, PETROV);
        ChatGroupDetailsActivity details = openGroup(groupId);
        RecyclerView members = details.findViewById(R.id.recycler_view);
        waitFor(() -> members.getAdapter().getItemCount() == 3);
        // The admin's own row has no remove control.
        assertEquals(View.GONE, row(members, "Ким Ольга Владимировна").findViewById(R.id.iv_member_remove).getVisibility());

        click(row(members, "Петров Игорь Викторович").findViewById(R.id.iv_member_remove));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog is what sends the removal; the tap on the icon only asks.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The list drops the removed member, going from three rows to two.
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        assertFalse(chats.getChat(groupId).isActive(PETROV));
        // The broadcast's members array still carries an entry marked "isDeleted":true.
        anna.await("GROUP_CHANGED", g -> g.getString("id").equals(groupId) && g.getJSONArray("members").toString().contains("\"isDeleted\":true"));
    }

    @Test
    public void memberLeavesTheGroup() throws Exception {
        String groupId = annasGroup("Спортивный клуб", KIM);
        ChatGroupDetailsActivity details = openGroup(groupId);

        // The member who is not admin leaves through the menu, confirmed by a dialog.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit_group));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // After leaving, the infobar appears and the start-chat button is hidden.
        waitFor(() -> details.findViewById(R.id.chat_details_infobar).getVisibility() == View.VISIBLE);
        assertFalse(chats.getChat(groupId).isActive(KIM));
        assertEquals(View.GONE, details.findViewById(R.id.fab_start_chat).getVisibility());
    }

    /** A group that Иванова creates with the users; waits until the app has it. */
    private String annasGroup(String name, String... members) throws Exception {
        // The cast passes the String array as the varargs array itself, giving one JSON element
        // per member rather than one nested array.
        anna.emit("CREATE_GROUP", json("groupName", name, "memberUserIds", array((Object[]) members)));
        // The new group's id is read from the peer's broadcast, matched by name.
        String groupId = anna.await("GROUP_CHANGED", g -> g.getString("name").equals(name)).getString("id");
        // Waits until the group has reached the app's local database, where openGroup reads it.
        waitFor(() -> BiGroupApp.getDatabase().biChatDao().getChatMainThread(groupId) != null);
        return groupId;
    }

    /** A group that the app's user creates (as its new group's chat page does), so runs. */
    private String myGroup(String name, String... members) throws Exception {
        // Calls the app's socket directly instead of going through the UI, so the signed-in user
        // becomes the creator and admin.
        BiChatSocket.INSTANCE.createGroup(name, array((Object[]) members));
        String groupId = anna.await("GROUP_CHANGED", g -> g.getString("name").equals(name)).getString("id");
        // members.length + 1 counts the creator too. For example, a name with the peer and one
        // contact waits until the local member list holds 3.
        waitFor(() -> BiGroupApp.getDatabase().memberDao().getMembers(groupId, true).blockingFirst().size() == members.length + 1);
        return groupId;
    }

    private static ChatGroupDetailsActivity openGroup(String groupId) throws Exception {
        ChatGroupDetailsActivity details = ChatSession.open(ChatGroupDetailsActivity.class, new Intent().putExtra("KEY_CHAT_ID", groupId));
        // The name view must exist and be non-empty. An empty title means the group has not been
        // read yet.
        waitFor(() -> details.findViewById(R.id.tv_chat_name) != null
                && text(details, R.id.tv_chat_name).length() > 0);
        return details;
    }

    /**
     * Reads the text of a TextView by id from any activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
