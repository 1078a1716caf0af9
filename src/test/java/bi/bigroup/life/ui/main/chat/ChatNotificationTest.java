/*
 * Checks when the signed-in app raises chat notifications. Peers connected as other users publish
 * messages to the signed-in user, and the test reads the notification manager's shadow. A message
 * to a chat whose page is not open must give a notification whose tap intent opens that chat's
 * page. A message to the open chat must give none until the page is closed.
 */
package bi.bigroup.life.ui.main.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A message from Иванова Анна raises a notification for Ким Ольга while that chat is not
 * open, and none while it is; tapping it opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    private static final String KIM = ChatPageTest.KIM;

    private ChatPeer anna;
    private MainActivity main;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        main = ChatSession.signIn("kim", "olga2024");
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears what earlier messages raised, so the counts below start from zero.
        notifications.cancelAll();
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    /** Each of two pending notifications opens its own chat. */
    @Test
    public void messageToAChatThatIsNotOpenIsNotified() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Зайдите ко мне", "clientMessageId", "notification-1"));
        // The first notification is awaited before the second peer connects, so a count of two can
        // only come from the second message.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        // A second user sends from a separate chat, so the two notifications must lead to
        // different chat ids.
        ChatPeer igor = ChatPeer.connect("petrov");
        igor.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Акт подписан", "clientMessageId", "notification-2"));
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 2);
        igor.close();

        // The lookup relies on the app posting each notification under the hash code of its
        // message id; any other id gives null here.
        Notification notification = shadowOf(notifications).getNotification(message("Зайдите ко мне").getId().hashCode());
        assertEquals("Анна", shadowOf(notification).getContentTitle().toString());
        assertEquals("Зайдите ко мне", shadowOf(notification).getContentText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatPageActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(message("Зайдите ко мне").getChatId(), tap.getStringExtra("KEY_CHAT_ID"));
        Notification newest = shadowOf(notifications).getNotification(message("Акт подписан").getId().hashCode());
        assertEquals(message("Акт подписан").getChatId(), shadowOf(newest.contentIntent).getSavedIntent().getStringExtra("KEY_CHAT_ID"));
    }

    @Test
    public void messageToTheOpenChatIsNotNotified() throws Exception {
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Начнём", "clientMessageId", "notification-3"));
        ChatPageActivity page = openChatOf(main, "Начнём");
        // The first message arrived before the page opened and may have raised a notification;
        // clearing it leaves only what the next message raises.
        notifications.cancelAll();

        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Вы на месте?", "clientMessageId", "notification-4"));

        waitFor(() -> message("Вы на месте?") != null);
        // An absence can't be awaited, so the test gives a wrongly posted notification 300 ms to
        // appear after the message is stored.
        Thread.sleep(300);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(0, shown.size());

        // Once the page is closed, the chat's messages are notified again
        ChatPages.close(page);
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Перезвоните", "clientMessageId", "notification-5"));
        // The earlier notifications were cleared, so a count of one means this message was
        // notified.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
    }
}
