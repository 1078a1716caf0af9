/*
 * Robolectric tests of MyAnswersActivity. In the first test, akhmetova sees the empty notice,
 * answers the NPS questionnaire through the API, and the menu's My answers row then opens a list
 * that holds it. The second test goes from that list to editing an interview through the shared
 * steps of QuestionnaireDetailsActivityTest. SuggestionsTestSupport.signIn also starts the stub
 * backend.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer;
import bi.bigroup.life.stub.StubServer;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.feed.FeedScreens.openStarted;
import static bi.bigroup.life.ui.main.feed.FeedScreens.started;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.settle;
import static bi.bigroup.life.ui.main.feed.SuggestionsTestSupport.signIn;
import static bi.bigroup.life.ui.main.menu.ProfileClubMenuSession.menuRow;
import static bi.bigroup.life.ui.main.menu.ProfileClubMenuSession.openMenu;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAnswersActivityTest {

    /** My answered questionnaires, from the menu, list one once I have answered it. */
    @Test
    public void answeredQuestionnaireIsListedOnceAnswered() throws Exception {
        signIn("akhmetova", "dinara2024");
        MyAnswersActivity before = Robolectric.buildActivity(MyAnswersActivity.class,
                MyAnswersActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Before any answer, the screen shows only the not-found notice.
        waitFor(() -> before.findViewById(R.id.tv_not_found).getVisibility() == View.VISIBLE);

        // The answer is posted straight to the API with seeded question and variant ids, so the
        // screen has to pick it up from the server.
        QuestionnaireAnswer answer = new QuestionnaireAnswer();
        answer.setQuestionId("nps-1");
        answer.setUserAnswerVariantIds(Arrays.asList("nps-1-v8"));
        DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi()
                .questionnaireUserAnswers("questionnaire-nps", 1, Arrays.asList(answer)).toBlocking().single();

        MainActivity menu = openMenu();
        click(menuRow(menu, R.string.menu_my_answers));
        // The intent is taken from the menu's started activities and checked by class name before
        // the screen is built from it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyAnswersActivity.class.getName(), intent.getComponent().getClassName());
        MyAnswersActivity activity = Robolectric.buildActivity(MyAnswersActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The main looper is run inside the wait because rows are only laid out when its frames
        // run; the questionnaire row sits at adapter position 1.
        waitFor(() -> {
            settle();
            View first = list.getLayoutManager().findViewByPosition(1);
            return first != null && "Индекс лояльности сотрудников".equals(((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        });
        // One answered questionnaire gives two adapter items, so position 0 holds a row that is
        // not a questionnaire.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(1);
        // The row shows the questionnaire's author, ivanova, not the user who answered it, and a
        // count of one answer.
        assertEquals("Иванова Анна Сергеевна", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_poll_quantity)).getText().toString());
        // With a questionnaire in the list, the not-found notice is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_not_found).getVisibility());
    }

    /** From my answers: the row of the questionnaire leads to editing my interview of it. */
    @Test
    public void answeredQuestionnaireRowLeadsToEditingMyInterview() throws Exception {
        // The helper seeds a questionnaire that petrov has answered once; its server is passed on
        // so the edit can be checked there.
        StubServer server = QuestionnaireDetailsActivityTest.petrovAnsweredOnce();
        MainActivity menu = openMenu();
        click(menuRow(menu, R.string.menu_my_answers));
        MyAnswersActivity activity = openStarted(menu, MyAnswersActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> {
            settle();
            // Both the laid-out row at position 1 and a count of two are needed before the tap, or
            // the click could land on nothing.
            return list.getLayoutManager().findViewByPosition(1) != null && list.getAdapter().getItemCount() == 2;
        });
        click(list.getLayoutManager().findViewByPosition(1));

        // Hands the detail screen that the row started, once it has loaded, to the shared steps
        // that edit the first interview.
        QuestionnaireDetailsActivityTest.editTheFirstInterview(
                QuestionnaireDetailsActivityTest.loaded(started(activity, QuestionnaireDetailActivity.class)), server);
    }
}
