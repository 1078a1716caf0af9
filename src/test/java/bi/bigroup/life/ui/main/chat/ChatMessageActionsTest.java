/*
 * Drives the chat page's selection bar. In each test the peer sends a message, the page is opened
 * through openChatOf, rows are selected with ChatPages.select and a bar button is tapped. The test
 * then checks the peer's MESSAGE_CHANGED broadcast, the message as the server stored it, and the
 * page. pageWithMyMessage prepares a message sent by the signed-in user, for edit and delete.
 * Forwarding goes through the contacts screen opened in forward mode, read with forwardScreen and
 * rowOf.
 */
package bi.bigroup.life.ui.main.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.chat.contacts.ChatContactsActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPages.row;
import static bi.bigroup.life.ui.main.chat.ChatPages.select;
import static bi.bigroup.life.ui.main.chat.ChatPages.shownTexts;
import static bi.bigroup.life.ui.main.chat.ChatPeer.array;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the selection bar of the chat page does to messages, between the app, signed
 * in as Ким Ольга, and Иванова Анна, through the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageActionsTest {

    /**
     * Shares the signed-in user's id with ChatPageTest.
     */
    private static final String KIM = ChatPageTest.KIM;

    /**
     * Stub server store, read to check the stored reply link and the deleted flag.
     */
    private ChatStore chats;
    private ChatPeer anna;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        chats = ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        main = ChatSession.signIn("kim", "olga2024");
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    @Test
    public void replyQuotesTheSelectedMessage() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Когда совещание?", "clientMessageId", "message-actions-1"));
        ChatPageActivity page = openChatOf(main, "Когда совещание?");
        // The local id of the question, which the reply must point to on the server.
        String questionId = message("Когда совещание?").getId();

        select(page, "Когда совещание?");
        click(page.iv_message_reply);
        // Choosing reply shows a preview of the quoted text above the input.
        assertEquals(View.VISIBLE, page.ll_row_reply.getVisibility());
        assertEquals("Когда совещание?", page.tv_message_reply_text.getText().toString());
        page.et_chat_enter_text.setText("В три часа");
        click(page.ivSend);

        String id = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("В три часа")).getString("id");
        // The server stores the reply's link to the quoted message.
        assertEquals(questionId, chats.getMessage(id).replyToMessageId);
        // The preview is cleared once the reply has been sent.
        assertEquals(View.GONE, page.ll_row_reply.getVisibility());
        // The sent row shows its own quote, once the page has drawn it.
        waitFor(() -> row(page, "В три часа").findViewById(R.id.ll_row_reply).getVisibility() == View.VISIBLE);
        assertTrue(shownTexts(page).contains("Когда совещание?"));
    }

    @Test
    public void editChangesMyMessageForBothSides() throws Exception {
        ChatPageActivity page = pageWithMyMessage("Встреча в 10");
        select(page, "Встреча в 10");
        // The edit button is offered for the user's own message.
        assertEquals(View.VISIBLE, page.iv_message_edit.getVisibility());

        click(page.iv_message_edit);
        // Editing puts the message text into the input.
        assertEquals("Встреча в 10", page.et_chat_enter_text.getText().toString());
        // The trailing space is sent trimmed; the broadcast must show "Встреча в 11" with isEdited
        // set.
        page.et_chat_enter_text.setText("Встреча в 11 ");
        click(page.ivSend);

        anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Встреча в 11") && m.getBoolean("isEdited"));
        waitFor(() -> shownTexts(page).contains("Встреча в 11"));
        // The edited text replaces the old one instead of being added beside it.
        assertFalse(shownTexts(page).contains("Встреча в 10"));
    }

    @Test
    public void othersMessagesCannotBeEditedOrDeleted() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Не моё", "clientMessageId", "message-actions-2"));
        ChatPageActivity page = openChatOf(main, "Не моё");

        select(page, "Не моё");

        // The bar still opens for someone else's message, with only edit and delete hidden.
        assertEquals(View.VISIBLE, page.chat_bottom_infobar.getVisibility());
        assertEquals(View.GONE, page.iv_message_edit.getVisibility());
        assertEquals(View.GONE, page.iv_message_delete.getVisibility());
    }

    @Test
    public void deleteRemovesMyMessage() throws Exception {
        ChatPageActivity page = pageWithMyMessage("Ошибочное сообщение");
        String id = message("Ошибочное сообщение").getId();
        select(page, "Ошибочное сообщение");

        click(page.iv_message_delete);

        // A deletion arrives as a change of the same message id with isDeleted set, and the server
        // keeps the message flagged as deleted.
        anna.await("MESSAGE_CHANGED", m -> m.getString("id").equals(id) && m.getBoolean("isDeleted"));
        assertTrue(chats.getMessage(id).deleted);
        waitFor(() -> !shownTexts(page).contains("Ошибочное сообщение"));
        // The bar closes after the action.
        assertEquals(View.GONE, page.chat_bottom_infobar.getVisibility());
    }

    @Test
    public void copyPutsSenderAndTextOfTheSelectedMessagesOnTheClipboard() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Адрес: Кабанбай батыра, 2", "clientMessageId", "message-actions-3"));
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Офис 305", "clientMessageId", "message-actions-4"));
        // Both messages must be local before the page opens, since openChatOf is given only the
        // second text.
        waitFor(() -> message("Адрес: Кабанбай батыра, 2") != null);
        ChatPageActivity page = openChatOf(main, "Офис 305");

        select(page, "Адрес: Кабанбай батыра, 2");
        select(page, "Офис 305");
        // The bar counts the selected messages.
        assertEquals("2", page.tv_selected_count.getText().toString());
        click(page.iv_message_copy);

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // One line per selected message, with the sender's full name, a colon and the text, each
        // line ending in a newline.
        assertEquals("Иванова Анна Сергеевна: Адрес: Кабанбай батыра, 2\nИванова Анна Сергеевна: Офис 305\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Скопировано в буфер обмена", ShadowToast.getTextOfLatestToast());
        // The bar closes after copying.
        assertEquals(View.GONE, page.chat_bottom_infobar.getVisibility());
    }

    @Test
    public void forwardCopiesTheMessageIntoTheChosenChat() throws Exception {
        // A group containing the signed-in user, offered as a forward target.
        anna.emit("CREATE_GROUP", json("groupName", "Бухгалтерия", "memberUserIds", array(KIM)));
        String groupId = anna.await("GROUP_CHANGED", g -> g.getString("name").equals("Бухгалтерия")).getString("id");
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Счёт №17 оплачен", "clientMessageId", "message-actions-5"));
        // Waits for the group to reach the local database before the forward screen lists chats.
        waitFor(() -> BiGroupApp.getDatabase().biChatDao().getChatMainThread(groupId) != null);
        ChatPageActivity page = openChatOf(main, "Счёт №17 оплачен");
        select(page, "Счёт №17 оплачен");

        click(page.iv_message_forward);
        ChatContactsActivity contacts = forwardScreen(page);
        // The list loads asynchronously, so the group's row is polled.
        waitFor(() -> rowOf(contacts, "Бухгалтерия") != null);
        // rowOf returns the inner ll_row view, which is what this test clicks to choose the chat.
        click(rowOf(contacts, "Бухгалтерия"));
        click(contacts.findViewById(R.id.fab_confirm));

        // The forwarded copy is recognised by its chat being the group.
        JSONObject copy = anna.await("MESSAGE_CHANGED", m -> m.getString("chatId").equals(groupId));
        assertEquals("Счёт №17 оплачен", copy.getString("text"));
        // The copy is sent by the forwarding user but names the original author under
        // forwardedFrom.
        assertEquals(KIM, copy.getString("senderUserId"));
        assertEquals(anna.userId, copy.getJSONObject("forwardedFrom").getString("userId"));
        waitFor(() -> contacts.isFinishing());
    }

    @Test
    public void forwardWithNoChatChosenIsRefused() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Перешлите Игорю", "clientMessageId", "message-actions-6"));
        ChatPageActivity page = openChatOf(main, "Перешлите Игорю");
        select(page, "Перешлите Игорю");
        click(page.iv_message_forward);
        ChatContactsActivity contacts = forwardScreen(page);

        // Confirming with no chat chosen only shows a toast.
        click(contacts.findViewById(R.id.fab_confirm));

        assertEquals("Необходимо выбрать чаты или группы для пересылки", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the user can still choose.
        assertFalse(contacts.isFinishing());
    }

    /** The contacts screen that the forward button opened, with the chats to forward to. */
    private static ChatContactsActivity forwardScreen(ChatPageActivity page) {
        // Consumes the intent the forward button started and checks that it opens the contacts
        // screen with command value 1002.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatContactsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1002, intent.getIntExtra("KEY_CONTACTS_COMMAND", 0));
        return Robolectric.buildActivity(ChatContactsActivity.class, intent).setup().get();
    }

    private static View rowOf(ChatContactsActivity contacts, String name) {
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        // Laid out 4000 px tall so that every row is bound at once without scrolling. If none
        // matches the name, null is returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fullname = list.getChildAt(i).findViewById(R.id.tv_fullname);
            if (fullname != null && fullname.getText().toString().equals(name)) return list.getChildAt(i).findViewById(R.id.ll_row);
        }
        return null;
    }

    /** Opens the chat with Анна and sends a message from the page; waits for the server's copy. */
    private ChatPageActivity pageWithMyMessage(String text) throws Exception {
        // The peer's greeting only creates the chat so openChatOf can find it. Using the text as
        // clientMessageId gives each setup a distinct id.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Привет", "clientMessageId", text));
        ChatPageActivity page = openChatOf(main, "Привет");
        page.et_chat_enter_text.setText(text);
        click(page.ivSend);
        // The wait needs the local copy to carry the server's id and be shown, so selecting
        // afterwards acts on the message the server confirmed.
        String id = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals(text)).getString("id");
        waitFor(() -> message(text) != null && message(text).getId().equals(id) && shownTexts(page).contains(text));
        return page;
    }
}
