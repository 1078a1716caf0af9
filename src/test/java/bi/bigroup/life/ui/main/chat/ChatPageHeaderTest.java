/*
 * Exercises the chat page header against a connected peer: typing state in both directions,
 * in-chat search with its result count and position, and the options menu's call action. Each test
 * has the peer publish a message to the signed-in user and opens that chat through
 * ChatPages.openChatOf. It then drives the page's views directly and waits for the asynchronous
 * results.
 */
package bi.bigroup.life.ui.main.chat;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat page's header: typing on both sides, search inside the chat and the call,
 * between the app, signed in as Ким Ольга, and Иванова Анна.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPageHeaderTest {

    private static final String KIM = ChatPageTest.KIM;

    private ChatPeer anna;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        main = ChatSession.signIn("kim", "olga2024");
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    @Test
    public void typingIsShownToTheOtherSide() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Есть минута?", "clientMessageId", "page-header-1"));
        ChatPageActivity page = openChatOf(main, "Есть минута?");
        // The chat id taken from the stored message is the contactId that the peer's typing events
        // use below.
        String chatId = message("Есть минута?").getChatId();

        // Setting the text must make the app report typing on and then off; both reports must
        // reach the peer as events whose author is the signed-in user.
        page.et_chat_enter_text.setText("Да, ");
        anna.await("USER_ACTIONS_CHANGED", a -> a.getString("actionAuthorId").equals(KIM) && a.getBoolean("isTyping"));
        anna.await("USER_ACTIONS_CHANGED", a -> a.getString("actionAuthorId").equals(KIM) && !a.getBoolean("isTyping"));

        anna.emit("USER_TYPING", json("contactId", chatId, "isTyping", true));
        // The status line switches to the typing text while the peer types and back to the online
        // text when it stops.
        waitFor(() -> page.tv_is_online.getText().toString().equals("печатает…"));
        anna.emit("USER_TYPING", json("contactId", chatId, "isTyping", false));
        waitFor(() -> page.tv_is_online.getText().toString().equals("онлайн"));
    }

    @Test
    public void searchFindsTheChatsMessagesWithTheWords() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Квартальный отчёт готов", "clientMessageId", "page-header-2"));
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Обед в час", "clientMessageId", "page-header-3"));
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Годовой отчёт позже", "clientMessageId", "page-header-4"));
        // The other two messages are awaited before the page opens on the third, so the page loads
        // all three.
        waitFor(() -> message("Квартальный отчёт готов") != null && message("Обед в час") != null);
        ChatPageActivity page = openChatOf(main, "Годовой отчёт позже");

        click(page.iv_options);
        click(page.ll_search);
        assertEquals(View.VISIBLE, page.searchView.getVisibility());
        page.searchView.setQuery("отчёт", false);

        waitFor(() -> page.rl_find_result.getVisibility() == View.VISIBLE);
        // Two of the three messages hold the search word. The position starts at the first hit,
        // and the down arrow moves it to the second.
        assertEquals("2", page.tv_find_count.getText().toString());
        assertEquals("1", page.tv_find_position.getText().toString());
        click(page.iv_arrow_down);
        assertEquals("2", page.tv_find_position.getText().toString());
    }

    @Test
    public void callDialsTheChatPartnersMobile() throws Exception {
        // Granting the permission lets the app start the ACTION_CALL intent itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Позвоните мне", "clientMessageId", "page-header-5"));
        ChatPageActivity page = openChatOf(main, "Позвоните мне");

        click(page.iv_options);
        assertEquals(View.VISIBLE, page.ll_call.getVisibility());
        click(page.ll_call);

        // The call starts asynchronously, so the test waits until a started activity is queued
        // before taking it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number must arrive exactly as stored for the partner, spaces included.
        assertEquals("tel:+7 701 555 10 02", call.getData().toString());

        // The page turned after the call dials nothing again.
        ChatPageActivity turned = ChatPages.recreate(page);
        // Runs pending main-thread work, so a call started again by the recreated page would
        // already be queued before the check.
        ChatPages.waitIdle();
        assertNull(shadowOf(turned).getNextStartedActivity());
    }
}
