package bi.bigroup.life.ui.main.feed.questionnaires;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The questionnaire screen under the name that the push notifications use: QuestionnaireDetailsActivity
 * opened on the questionnaire of the push, for a new answer. Opened from a questionnaire's short
 * info (the rows of the feed and of my answers), it also lists my answers to edit and leads to the
 * statistics.
 */
public class QuestionnaireDetailActivity extends QuestionnaireDetailsActivity {

    private static final String EXTRA_MY_ANSWERS = "MY_ANSWERS";
    private static final String EXTRA_STATISTICS = "STATISTICS";
    private static final String EXTRA_NO_NEW_ANSWER = "NO_NEW_ANSWER";

    public static Intent getIntent(Context context, String questionnaireId) {
        Intent intent = new Intent(context, QuestionnaireDetailActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", questionnaireId);
        return intent;
    }

    /**
     * The NPS screen for an NPS questionnaire (type 20), else this screen, for a new answer
     * numbered after my last interview. Both list my interviews where editing them is allowed, and
     * lead to the statistics where they are visible.
     */
    public static Intent getIntent(Context context, QuestionnaireShortInfo info) {
        int last = info.isCurrentUserInterviewed ? Collections.max(info.currentUserInterviewNumbers) : 0;
        ArrayList<Integer> mine = new ArrayList<>();
        if (info.isCurrentUserInterviewed && info.isEditingAnswersAllowed) mine.addAll(info.currentUserInterviewNumbers);
        Intent intent = info.type == 20 ? QuestionnaireNPSActivity.getIntent(context, info.id, false, last)
                : getIntent(context, info.id, false, last).setClass(context, QuestionnaireDetailActivity.class);
        return intent.putIntegerArrayListExtra(EXTRA_MY_ANSWERS, mine)
                .putExtra(EXTRA_STATISTICS, info.isStatisticsVisible ? QuestStatisticsActivity.getIntent(context, info.id, info.title) : null)
                .putExtra(EXTRA_NO_NEW_ANSWER, info.isDisableNewAnswer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened for a new answer, also from a push built before an edit set the static flag.
        isUpdate = false;
        super.onCreate(savedInstanceState);
        showMyAnswers(this, number -> {
            startActivity(getIntent(this, questionnaireId, true, number, number));
            finish();
        }, ll_count, vp_questions, btn_back, btn_next);
    }

    /**
     * On a questionnaire screen opened from the short info: my answers, whose "edit" calls edit,
     * and the way to the statistics; the views of a new answer are hidden where new answers are
     * disabled. The answer screens keep their state in statics, so edit closes the screen rather
     * than keep it under the one that edits.
     */
    static void showMyAnswers(Activity screen, QuestionAdapter.Callback edit, View... newAnswer) {
        Intent intent = screen.getIntent();
        ArrayList<Integer> mine = intent.getIntegerArrayListExtra(EXTRA_MY_ANSWERS);
        if (mine == null) return;
        QuestionAdapter myAnswers = new QuestionAdapter(screen, mine);
        myAnswers.setCallback(edit);
        RecyclerView list = screen.findViewById(R.id.rv_my_answers);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(myAnswers);
        list.setVisibility(View.VISIBLE);
        Intent statistics = intent.getParcelableExtra(EXTRA_STATISTICS);
        if (statistics != null) {
            screen.findViewById(R.id.btn_statistics).setVisibility(View.VISIBLE);
            screen.findViewById(R.id.btn_statistics).setOnClickListener(v -> screen.startActivity(statistics));
        }
        if (intent.getBooleanExtra(EXTRA_NO_NEW_ANSWER, false)) {
            for (View view : newAnswer) view.setVisibility(View.GONE);
        }
    }
}
