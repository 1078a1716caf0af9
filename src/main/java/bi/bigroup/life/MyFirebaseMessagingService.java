/*
 * Turns incoming push messages into local notifications and keeps the push token in step with the
 * server. A message whose data holds an entityId becomes a news notification, built from its
 * eventType and entityId plus the title and body of the notification payload. Any other message is
 * read as a chat message, with chat and message fields taken from the data map. A refreshed token
 * is saved locally before anything else and is posted to the server only when a session exists.
 */
package bi.bigroup.life;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.feed.news.BiNews;
import bi.bigroup.life.mvp.auth.AuthPresenter;
import bi.bigroup.life.ui.notifications.BiNotificationService;
import bi.bigroup.life.utils.ContextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Raw Map from the payload, so each value read below is cast to String.
        Map data = remoteMessage.getData();
        BiNews news = new BiNews();
        BiChat chat = new BiChat();

        // The presence of entityId is the only test that tells news from chat; any message without
        // it takes the chat branch.
        if (remoteMessage.getData().get("entityId") != null) {

            news.setEventType((String) data.get("eventType"));
            news.setEntityId((String) data.get("entityId"));
            BiNotificationService biNotificationService = new BiNotificationService(this);

            // Title and body come from the notification part of the message, not from the data
            // map.
            biNotificationService.createNewsNotification(news, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        } else {

            chat.setId((String) data.get("chatId"));
            chat.setName((String) data.get("chatName"));
            // chatType arrives as text in the data map and is parsed to an Integer, e.g. "2"
            // becomes 2.
            chat.setChatType(Integer.valueOf((String) data.get("chatType")));

            BiMessage newMessage = new BiMessage();
            newMessage.setId((String) data.get("messageId"));
            newMessage.setSenderName((String) data.get("senderName"));
            newMessage.setText((String) data.get("text"));
            BiNotificationService biNotificationService = new BiNotificationService(this);
            biNotificationService.createChatNotification(chat, newMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        // Saved before the send so the token stays available for a later post when none can be
        // made now.
        ContextUtils.saveString(this, "FCM_TOKEN", s);
        Timber.e("FCM TOKEN refreshed");
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token) {
        // Without a session the next sign-in posts the stored token.
        DataLayer dataLayer = DataLayer.getInstance(this);
        // A non-null auth object in preferences is the test for a signed-in session.
        if (dataLayer.getPreferences().getAuth() != null) {
            AuthPresenter.postFCMToken(this, dataLayer);
        }
    }

}
