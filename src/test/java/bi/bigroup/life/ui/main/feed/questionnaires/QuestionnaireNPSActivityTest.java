/*
 * Robolectric tests of the NPS questionnaire screen. It shows one question whose variant rows are
 * the scores: the child at index i is score i, with variant id nps-1-v(i+1). The tests pick scores
 * on the current pager page through the details tests' row helper. They send either with the next
 * button or straight through the presenter with an image, close the done dialog, and check what
 * the stub server kept. answeredNine seeds a sent score and opens the screen, and the statistics
 * tests reuse it.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer;
import bi.bigroup.life.stub.QuestionnairesApi;
import bi.bigroup.life.stub.Streams;
import bi.bigroup.life.stub.StubServer;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openFeedRow;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.pictureFile;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireNPSActivityTest {

    private static final String ID = "questionnaire-nps";

    /** The NPS screen that the feed's row of the NPS questionnaire opens. */
    private QuestionnaireNPSActivity open(StubServer server) throws Exception {
        // Clears the stored answers so the first score sent is interview 1.
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);
        QuestionnaireNPSActivity activity = openFeedRow(ID, QuestionnaireNPSActivity.class);
        waitFor(() -> activity.tv_title.getText().length() > 0);
        return activity;
    }

    private Button score(QuestionnaireNPSActivity activity, int score) {
        // The single question is row 0 of the page shown, and score is the index of its child in
        // the variants layout.
        View row = QuestionnaireDetailsActivityTest.row(activity, R.id.vp_questions, activity.vp_questions.getCurrentItem(), 0);
        return ((LinearLayout) row.findViewById(R.id.ll_variants)).getChildAt(score).findViewById(R.id.cb_variant);
    }

    @Test
    public void chosenScoreIsKeptByTheServer() throws Exception {
        StubServer server = signIn("seitkali", "arman2024");
        QuestionnaireNPSActivity activity = open(server);
        // Unlike the grouped questionnaire, this screen hides the user name and group and shows
        // the end date.
        assertEquals(View.GONE, activity.tv_username.getVisibility());
        assertEquals(View.GONE, activity.tv_group.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_end_date.getVisibility());

        click(score(activity, 9));
        // The later tap on 3 leaves the kept score at 9: the sent id is v10, which is index 9.
        click(score(activity, 3));
        assertTrue(activity.getSupportFragmentManager().getFragments().size() > 0);
        click(activity.btn_next);

        QuestionnaireDetailsActivityTest.finishWithTheDoneDialog(activity, "Индекс лояльности сотрудников");
        List<QuestionnairesApi.Answer> kept = QuestionnairesApi.state(server.getStore()).answersOf(ID, "100001", 1);
        assertEquals(1, kept.size());
        assertEquals(Arrays.asList("nps-1-v10"), kept.get(0).variantIds);
    }

    /** Score 9, sent as the NPS screen sends it; the NPS screen that the feed's row then opens. */
    static QuestionnaireNPSActivity answeredNine(StubServer server) throws Exception {
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);
        QuestionnaireAnswer nine = new QuestionnaireAnswer();
        nine.setQuestionId("nps-1");
        nine.setUserAnswerVariantIds(Arrays.asList("nps-1-v10"));
        // Blocks on the send, so the feed row opens with interview 1 already listed.
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi()
                .questionnaireUserAnswers(ID, 1, Arrays.asList(nine)).toBlocking().single();
        QuestionnaireNPSActivity activity = openFeedRow(ID, QuestionnaireNPSActivity.class);
        waitFor(() -> activity.tv_title.getText().length() > 0);
        return activity;
    }

    @Test
    public void scoreEditedFromTheFeedChangesThatInterview() throws Exception {
        StubServer server = signIn("petrov", "igor2024");
        QuestionnaireNPSActivity questionnaire = answeredNine(server);
        View mine = QuestionnaireDetailsActivityTest.row((RecyclerView) questionnaire.findViewById(R.id.rv_my_answers), 0);
        assertEquals("Ответ №1", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        click(mine.findViewById(R.id.btn_edit));
        assertTrue(questionnaire.isFinishing());
        QuestionnaireNPSActivity activity = openStarted(questionnaire, QuestionnaireNPSActivity.class);
        waitFor(() -> activity.tv_title.getText().length() > 0);
        // The sent score, index 9, comes back with the btn_round_corners background.
        assertEquals(R.drawable.btn_round_corners, shadowOf(score(activity, 9).getBackground()).getCreatedFromResId());

        // Tapping 9 and then 4 sends index 4, which is kept as nps-1-v5.
        click(score(activity, 9));
        click(score(activity, 4));
        click(activity.btn_next);

        QuestionnaireDetailsActivityTest.finishWithTheDoneDialog(activity, "Индекс лояльности сотрудников");
        QuestionnairesApi.State state = QuestionnairesApi.state(server.getStore());
        // One interview under the respondent key: the edit replaced it.
        assertEquals(1, state.answers.get(ID).get("100004").size());
        assertEquals(Arrays.asList("nps-1-v5"), state.answersOf(ID, "100004", 1).get(0).variantIds);
    }

    @Test
    public void imageAttachedToAnAnswerIsUploadedAndNamedByTheAnswer() throws Exception {
        StubServer server = signIn("ivanova", "anna2024");
        QuestionnaireNPSActivity activity = open(server);
        click(score(activity, 10));
        // A picture file holding three bytes, compared later with the uploaded stream.
        File photo = pictureFile("answer.png", new byte[]{7, 7, 7});

        // Calls the presenter directly with the fragment's data, interview 1, the file path and
        // the index list [0]; this send also ends in the done dialog.
        activity.mvpPresenter.questionnaireFiles(ID, QuestionnaireNPSFragment.getData(), 1,
                new String[]{photo.getPath()}, Arrays.asList(0));

        QuestionnaireDetailsActivityTest.finishWithTheDoneDialog(activity, "Индекс лояльности сотрудников");
        QuestionnairesApi.Answer kept = QuestionnairesApi.state(server.getStore()).answersOf(ID, "100002", 1).get(0);
        // Score 10 is index 10, so the kept variant is v11.
        assertEquals(Arrays.asList("nps-1-v11"), kept.variantIds);
        // The kept answer names its file stream, whose bytes equal the picture's.
        assertArrayEquals(new byte[]{7, 7, 7}, Streams.of(server.getStore()).get(kept.fileStreamId).bytes);
    }
}
