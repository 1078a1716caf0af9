/*
 * Robolectric tests of the screen that takes a questionnaire's answers group by group, plus
 * helpers that the other questionnaire tests reuse. Each test signs in to a stub server and often
 * clears its stored answers. It then opens the screen from the feed, from a push intent or from
 * the edit button of an earlier interview. It taps variants and types comments on the current
 * ViewPager page, and moves on with the next button. Sending ends in an alert dialog naming the
 * questionnaire, and its positive button finishes the activity. The tests then read from the
 * stub's state what was kept under each respondent key and interview number.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer;
import bi.bigroup.life.stub.QuestionnairesApi;
import bi.bigroup.life.stub.StubServer;

import com.rengwuxian.materialedittext.MaterialEditText;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openFeedRow;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.settle;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireDetailsActivityTest {

    private static final String ID = "questionnaire-1";

    /** The screen once its questionnaire is loaded. */
    static <A extends QuestionnaireDetailsActivity> A loaded(A activity) throws Exception {
        // The title is filled only once the questionnaire has loaded, so a non-empty title marks
        // the screen as ready; settle then lets the pages and lists lay out.
        waitFor(() -> activity.tv_title.getText().length() > 0);
        settle();
        return activity;
    }

    /** The questionnaire screen that the feed's row of the questionnaire opens. */
    static QuestionnaireDetailActivity openFromTheFeed(String id) throws Exception {
        return loaded(openFeedRow(id, QuestionnaireDetailActivity.class));
    }

    /** The row of question i on the page that the user sees. */
    static View row(android.support.v4.app.FragmentActivity activity, int pager, int currentItem, int i) {
        settle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // page being shown is found from the pager id and its current item.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + currentItem);
        return row((RecyclerView) page.getView().findViewById(R.id.recycler_view), i);
    }

    /** Row i of the list, scrolled into view. */
    static View row(RecyclerView list, int i) {
        // Scrolls first, because findViewByPosition gives null for a row that is not laid out.
        list.scrollToPosition(i);
        settle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static View row(QuestionnaireDetailsActivity activity, int i) {
        // Reads the question rows of the pager page currently shown.
        return row(activity, R.id.vp_questions, activity.vp_questions.getCurrentItem(), i);
    }

    private static CheckBox variant(View row, int j) {
        // Returns the checkbox of variant j, the j-th child of the row's variants layout.
        return ((LinearLayout) row.findViewById(R.id.ll_variants)).getChildAt(j).findViewById(R.id.cb_variant);
    }

    static void finishWithTheDoneDialog(android.app.Activity activity, String title) throws Exception {
        // Waits until the latest dialog is an AlertDialog that is showing, since the done dialog
        // appears only after the answers are sent.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(title));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The done dialog's positive button is what closes the answering screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answersGivenGroupByGroupAreKeptAsANewInterview() throws Exception {
        StubServer server = signIn("kim", "olga2024");
        // Starts from no stored answers, so what this test sends becomes interview 1.
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);
        QuestionnaireDetailsActivity activity = openFromTheFeed(ID);
        assertEquals("Условия работы в офисе", activity.tv_title.getText().toString());
        assertEquals("Иванова Анна Сергеевна", activity.tv_username.getText().toString());
        assertEquals("Работа", activity.tv_group.getText().toString());
        // The counter shows the current group out of the two groups.
        assertEquals("1 из 2", activity.tv_out_of_questions.getText().toString());

        // The first group holds a choice question in row 0 and a comment question in row 1.
        click(variant(row(activity, 0), 0));
        ((MaterialEditText) row(activity, 1).findViewById(R.id.et_content)).setText("Больше переговорных");
        click(activity.btn_next);
        // Back to the first group and on again: its answers are still sent once.
        click(activity.btn_back);
        assertEquals("Работа", activity.tv_group.getText().toString());
        click(activity.btn_next);

        assertEquals("Офис", activity.tv_group.getText().toString());
        assertEquals("2 из 2", activity.tv_out_of_questions.getText().toString());
        // On the last group the next button reads the finish string, so the next tap sends.
        assertEquals(activity.getString(R.string.finish), activity.btn_next.getText().toString());
        assertEquals("Какими сервисами офиса вы пользуетесь?", ((TextView) row(activity, 0).findViewById(R.id.tv_title)).getText().toString());
        click(variant(row(activity, 0), 0));
        click(variant(row(activity, 0), 2));
        click(activity.btn_next);

        finishWithTheDoneDialog(activity, "Условия работы в офисе");
        // Three answers are kept in question order: the choice, the comment, and both variants
        // picked on the second page, v1 and v3 for children 0 and 2.
        List<QuestionnairesApi.Answer> kept = QuestionnairesApi.state(server.getStore()).answersOf(ID, "100006", 1);
        assertEquals(3, kept.size());
        assertEquals(Arrays.asList("q1-1-v1"), kept.get(0).variantIds);
        assertEquals("Больше переговорных", kept.get(1).comment);
        assertEquals(Arrays.asList("q1-3-v1", "q1-3-v3"), kept.get(2).variantIds);
    }

    @Test
    public void unansweredRequiredQuestionKeepsThePageAndNamesTheQuestion() throws Exception {
        StubServer server = signIn("akhmetova", "dinara2024");
        QuestionnaireDetailsActivity activity = openFromTheFeed(ID);

        // Tapping next with nothing answered stops at question 1, with a toast giving its number.
        click(activity.btn_next);
        assertEquals("Проверьте ответ номер 1", ShadowToast.getTextOfLatestToast());

        click(variant(row(activity, 0), 1));
        click(activity.btn_next);
        // Once question 1 is answered, the check moves on to question 2, the comment question that
        // was left empty.
        assertEquals("Проверьте ответ номер 2", ShadowToast.getTextOfLatestToast());
        assertEquals("Работа", activity.tv_group.getText().toString());
        assertEquals("1 из 2", activity.tv_out_of_questions.getText().toString());
        assertFalse(activity.isFinishing());
        // answersOf gives null here because no interview was sent.
        assertNull(QuestionnairesApi.state(server.getStore()).answersOf(ID, "100003", 1));
    }

    /** Petrov's first interview of the questionnaire, sent as the questionnaire screen sends it. */
    static StubServer petrovAnsweredOnce() {
        // Signs in and clears the stored answers, so the interview below is number 1.
        StubServer server = signIn("petrov", "igor2024");
        QuestionnairesApi.state(server.getStore()).answers.remove(ID);
        QuestionnaireAnswer first = new QuestionnaireAnswer();
        first.setQuestionId("q1-1");
        first.setUserAnswerVariantIds(Arrays.asList("q1-1-v1"));
        QuestionnaireAnswer second = new QuestionnaireAnswer();
        second.setQuestionId("q1-2");
        second.setComment("Тишина");
        QuestionnaireAnswer third = new QuestionnaireAnswer();
        third.setQuestionId("q1-3");
        third.setUserAnswerVariantIds(Arrays.asList("q1-3-v2"));
        // The screen sends the empty comment box of a question answered without a comment.
        third.setComment("");
        // Blocks until the stub has kept the interview, so screens opened afterwards list it.
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi()
                .questionnaireUserAnswers(ID, 1, Arrays.asList(first, second, third)).toBlocking().single();
        return server;
    }

    /**
     * The questionnaire screen lists Petrov's interview; its "Изменить" opens the answer screen
     * with that interview's answers checked, and what is sent replaces that interview.
     */
    static void editTheFirstInterview(QuestionnaireDetailActivity questionnaire, StubServer server) throws Exception {
        // The first row of the questionnaire screen's own-answers list is the interview just sent.
        View mine = row((RecyclerView) questionnaire.findViewById(R.id.rv_my_answers), 0);
        assertEquals("Ответ №1", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        click(mine.findViewById(R.id.btn_edit));
        // The edit button finishes the questionnaire screen as it starts the answering screen.
        assertTrue(questionnaire.isFinishing());
        QuestionnaireDetailsActivity activity = loaded(openStarted(questionnaire, QuestionnaireDetailsActivity.class));
        // The sent choice q1-1-v1 (child 0) comes back checked, and the sent comment comes back in
        // its box.
        assertTrue(variant(row(activity, 0), 0).isChecked());
        assertEquals("Тишина", ((MaterialEditText) row(activity, 1).findViewById(R.id.et_content)).getText().toString());
        // Unchecks v1 and checks v3, so the first answer becomes q1-1-v3.
        click(variant(row(activity, 0), 0));
        click(variant(row(activity, 0), 2));
        click(activity.btn_next);
        // The second group shows the sent q1-3-v2 (child 1) checked and child 3 unchecked.
        assertTrue(variant(row(activity, 0), 1).isChecked());
        assertFalse(variant(row(activity, 0), 3).isChecked());
        click(activity.btn_next);

        finishWithTheDoneDialog(activity, "Условия работы в офисе");
        QuestionnairesApi.State state = QuestionnairesApi.state(server.getStore());
        // Still one interview under the respondent key: the edit replaced interview 1 rather than
        // adding interview 2.
        assertEquals(1, state.answers.get(ID).get("100004").size());
        List<QuestionnairesApi.Answer> kept = state.answersOf(ID, "100004", 1);
        assertEquals(Arrays.asList("q1-1-v3"), kept.get(0).variantIds);
        assertEquals("Тишина", kept.get(1).comment);
        assertEquals(Arrays.asList("q1-3-v2"), kept.get(2).variantIds);
    }

    @Test
    public void editingMyAnswersFromTheFeedReplacesThatInterview() throws Exception {
        StubServer server = petrovAnsweredOnce();
        editTheFirstInterview(openFromTheFeed(ID), server);
    }

    @Test
    public void secondNewAnswerIsKeptAsTheNextInterview() throws Exception {
        StubServer server = petrovAnsweredOnce();
        QuestionnaireDetailsActivity activity = openFromTheFeed(ID);
        // Answers with variant child 1 and a new comment, then pages through both groups to send.
        click(variant(row(activity, 0), 1));
        ((MaterialEditText) row(activity, 1).findViewById(R.id.et_content)).setText("Свет");
        click(activity.btn_next);
        click(activity.btn_next);

        finishWithTheDoneDialog(activity, "Условия работы в офисе");
        QuestionnairesApi.State state = QuestionnairesApi.state(server.getStore());
        // The new interview is kept as number 2, while interview 1 keeps its own comment.
        assertEquals("Свет", state.answersOf(ID, "100004", 2).get(1).comment);
        assertEquals("Тишина", state.answersOf(ID, "100004", 1).get(1).comment);
    }

    @Test
    public void pushOpensTheQuestionnaireUnderItsOwnName() throws Exception {
        signIn("nurlanov", "erlan2024");
        // Builds the activity from its own getIntent with only the id, as a push would open it,
        // without going through the feed.
        QuestionnaireDetailsActivity activity = loaded(Robolectric.buildActivity(QuestionnaireDetailActivity.class,
                QuestionnaireDetailActivity.getIntent(RuntimeEnvironment.getApplication(), ID)).setup().get());

        assertEquals("Условия работы в офисе", activity.tv_title.getText().toString());
        // Row 1 of the first page shows the comment question, so the questions loaded from the id
        // alone.
        assertEquals("Что бы вы улучшили в работе?", ((TextView) row(activity, 1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void answeredReviewIsPassedOnToTheOtherRespondents() throws Exception {
        StubServer server = signIn("nurlanov", "erlan2024");
        // Clears the review's answers so the one sent here is interview 1.
        QuestionnairesApi.state(server.getStore()).answers.remove("questionnaire-360");
        QuestionnaireDetailsActivity activity = openFromTheFeed("questionnaire-360");
        // The main screen keeps the signed-in user, whose code the review leaves out.
        waitFor(() -> DataLayer.getInstance(activity).getPreferences().getUser() != null);
        // The review hides the group label that the grouped questionnaire shows.
        assertEquals(View.GONE, activity.tv_group.getVisibility());

        click(variant(row(activity, 0), 1));
        click(activity.btn_next);

        finishWithTheDoneDialog(activity, "Оценка 360");
        QuestionnairesApi.State state = QuestionnairesApi.state(server.getStore());
        assertEquals(Arrays.asList("r-1-v2"), state.answersOf("questionnaire-360", "100005", 1).get(0).variantIds);
        // After the review is sent, the stub records the codes it was passed on to, in this order.
        assertEquals(Arrays.asList("100001", "100006"), state.passedOn.get("questionnaire-360"));
    }
}
