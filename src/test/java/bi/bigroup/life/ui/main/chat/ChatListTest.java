/*
 * Checks the chat tab's list, and provides the row and text helpers that the other chat tests
 * import. row() finds a list row by the name shown in it. When the row is not among the currently
 * bound children, it scrolls through the adapter and forces a layout until the row appears. text()
 * reads a TextView inside a row.
 */
package bi.bigroup.life.ui.main.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tab lists the chats, newest first, with the live typing state of the other side;
 * a row opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    /**
     * Server user id of the signed-in user, used as the recipient of the peer's message.
     */
    private static final String NURLANOV = "100005";

    private ChatPeer anna;

    @Before
    public void setUp() throws Exception {
        ChatSession.start();
        anna = ChatPeer.connect("ivanova");
    }

    @After
    public void tearDown() {
        anna.close();
        ChatSession.finish();
    }

    @Test
    public void chatTabListsTheChatsWithTypingAndOpensOne() throws Exception {
        MainActivity activity = ChatSession.signIn("nurlanov", "erlan2024");
        ((android.support.design.widget.BottomNavigationView) activity.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.tab_chat);
        // The peer's message creates the chat that the list should show.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", NURLANOV, "messageText", "Ерлан, созвонимся?", "clientMessageId", "list-1"));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> row(list, "Иванова Анна Сергеевна") != null
                && text(row(list, "Иванова Анна Сергеевна"), R.id.tv_chat_last_message).equals("Ерлан, созвонимся?"));
        // The one unread message is counted on the row.
        assertEquals("1", text(row(list, "Иванова Анна Сергеевна"), R.id.tv_chat_count_events));

        String chatId = anna.await("MESSAGE_CHANGED", m -> m.getString("text").equals("Ерлан, созвонимся?")).getString("chatId");
        // The typing event carries the chat id under "contactId". While typing is on, the row
        // shows the typing label in place of the last message.
        anna.emit("USER_TYPING", json("contactId", chatId, "isTyping", true));
        waitFor(() -> text(row(list, "Иванова Анна Сергеевна"), R.id.tv_chat_last_message).equals("печатает…"));
        anna.emit("USER_TYPING", json("contactId", chatId, "isTyping", false));
        // Turning typing off brings the last message back.
        waitFor(() -> text(row(list, "Иванова Анна Сергеевна"), R.id.tv_chat_last_message).equals("Ерлан, созвонимся?"));

        // Tapping the row starts the chat page with this chat's id.
        click(row(list, "Иванова Анна Сергеевна"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("bi.bigroup.life.ui.main.chat.ChatPageActivity", next.getComponent().getClassName());
        assertEquals(chatId, next.getStringExtra("KEY_CHAT_ID"));
    }

    /** The row showing the name, scrolled into view. */
    static View row(RecyclerView list, String name) {
        // Looks first among the rows already laid out, which avoids scrolling when the row is on
        // screen.
        View row = shown(list, name);
        // With no adapter the count is 0, so the loop does not run and null is returned.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // Tries each position in turn until the row is bound. For example, with the row at
        // position 12, it scrolls to 0, 1 and so on up to 12, checking the children after each
        // step.
        for (int i = 0; row == null && i < count; i++) {
            list.scrollToPosition(i);
            // scrollToPosition only takes effect on the next layout. The list is measured and laid
            // out by hand at its current size so the rows for the new position get bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            row = shown(list, name);
        }
        return row;
    }

    private static View shown(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Chat rows show the name in tv_chat_name and contact rows in tv_fullname, so the same
            // helper works in the chat list and in the contact picker.
            TextView tv = row.findViewById(R.id.tv_chat_name);
            if (tv == null) tv = row.findViewById(R.id.tv_fullname);
            // The match is on the exact full text; null is returned when no bound row shows it.
            if (tv != null && name.equals(tv.getText().toString())) return row;
        }
        return null;
    }

    /**
     * Reads a TextView by id inside a row. The view must exist there.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
