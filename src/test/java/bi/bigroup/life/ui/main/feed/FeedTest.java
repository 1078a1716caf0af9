/*
 * Robolectric tests of the main screen's feed tab. News that one user publishes through the API
 * shows first in the feed of another user. Scrolling to the end loads more items, and a refresh
 * brings a newer item to the front. The image carousel matches the server's most viewed news of
 * the past week. Each test signs in with Screens.signIn, which picks whose session the API calls
 * and the screens use, so publishing has to happen before signing in as the reader.
 */
package bi.bigroup.life.ui.main.feed;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.feed.news.NewsDetailActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.api;
import static bi.bigroup.life.ui.main.feed.FeedScreens.layout;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.feed.FeedScreens.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Builds MainActivity through its whole start-up and lays it out once at phone size, so the
     * tab's views have sizes before a test looks at them.
     */
    private MainActivity openFeedTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    /**
     * Layout is repeated inside the wait because the feed arrives asynchronously and a
     * RecyclerView only creates child views on layout, so one layout done before the data came
     * would leave the list empty for good.
     */
    private static RecyclerView feedList(MainActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> {
            layout(activity);
            return list.getChildCount() > 0;
        });
        return list;
    }

    /**
     * The FeedFragment is nested in the page shown in fl_page_content, so it is looked up in that
     * page's child fragment manager and not the activity's; the test fails if there is none.
     */
    private static FeedFragment feedFragment(MainActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_page_content);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof FeedFragment) return (FeedFragment) f;
        }
        throw new AssertionError("no feed page");
    }

    /**
     * The row index is a laid-out child index, not an adapter position, so it matches the adapter
     * only while the list sits at its top.
     */
    private static String titleOfRow(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void feedTabShowsTheNewestNewsFirstAndItsRowOpensTheNews() throws Exception {
        // Publishing as ivanova and then reading as kim checks that the item reaches other users,
        // not just its author.
        signIn("ivanova", "anna2024");
        publish("Новость для ленты");
        signIn("kim", "olga2024");
        MainActivity activity = openFeedTab();

        RecyclerView list = feedList(activity);
        assertEquals("Новость для ленты", titleOfRow(list, 0));

        // The detail screen loads its news asynchronously, so the title is awaited before it is
        // compared.
        click(list.getChildAt(0));
        NewsDetailActivity detail = openStarted(activity, NewsDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Новость для ленты", title.getText().toString());
    }

    @Test
    public void scrollingDownLoadsTheNextPageAndPullToRefreshBringsNewNews() throws Exception {
        signIn("ivanova", "anna2024");
        // Eleven items are published in order, so the newest, number 11, is expected at index 0.
        for (int i = 1; i <= 11; i++) publish("Новость номер " + i);
        MainActivity activity = openFeedTab();
        RecyclerView list = feedList(activity);
        FeedAdapter adapter = (FeedAdapter) list.getAdapter();
        assertEquals("Новость номер 11", adapter.getItem(0).title);

        // Scrolling far past the end makes the list load more; the wait needs more than ten items,
        // with the oldest of the eleven, number 1, at index 10 behind the other ten.
        list.scrollBy(0, 100000);
        waitFor(() -> adapter.getItemCount() > 10 && "Новость номер 1".equals(adapter.getItem(10).title));

        // The item is published only after the list has loaded, so it can reach the screen only
        // through the refresh, which puts it at index 0 and moves number 11 to index 1.
        publish("Свежая новость");
        feedFragment(activity).swipeToRefresh();
        waitFor(() -> "Свежая новость".equals(adapter.getItem(0).title));
        assertEquals("Новость номер 11", adapter.getItem(1).title);
    }

    @Test
    public void carouselShowsTheWeeksMostViewedNewsAndOpensThem() throws Exception {
        signIn("kim", "olga2024");
        // The window runs from a week ago to one minute ahead, so items stamped at the current
        // second still fall inside it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 1);
        List<News> popular = api().getPopularNews(format.format(weekAgo.getTime()), format.format(later.getTime()))
                .toBlocking().single();
        MainActivity activity = openFeedTab();
        ViewPager images = activity.findViewById(R.id.vp_images);

        waitFor(() -> images.getAdapter() != null);
        // The carousel shows at most six of the popular news: with nine returned it holds six
        // pages, with four it holds four.
        assertEquals(Math.min(popular.size(), 6), images.getAdapter().getCount());
        layout(activity);
        click(images.getChildAt(0));
        NewsDetailActivity detail = openStarted(activity, NewsDetailActivity.class);
        // Tapping the first page opens the detail of the first popular item, passed as the NEWS_ID
        // extra.
        assertEquals(popular.get(0).id, detail.getIntent().getStringExtra("NEWS_ID"));
        // The server lists popular news by view count, most viewed first, so the first item has at
        // least as many views as the last.
        assertTrue(popular.get(0).viewsQuantity >= popular.get(popular.size() - 1).viewsQuantity);
    }
}
