package bi.bigroup.life.ui.main.feed.questionnaires;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.stub.QuestionnairesApi;
import bi.bigroup.life.stub.Streams;
import bi.bigroup.life.stub.StubServer;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openFeedRow;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.pictureFile;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireNPSActivityTest {

    private static final String ID = "questionnaire-nps";

    /** The NPS screen that the feed's row of the NPS questionnaire opens. */
    private QuestionnaireNPSActivity open(StubServer server) throws Exception {
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);
        QuestionnaireNPSActivity activity = openFeedRow(ID, QuestionnaireNPSActivity.class);
        waitFor(() -> activity.tv_title.getText().length() > 0);
        return activity;
    }

    private Button score(QuestionnaireNPSActivity activity, int score) {
        View row = QuestionnaireDetailsActivityTest.row(activity, R.id.vp_questions, activity.vp_questions.getCurrentItem(), 0);
        return ((LinearLayout) row.findViewById(R.id.ll_variants)).getChildAt(score).findViewById(R.id.cb_variant);
    }

    @Test
    public void chosenScoreIsKeptByTheServer() throws Exception {
        StubServer server = signIn("seitkali", "arman2024");
        QuestionnaireNPSActivity activity = open(server);
        assertEquals(View.GONE, activity.tv_username.getVisibility());
        assertEquals(View.GONE, activity.tv_group.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_end_date.getVisibility());

        click(score(activity, 9));
        click(score(activity, 3));
        assertTrue(activity.getSupportFragmentManager().getFragments().size() > 0);
        click(activity.btn_next);

        QuestionnaireDetailsActivityTest.finishWithTheDoneDialog(activity, "Индекс лояльности сотрудников");
        List<QuestionnairesApi.Answer> kept = QuestionnairesApi.state(server.getStore()).answersOf(ID, "100001", 1);
        assertEquals(1, kept.size());
        assertEquals(Arrays.asList("nps-1-v10"), kept.get(0).variantIds);
    }

    @Test
    public void imageAttachedToAnAnswerIsUploadedAndNamedByTheAnswer() throws Exception {
        StubServer server = signIn("ivanova", "anna2024");
        QuestionnaireNPSActivity activity = open(server);
        click(score(activity, 10));
        File photo = pictureFile("answer.png", new byte[]{7, 7, 7});

        activity.mvpPresenter.questionnaireFiles(ID, QuestionnaireNPSFragment.getData(), 1,
                new String[]{photo.getPath()}, Arrays.asList(0));

        QuestionnaireDetailsActivityTest.finishWithTheDoneDialog(activity, "Индекс лояльности сотрудников");
        QuestionnairesApi.Answer kept = QuestionnairesApi.state(server.getStore()).answersOf(ID, "100002", 1).get(0);
        assertEquals(Arrays.asList("nps-1-v11"), kept.variantIds);
        assertArrayEquals(new byte[]{7, 7, 7}, Streams.of(server.getStore()).get(kept.fileStreamId).bytes);
    }
}
