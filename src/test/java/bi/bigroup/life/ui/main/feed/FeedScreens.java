package bi.bigroup.life.ui.main.feed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.ui.main.MainActivity;
import okhttp3.ResponseBody;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the feed, news and questionnaire tests: the app's API for what the server holds,
 * laying out a screen so that its lists bind their rows, and the screens that a row opens.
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

    /**
     * Opens the feed, scrolls down until the row of that item is there, taps it and returns the
     * screen that it opened.
     */
    public static <T extends Activity> T openFeedRow(String id, Class<T> type) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        int[] row = {-1};
        waitFor(() -> {
            list.scrollBy(0, 100000);
            layout(main);
            FeedAdapter adapter = (FeedAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemViewType(i) == 1 && id.equals(adapter.getItem(i).id)) row[0] = i;
            }
            return row[0] >= 0;
        });
        list.scrollToPosition(row[0]);
        layout(main);
        click(list.findViewHolderForAdapterPosition(row[0]).itemView);
        return started(main, type);
    }

    /** The screen that the activity starts once its request comes back, brought up. */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return openStarted(from, type);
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
