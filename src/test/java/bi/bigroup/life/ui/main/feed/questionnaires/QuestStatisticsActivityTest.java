/*
 * Robolectric tests of the questionnaire statistics screen. They seed a stub server with
 * interviews sent through the app's own API, open the screen from the questionnaire screen or the
 * NPS screen, and read the share shown for each answer variant. Each seeding helper signs in
 * before it sends, so every interview goes out under its own account. The viewer then signs in
 * again before opening the screen. Rows are read only after the adapter's item count is reached
 * and the UI has settled.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer;
import bi.bigroup.life.stub.QuestionnairesApi;
import bi.bigroup.life.stub.StubServer;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.settle;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuestStatisticsActivityTest {

    private static final String ID = "questionnaire-1";

    /**
     * Builds one answer for the API from the question id, the picked variant ids and a comment; no
     * variant ids gives an empty list.
     */
    private static QuestionnaireAnswer answer(String questionId, String comment, String... variantIds) {
        QuestionnaireAnswer a = new QuestionnaireAnswer();
        a.setQuestionId(questionId);
        a.setUserAnswerVariantIds(Arrays.asList(variantIds));
        a.setComment(comment);
        return a;
    }

    /** An employee's interview, sent as the questionnaire screen sends it. */
    private static void answers(String login, String password, String q1, String... q3) {
        signIn(login, password);
        // Sends three answers as interview number 1 and blocks on the single result, so the
        // interview is on the server before the test goes on; q1-2 carries only a comment and no
        // variants.
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi().questionnaireUserAnswers(ID, 1,
                Arrays.asList(answer("q1-1", "", q1), answer("q1-2", "Ничего"), answer("q1-3", "", q3)))
                .toBlocking().single();
    }

    private static RecyclerView list(QuestStatisticsActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Reads variant j of a question row as its title and percentage joined by a space, e.g.
     * "Доволен 67%"; j is the child index in the row's variants layout.
     */
    private static String variantLine(View row, int j) {
        View line = ((LinearLayout) row.findViewById(R.id.ll_variants)).getChildAt(j);
        return ((TextView) line.findViewById(R.id.tv_variant_title)).getText() + " "
                + ((TextView) line.findViewById(R.id.tv_percentage)).getText();
    }

    /** The statistics that the questionnaire screen, opened from the feed's row, leads to. */
    private static QuestStatisticsActivity openFromTheFeed() throws Exception {
        QuestionnaireDetailActivity questionnaire = QuestionnaireDetailsActivityTest.openFromTheFeed(ID);
        click(questionnaire.findViewById(R.id.btn_statistics));
        return openStarted(questionnaire, QuestStatisticsActivity.class);
    }

    @Test
    public void sharesAreComputedFromTheAnswersHeld() throws Exception {
        // Signs in once to get the stub server and clears the questionnaire's stored answers, so
        // only the three interviews below count.
        StubServer server = signIn("kim", "olga2024");
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);
        answers("seitkali", "arman2024", "q1-1-v1", "q1-3-v1");
        answers("ivanova", "anna2024", "q1-1-v1", "q1-3-v1", "q1-3-v2");
        answers("petrov", "igor2024", "q1-1-v3");
        // Signs the viewer back in, since the last send left the third respondent signed in.
        signIn("kim", "olga2024");

        QuestStatisticsActivity activity = openFromTheFeed();

        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        settle();
        assertEquals("Условия работы в офисе", activity.tv_title.getText().toString());
        View first = list(activity).getLayoutManager().findViewByPosition(0);
        assertEquals("1. Насколько вы довольны своим рабочим местом?", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Of three respondents, two picked q1-1-v1 and one picked q1-1-v3: 2/3 rounds to 67%, 0/3
        // is 0% and 1/3 rounds to 33%.
        assertEquals("Доволен 67%", variantLine(first, 0));
        assertEquals("Скорее доволен 0%", variantLine(first, 1));
        assertEquals("Не доволен 33%", variantLine(first, 2));
        // The third row may lie off screen until scrolled to, and findViewByPosition returns null
        // for a row that is not laid out.
        list(activity).scrollToPosition(2);
        settle();
        View third = list(activity).getLayoutManager().findViewByPosition(2);
        // The last respondent sent no variant for q1-3, so the shares are over the two who did:
        // both picked v1 (2/2 = 100%) and one picked v2 (1/2 = 50%).
        assertEquals("Столовая 100%", variantLine(third, 0));
        assertEquals("Спортзал 50%", variantLine(third, 1));
    }

    @Test
    public void npsQuestionnaireLeadsToItsStatistics() throws Exception {
        QuestionnaireNPSActivity questionnaire = QuestionnaireNPSActivityTest.answeredNine(signIn("kim", "olga2024"));
        click(questionnaire.findViewById(R.id.btn_statistics));
        QuestStatisticsActivity activity = openStarted(questionnaire, QuestStatisticsActivity.class);

        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        settle();
        assertEquals("Индекс лояльности сотрудников", activity.tv_title.getText().toString());
        View row = list(activity).getLayoutManager().findViewByPosition(0);
        // Variant rows are indexed by score, so child 9 is score 9. The single stored interview
        // gave 9, so score 9 holds all of it and score 4 none.
        assertEquals("9 100%", variantLine(row, 9));
        assertEquals("4 0%", variantLine(row, 4));
    }

    @Test
    public void questionnaireWithoutAnswersShowsThePlaceholder() throws Exception {
        StubServer server = signIn("nurlanov", "erlan2024");
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);

        QuestStatisticsActivity activity = openFromTheFeed();

        // With the answers cleared, the screen shows its not-found placeholder and the list stays
        // empty.
        waitFor(() -> activity.findViewById(R.id.tv_not_found).getVisibility() == View.VISIBLE);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
