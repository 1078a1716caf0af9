/*
 * Robolectric tests of the suggestion detail screen against the stub server. A helper signs in as
 * a second employee and posts a suggestion through the app's own API, then returns the newest
 * entry from the server's store. Each test signs back in as kim and opens the detail screen with
 * that suggestion's id. The first test checks the suggestion row, sends a comment, and reads what
 * the server kept. The second checks that a blank comment and an unknown id are refused with
 * toasts.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.stub.SuggestionsApi;


import java.util.Arrays;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.settle;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SuggestionDetailActivityTest {

    /** A suggestion that another employee sent, through the app's own API call. */
    private SuggestionsApi.Suggestion sentSuggestion(StubServer server) {
        // Switches the signed-in user so the suggestion's author is not the later commenter. The
        // caller is left signed in as akhmetova and must sign in again before opening the screen.
        signIn("akhmetova", "dinara2024");
        // Blocks until the API call emits its single result, so the suggestion is in the store
        // before the list is read.
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi()
                .addSuggestion(null, null, "Гибкий график", "Начало дня с 8 до 10", "Гибкий график", Arrays.asList("tag-1"))
                .toBlocking().single();
        // Takes the last entry of the store's list as the suggestion just added.
        java.util.List<SuggestionsApi.Suggestion> all = SuggestionsApi.state(server.getStore()).list();
        return all.get(all.size() - 1);
    }

    @Test
    public void suggestionIsShownAndTheCommentIsKeptByTheServer() throws Exception {
        // signIn returns the stub server, so the test can reach its store.
        StubServer server = signIn("kim", "olga2024");
        SuggestionsApi.Suggestion suggestion = sentSuggestion(server);
        // Needed because sentSuggestion left akhmetova signed in, and the comment must be written
        // by kim.
        signIn("kim", "olga2024");
        SuggestionDetailActivity activity = Robolectric.buildActivity(SuggestionDetailActivity.class,
                SuggestionDetailActivity.getIntent(RuntimeEnvironment.getApplication(), suggestion.id)).setup().get();
        ListView list = activity.lv_detail;

        // Waits for one adapter item, the suggestion itself, before any comment exists.
        waitFor(() -> list.getAdapter().getCount() == 1);
        settle();
        assertEquals("Гибкий график", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Ахметова Динара Болатовна", ((TextView) list.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
        // The request sent the tag id "tag-1", but the row shows "#Офис", so the label comes from
        // the server's tag data and not from the id.
        assertEquals("#Офис", ((TextView) list.getChildAt(0).findViewById(R.id.tv_tags)).getText().toString());

        activity.et_content.setText("Поддерживаю");
        click(activity.findViewById(R.id.img_send_comment));

        // The new comment becomes the second adapter item, after the suggestion row.
        waitFor(() -> list.getAdapter().getCount() == 2);
        settle();
        assertEquals("Поддерживаю", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", activity.et_content.getText().toString());
        // Reads the suggestion object held by the store, so this checks what the server kept.
        // authorCode "100006" is the commenter, not the suggestion's author.
        SuggestionsApi.Comment kept = suggestion.comments.get(0);
        assertEquals("Поддерживаю", kept.text);
        assertEquals("100006", kept.authorCode);
    }

    @Test
    public void serverRefusesAnEmptyCommentAndAnUnknownSuggestion() throws Exception {
        StubServer server = signIn("kim", "olga2024");
        SuggestionsApi.Suggestion suggestion = sentSuggestion(server);
        signIn("kim", "olga2024");
        SuggestionDetailActivity activity = Robolectric.buildActivity(SuggestionDetailActivity.class,
                SuggestionDetailActivity.getIntent(RuntimeEnvironment.getApplication(), suggestion.id)).setup().get();
        waitFor(() -> activity.lv_detail.getAdapter().getCount() == 1);

        // A text of spaces only is treated as empty.
        activity.et_content.setText("   ");
        click(activity.findViewById(R.id.img_send_comment));
        waitFor(() -> "Пустой комментарий".equals(ShadowToast.getTextOfLatestToast()));
        // The refused comment leaves the server's list untouched.
        assertEquals(0, suggestion.comments.size());

        // A second screen opened with an id that the store does not hold.
        SuggestionDetailActivity missing = Robolectric.buildActivity(SuggestionDetailActivity.class,
                SuggestionDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "suggestion-404")).setup().get();
        waitFor(() -> "Предложение не найдено".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is shown for the unknown suggestion.
        assertEquals(0, missing.lv_detail.getAdapter().getCount());
    }
}
