package bi.bigroup.life.ui.main.chat;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import bi.bigroup.life.MyFirebaseMessagingService;
import bi.bigroup.life.R;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskApproveActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskInfoActivity;
import bi.bigroup.life.utils.ContextUtils;

import static bi.bigroup.life.ui.main.chat.ChatSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages handed to the real messaging service as the push service would, the
 * notifications it posts and what their tap opens, and the push token's way to the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {

    private ChatStore chats;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        chats = ChatSession.start();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        ChatSession.finish();
    }

    private static RemoteMessage push(Map<String, String> data, String title, String body) {
        return new RemoteMessage(data, title == null ? null : new RemoteMessage.Notification(title, body));
    }

    private static Map<String, String> business(String eventType, String entityId) {
        Map<String, String> data = new HashMap<>();
        data.put("eventType", eventType);
        data.put("entityId", entityId);
        return data;
    }

    /** The main screen's task is running, as the device reports it. */
    private static void mainScreenRunning(boolean running) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(running ? Collections.singletonList(task) : Collections.<ActivityManager.RunningTaskInfo>emptyList());
    }

    /** The notification posted for that entity or message id (the service's notification id is its hash). */
    private static Notification posted(String id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id.hashCode());
    }

    /** The screen that tapping the notification opens (the last of its stack). */
    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** A business push opens the screen its event type names, or the main screen. */
    @Test
    public void businessPushOpensTheScreenOfItsEventType() throws Exception {
        ChatSession.signIn("ivanova", "anna2024");
        mainScreenRunning(true);
        service.onMessageReceived(push(business("10", "task-1"), "Новая задача", "Подготовить отчёт о пилоте"));
        Notification task = posted("task-1");
        assertEquals("Новая задача", shadowOf(task).getContentTitle().toString());
        Intent opened = tap(task);
        assertEquals(TaskInfoActivity.class.getName(), opened.getComponent().getClassName());
        TaskInfoActivity screen = ChatSession.open(TaskInfoActivity.class, opened);
        TextView title = screen.findViewById(R.id.et_title);
        waitFor(() -> title.getText().toString().contains("Подготовить отчёт о пилоте"));

        service.onMessageReceived(push(business("80", "approval-7"), "Согласование", "Приказ"));
        assertEquals(TaskApproveActivity.class.getName(), tap(posted("approval-7")).getComponent().getClassName());

        service.onMessageReceived(push(business("99", "other-1"), "Событие", "Текст"));
        assertEquals(MainActivity.class.getName(), tap(posted("other-1")).getComponent().getClassName());

        // Each notification keeps the item it was posted for, however many follow it
        service.onMessageReceived(push(business("50", "news-1"), "Новость", "Первая"));
        service.onMessageReceived(push(business("50", "news-2"), "Новость", "Вторая"));
        assertEquals("news-1", tap(posted("news-1")).getStringExtra("NEWS_ID"));

        // Without the main screen's task every type opens the main screen.
        mainScreenRunning(false);
        service.onMessageReceived(push(business("10", "task-2"), "Новая задача", "Ещё одна"));
        assertEquals(MainActivity.class.getName(), tap(posted("task-2")).getComponent().getClassName());
    }

    /** Any other push is a chat message whose notification opens that chat. */
    @Test
    public void chatPushOpensItsChat() throws Exception {
        mainScreenRunning(true);
        Map<String, String> data = new HashMap<>();
        data.put("chatId", "chat-42");
        data.put("chatName", "Иванова Анна");
        data.put("chatType", "1");
        data.put("messageId", "message-42");
        data.put("senderName", "Иванова Анна");
        data.put("text", "Ольга, отчёт готов?");
        service.onMessageReceived(push(data, null, null));

        Notification chat = posted("message-42");
        assertEquals("Анна", shadowOf(chat).getContentTitle().toString());
        assertEquals("Ольга, отчёт готов?", shadowOf(chat).getContentText().toString());
        Intent opened = tap(chat);
        assertEquals(ChatPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("chat-42", opened.getStringExtra("KEY_CHAT_ID"));

        // A group message from a sender whose name is one word is shown under that word.
        data.put("chatId", "chat-43");
        data.put("chatName", "Стройка");
        data.put("chatType", "2");
        data.put("messageId", "message-43");
        data.put("senderName", "Бот");
        service.onMessageReceived(push(data, null, null));
        assertEquals("Стройка | Бот", shadowOf(posted("message-43")).getContentTitle().toString());
    }

    /** A new token is stored and reaches the chat server at the next socket login. */
    @Test
    public void newTokenReachesTheChatServerAtTheNextLogin() throws Exception {
        service.onNewToken("token-of-this-device");
        assertEquals("token-of-this-device", ContextUtils.getString(RuntimeEnvironment.getApplication(), "FCM_TOKEN"));

        ChatSession.signIn("kim", "olga2024");
        String kim = chats.userByLogin("kim").code;
        waitFor(() -> chats.getDeviceTokens(kim).contains("token-of-this-device"));
    }
}
