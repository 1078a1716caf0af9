/*
 * Posts system notifications for chat messages and feed events. What a tap opens depends on
 * whether a task rooted at MainActivity is present. Each create method builds a PendingIntent and
 * fills a NotificationCompat builder. On Android O and later it also registers a channel named
 * after the chat or entity id, and then posts under an id derived from a string hash.
 * isActivityRunning performs the task check, and getBitmapfromUrl downloads an image on the
 * calling thread. The only state is the Context given to the constructor.
 */
package bi.bigroup.life.ui.notifications;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.feed.news.BiNews;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskApproveActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TaskInfoActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.TasksSdeskActivity;
import bi.bigroup.life.ui.main.chat.ChatPageActivity;
import bi.bigroup.life.ui.main.feed.news.NewsDetailActivity;
import bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailActivity;
import bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity;
import bi.bigroup.life.ui.main.feed.suggestions.SuggestionDetailActivity;
import bi.bigroup.life.utils.chat.ChatUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class BiNotificationService {
    Context context;

    /**
     * Used as the description of every channel that the two create methods register.
     */
    private static final String CHANNEL_DESC = "BI LIFE MESSAGE";

    /**
     * Event-type codes compared with BiNews.getEventType in createNewsNotification. A switch on a
     * String uses equals, so "10" matches but " 10" or "010" falls to the default branch.
     */
    private static final String BI_TASK_CREATED = "10";
    private static final String BI_TASK_EDITED = "11";

    private static final String BI_QUESTIONNAIRE_CREATED = "20";

    private static final String BI_SUGGESTION_CREATED = "40";

    private static final String BI_NEWS = "50";

    private static final String BI_QUESTIONNAIRE_360_CREATED = "70";
    private static final String BI_QUESTIONNAIRE_360_REMINDER = "71";

    private static final String BI_APPROVE_TASK_CREATED = "80";



    public BiNotificationService(Context context) {
        this.context = context;
    }



    /**
     * Builds and posts a notification for one chat message. The chat id is both the builder's
     * channel id and, on O and later, the channel's id and visible name, so each chat gets its own
     * channel.
     */
    public void createChatNotification(BiChat chat, BiMessage message) {
        PendingIntent pIntent;
        Intent intent = new Intent(context, MainActivity.class);
        Intent chatIntent = new Intent(context, ChatPageActivity.class);
        chatIntent.putExtra("KEY_CHAT_ID", chat.getId());
        chatIntent.putExtra("KEY_CHAT_TYPE", 0);

        // If MainActivity's task is running, only the chat screen opens on top. Otherwise a stack
        // of MainActivity's parents, MainActivity and the chat is built, so Back leads to
        // MainActivity.
        // A repeated message id replaces its earlier notification; different ids stack unless
        // their hashes collide. The id is also the intent's request code, so that each
        // notification keeps its own extras.
        int notificationId = message.getId().hashCode();
        if (isActivityRunning(MainActivity.class)) {
            pIntent = PendingIntent.getActivity(context, notificationId, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pIntent = TaskStackBuilder.create(context)
                    .addParentStack(MainActivity.class)
                    .addNextIntent(intent)
                    .addNextIntent(chatIntent).getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder mBuilder;

        String name="";
        // chatType 1 uses the second space-separated word of the chat name ("A B" gives "B").
        // Other types use the chat name plus the sender's second word. A name with no second word
        // is used whole.
        if (chat.getChatType() == 1) {
            name = ChatUtils.secondWordOrName(chat.getName());
        } else {
            name = chat.getName() + " | " + ChatUtils.secondWordOrName(message.getSenderName());
        }

        // The channel id given here must exist for the notification to appear on O and later. The
        // channel is created below, before notify is called, so that order must be kept.
        mBuilder =
                new NotificationCompat.Builder(context, chat.getId());

        // setAutoCancel removes the notification once it is tapped. Sound, lights (red, 1000 ms on
        // and 300 ms off) and vibration set here apply only below O; from O onward the channel's
        // settings govern them.
        mBuilder.setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(name)
                .setContentIntent(pIntent)
                .setContentInfo("Hello")
                .setContentText(message.getText())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))

                .setColor(context.getResources().getColor(R.color.main_color))
                .setLights(Color.RED, 1000, 300)

                .setDefaults(Notification.DEFAULT_VIBRATE)

                .setSmallIcon(R.mipmap.ic_launcher);

        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel again with an existing id is allowed
        // and does not reset importance or other settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(chat.getId(), chat.getId(),
                    importance);
            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a delay:
            // wait 100, vibrate 200, wait 300, vibrate 400, wait 500.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Builds and posts a notification for one feed event, using the caller's title and text. The
     * target screen depends on getEventType only when a MainActivity task is present. Otherwise a
     * tap rebuilds MainActivity with its parent stack and opens nothing further.
     */
    public void createNewsNotification(BiNews news, String title, String text) {
        PendingIntent pIntent;
        Intent intent = new Intent(context, MainActivity.class);
        // Later events for the same entity id replace the earlier notification. The id is also
        // the intent's request code, so that each notification keeps its own extras.
        int notificationId = news.getEntityId().hashCode();
        // The check runs once, when the notification is posted. If the task state changes before
        // the user taps, the stored intent is still used as built.
        if (isActivityRunning(MainActivity.class)) {

            // A switch on a String calls equals on the value, so a null event type throws a
            // NullPointerException here.
            switch (news.getEventType()) {
                // Task created
                case BI_TASK_CREATED:
                    Intent taskIntent = TasksSdeskActivity.getIntent(context);
                    pIntent = PendingIntent.getActivity(context, notificationId, TaskInfoActivity.getIntent(context, news.getEntityId(), true), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                // task approve created
                case BI_APPROVE_TASK_CREATED:
                    Intent approveIntent = TaskApproveActivity.getIntent(context, news.getEntityId());
                    pIntent = PendingIntent.getActivity(context, notificationId, TaskApproveActivity.getIntent(context, news.getEntityId()), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                // Suggestion created
                case BI_SUGGESTION_CREATED:
                    Intent intentSuggestion = SuggestionDetailActivity.getIntent(context, news.getEntityId());
                    pIntent = PendingIntent.getActivity(context, notificationId, SuggestionDetailActivity.getIntent(context, news.getEntityId()), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                // questionnaire created
                case BI_QUESTIONNAIRE_CREATED:
                    Intent intentQuestionnaire = QuestionnaireDetailActivity.getIntent(context, news.getEntityId());
                    pIntent = PendingIntent.getActivity(context, notificationId, QuestionnaireDetailActivity.getIntent(context, news.getEntityId()), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case BI_QUESTIONNAIRE_360_CREATED:
                    Intent oboarding_intent = QuestionnaireDetailsActivity.getIntent(context, news.getEntityId(), false, 0);
                    pIntent = PendingIntent.getActivity(context, notificationId, QuestionnaireDetailActivity.getIntent(context, news.getEntityId()), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                // 360 reminder
                case BI_QUESTIONNAIRE_360_REMINDER:
                    Intent oboarding_reminder_intent = QuestionnaireDetailsActivity.getIntent(context, news.getEntityId(), false, 0);
                    pIntent = PendingIntent.getActivity(context, notificationId, QuestionnaireDetailActivity.getIntent(context, news.getEntityId()), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;

                case BI_NEWS:
                    Intent newsIntent = NewsDetailActivity.getIntent(context, news.getEntityId());
                    pIntent = PendingIntent.getActivity(context, notificationId, NewsDetailActivity.getIntent(context, news.getEntityId()), PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                // Any code not listed opens MainActivity alone, through the outer intent built
                // above.
                default:
                    Intent iintent = new Intent(context, MainActivity.class);
                    pIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            // Without a running MainActivity task, every event type leads to MainActivity only,
            // with its declared parents behind it for Back.
            pIntent = TaskStackBuilder.create(context)
                    .addParentStack(MainActivity.class)
                    .addNextIntent(intent).getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder mBuilder;

        // As with chats, the entity id is the channel id, so each entity gets its own channel on O
        // and later.
        mBuilder =
                new NotificationCompat.Builder(context, news.getEntityId());

        mBuilder.setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(title)
                .setContentIntent(pIntent)
                .setContentInfo("Hello")
                .setContentText(text)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_notification))

                .setColor(context.getResources().getColor(R.color.main_color))
                .setLights(Color.RED, 1000, 300)

                .setDefaults(Notification.DEFAULT_VIBRATE)

                .setSmallIcon(R.drawable.ic_launcher_notification);

        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // This is the same channel setup as for chats, keyed by the entity id. It runs before
        // notify so that the channel exists when the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(news.getEntityId(), news.getEntityId(),
                    importance);
            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(notificationId, mBuilder.build());
    }


    /**
     * Returns true when any running task's base (root) activity has the given class's canonical
     * name, compared without regard to case; an activity that sits above a different root does not
     * count. From API 21 onward, getRunningTasks returns only the caller's own tasks, which this
     * check within the app needs.
     */
    protected Boolean isActivityRunning(Class activityClass){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }

    /**
     * Downloads imageUrl and decodes it into a Bitmap, blocking the calling thread. Any failure
     * yields null after the stack trace is printed: a malformed URL, an I/O error, or a network
     * call from the main thread, which Android rejects with an exception. decodeStream also
     * returns null for data it cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // This runs on success and on failure alike, closing the stream before disconnecting.
            // An error while closing is ignored, so it cannot replace the value already being
            // returned.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
