package bi.bigroup.life.ui.main.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the feed and news tests: the app's API for what the server holds, and laying out a
 * screen so that its lists bind their rows.
 */
public final class FeedScreens {

    private FeedScreens() {
    }

    public static API api() {
        return DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi();
    }

    /** Publishes a news item as the signed-in user (press service). */
    public static void publish(String title) {
        ResponseBody body = api().addNews(null, null, title, "Текст: " + title, title,
                Collections.singletonList("Корпоративная жизнь"), null, false).toBlocking().single();
        body.close();
    }

    /** Measures and lays out the screen at a phone's size, so that lists create their rows. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Measures and lays out the view at a phone's size. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The screen that the activity started last, built from its intent and brought up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
