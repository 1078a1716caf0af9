/*
 * Signs a user in after a peer has sent them a message, then opens the chat tab and drives the
 * toolbar's search view. A query matching message text must list the sender's contact row with
 * that message as its description. A name query must list a contact who has no chat, with an empty
 * description, and tapping that contact must start the contact details screen with the contact's
 * id. The test waits for the search item to reach the toolbar menu before expanding it.
 */
package bi.bigroup.life.ui.main.chat;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatListTest.row;
import static bi.bigroup.life.ui.main.chat.ChatListTest.text;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat list's search, over contacts, groups and messages; a contact found opens its
 * details.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchTest {

    /**
     * Server id of the account that signs in here; the peer addresses its message to this id.
     */
    private static final String SEITKALI = "100001";

    private ChatStore chats;
    private ChatPeer anna;

    @Before
    public void setUp() throws Exception {
        // The store that start returns is kept so the app's contact count can be compared with the
        // server's user list.
        chats = ChatSession.start();
        anna = ChatPeer.connect("ivanova");
    }

    @After
    public void tearDown() {
        // The peer's socket closes first, then finish closes the main screen this test opened.
        anna.close();
        ChatSession.finish();
    }

    @Test
    public void searchFindsContactsAndMessagesAndOpensAContact() throws Exception {
        // The message is sent before sign-in, so the app can only learn of it while syncing on
        // connect.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", SEITKALI, "messageText", "Отчёт по продажам готов", "clientMessageId", "search-1"));
        MainActivity activity = ChatSession.signIn("seitkali", "arman2024");
        // The whole contact list must be synced before searching, otherwise name results could be
        // missing.
        waitFor(() -> BiGroupApp.getDatabase().biChatContactsDao().getAllContacts().blockingFirst().size() == chats.users().size());
        ((BottomNavigationView) activity.findViewById(R.id.v_bottom_navigation)).setSelectedItemId(R.id.tab_chat);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The item may not be in the toolbar's menu right after the tab switch, so the test polls
        // for it before using it.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView query = (SearchView) search.getActionView();
        RecyclerView found = activity.findViewById(R.id.rv_contacts_all);

        // Passing false submits nothing, so the results follow the typed text alone.
        query.setQuery("продаж", false);
        waitFor(() -> row(found, "Иванова Анна Сергеевна") != null);
        assertEquals("Отчёт по продажам готов", text(row(found, "Иванова Анна Сергеевна"), R.id.tv_desc));
        // A match also makes the found-contacts section visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_row_find_contacts).getVisibility());

        // This query matches by contact name, and this contact never received a message.
        query.setQuery("Петров", false);
        waitFor(() -> row(found, "Петров Игорь Викторович") != null);
        // A contact with no chat shows no message, whatever its row showed before
        assertEquals("", text(row(found, "Петров Игорь Викторович"), R.id.tv_desc));
        click(row(found, "Петров Игорь Викторович"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("bi.bigroup.life.ui.main.chat.contact_details.ChatContactDetailsActivity", details.getComponent().getClassName());
        // The details screen receives the tapped contact's id in the chatContactID extra.
        assertEquals("100004", details.getStringExtra("chatContactID"));
    }
}
