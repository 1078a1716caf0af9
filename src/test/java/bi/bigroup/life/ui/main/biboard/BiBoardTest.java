/*
 * Exercises the BI board page of the feed tab and the top-questions screens against StubBackend.
 * openBoard pages the feed's ViewPager to the board and lays it out again and again, until its
 * adapter holds both the news rows and the top-questions rows. rowText reads titles only from rows
 * currently on screen. Tests compare what the screens show with the same data fetched through the
 * API from FeedScreens, and follow each tap into the started activity with openStarted. The
 * question tests check what is stored after a post, and that refused input leaves the question
 * count unchanged.
 */
package bi.bigroup.life.ui.main.biboard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.biboard.top_questions.AddQuestionActivity;
import bi.bigroup.life.ui.main.biboard.top_questions.TopQuestionsActivity;
import bi.bigroup.life.ui.main.feed.suggestions.FullVideoActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.signIn;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.api;
import static bi.bigroup.life.ui.main.feed.FeedScreens.layout;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BiBoardTest {

    /** The BI board page of the feed tab, with both its news and its top questions loaded. */
    private static ListView openBoard(MainActivity activity) throws Exception {
        layout(activity);
        ViewPager pages = activity.findViewById(R.id.vp_pager);
        // Page 1 of the feed pager is the board.
        pages.setCurrentItem(1);
        ListView board = activity.findViewById(R.id.lv_board);
        // Data loads asynchronously, and a ListView creates children only when laid out, so layout
        // is repeated inside the poll. It needs an item at position 1, a TopQuestions second from
        // the end, and at least one child.
        waitFor(() -> {
            layout(activity);
            return board.getAdapter() != null && board.getAdapter().getItem(1) != null
                    && board.getAdapter().getItem(board.getAdapter().getCount() - 2) instanceof TopQuestions
                    && board.getChildCount() > 0;
        });
        return board;
    }

    /** The title of the board's row at that position, which is on screen. */
    private static String rowText(ListView board, int position) {
        // ListView children are only the rows on screen, so the adapter position is shifted by the
        // first visible position. A row off screen gives null and fails here.
        View row = board.getChildAt(position - board.getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static TopQuestionsActivity openTopQuestions() throws Exception {
        TopQuestionsActivity activity = Robolectric.buildActivity(TopQuestionsActivity.class).setup().get();
        LinearLayout answers = activity.findViewById(R.id.ll_video_answers);
        // Returns only once the video answers have loaded, so callers can read or tap them at
        // once.
        waitFor(() -> answers.getChildCount() > 0);
        return activity;
    }

    @Test
    public void boardShowsPopularNewsAndTopQuestionsAndLeadsToThem() throws Exception {
        signIn("kim", "olga2024");
        // Fetched through the API first, to know how many question rows the board ends with.
        List<TopQuestions> top = api().getTopQuestions().toBlocking().single();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView board = openBoard(activity);

        assertEquals("Популярные новости недели", rowText(board, 0));
        // The board ends with a header, one row per top question and one more row. So the header
        // sits at count minus the questions minus 2: with 12 rows and 3 questions, it is at 7, the
        // questions at 8 to 10.
        int header = board.getAdapter().getCount() - top.size() - 2;
        // Scrolls the header into view and lays out again, because rowText only reads rows on
        // screen.
        board.setSelection(header);
        layout(activity);
        assertEquals("Топ вопросы", rowText(board, header));
        assertEquals(top.get(0).text, rowText(board, header + 1));

        click(board.getChildAt(header - board.getFirstVisiblePosition()));
        openStarted(activity, TopQuestionsActivity.class);
    }

    @Test
    public void topQuestionsShowTheQuestionsAndPlayAVideoAnswerFullScreen() throws Exception {
        signIn("kim", "olga2024");
        TopQuestionsActivity activity = openTopQuestions();
        LinearLayout questions = activity.findViewById(R.id.ll_questions);
        waitFor(() -> questions.getChildCount() > 0);
        String video = ((TextView) ((LinearLayout) activity.findViewById(R.id.ll_video_answers)).getChildAt(0)
                .findViewById(R.id.tv_title)).getText().toString();
        // The title is passed as the failure message, so a mismatch shows what the row held.
        assertTrue(video, video.startsWith("Сейткали Арман Нурланович отвечает:\nКогда будет индексация заработной платы?"));

        click(((LinearLayout) activity.findViewById(R.id.ll_video_answers)).getChildAt(0));
        FullVideoActivity player = openStarted(activity, FullVideoActivity.class);
        // The player's path must end with the first answer's stream id under the backend's streams
        // endpoint.
        String url = api().getTopVideoAnswers().toBlocking().single().get(0).videoStreamId;
        assertTrue(shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath().endsWith("/api/Streams/" + url));
        click(player.findViewById(R.id.iv_toolbar_back));
        assertTrue(player.isFinishing());
    }

    @Test
    public void anonymousQuestionIsKeptWithoutItsAuthor() throws Exception {
        signIn("petrov", "igor2024");
        TopQuestionsActivity top = openTopQuestions();
        click(top.findViewById(R.id.btn_ask_question));
        AddQuestionActivity ask = openStarted(top, AddQuestionActivity.class);

        ((TextView) ask.findViewById(R.id.et_content)).setText("Когда откроется столовая?");
        ((TextView) ask.findViewById(R.id.et_tags)).setText("Питание");
        // Tapping the add-tag button attaches the typed tag. The stored question's first tag must
        // carry its name.
        click(ask.findViewById(R.id.btn_add_new_tag));
        // Ticks the anonymous box before sending, so the question is stored with no author name.
        ask.findViewById(R.id.cb_anonymous).performClick();
        click(ask.findViewById(R.id.btn_ask_question));
        waitFor(ask::isFinishing);

        TopQuestions kept = null;
        // Searches every question by its text, because the new one's position is not known. If
        // none matches, kept stays null and the next line fails.
        for (TopQuestions q : api().getTopQuestions().toBlocking().single()) {
            if ("Когда откроется столовая?".equals(q.text)) kept = q;
        }
        assertTrue(kept.isAnonymous);
        assertNull(kept.authorName);
        assertEquals("Питание", kept.tags.get(0).name);
    }

    @Test
    public void emptyQuestionOrNoTagIsRefusedByTheScreen() throws Exception {
        signIn("petrov", "igor2024");
        // Counted first, so the final check shows that neither refused attempt added a question.
        int before = api().getTopQuestions().toBlocking().single().size();
        AddQuestionActivity ask = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();

        click(ask.findViewById(R.id.btn_ask_question));
        // An empty question fails on the content field. With text but no tag, the refusal comes as
        // a toast instead.
        assertEquals(ask.getString(R.string.field_error),
                String.valueOf(((TextView) ask.findViewById(R.id.et_content)).getError()));

        ((TextView) ask.findViewById(R.id.et_content)).setText("Вопрос без тега");
        click(ask.findViewById(R.id.btn_ask_question));
        assertEquals(ask.getString(R.string.please_select_tag), ShadowToast.getTextOfLatestToast());

        assertFalse(ask.isFinishing());
        assertEquals(before, api().getTopQuestions().toBlocking().single().size());
    }
}
