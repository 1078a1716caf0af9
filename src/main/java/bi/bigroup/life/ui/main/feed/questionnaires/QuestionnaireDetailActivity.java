package bi.bigroup.life.ui.main.feed.questionnaires;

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
     * numbered after my last interview. This screen lists my interviews where editing them is
     * allowed, and leads to the statistics where they are visible.
     */
    public static Intent getIntent(Context context, QuestionnaireShortInfo info) {
        int last = info.isCurrentUserInterviewed ? Collections.max(info.currentUserInterviewNumbers) : 0;
        if (info.type == 20) return QuestionnaireNPSActivity.getIntent(context, info.id, false, last);
        ArrayList<Integer> mine = new ArrayList<>();
        if (info.isCurrentUserInterviewed && info.isEditingAnswersAllowed) mine.addAll(info.currentUserInterviewNumbers);
        return getIntent(context, info.id, false, last).setClass(context, QuestionnaireDetailActivity.class)
                .putIntegerArrayListExtra(EXTRA_MY_ANSWERS, mine)
                .putExtra(EXTRA_STATISTICS, info.isStatisticsVisible ? QuestStatisticsActivity.getIntent(context, info.id, info.title) : null)
                .putExtra(EXTRA_NO_NEW_ANSWER, info.isDisableNewAnswer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Integer> mine = getIntent().getIntegerArrayListExtra(EXTRA_MY_ANSWERS);
        if (mine == null) return;
        QuestionAdapter myAnswers = new QuestionAdapter(this, mine);
        // The answer screens keep their state in statics, so this one closes rather than stay under
        // the one that edits.
        myAnswers.setCallback(number -> {
            startActivity(getIntent(this, questionnaireId, true, number, number));
            finish();
        });
        RecyclerView list = findViewById(R.id.rv_my_answers);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(myAnswers);
        list.setVisibility(View.VISIBLE);
        Intent statistics = getIntent().getParcelableExtra(EXTRA_STATISTICS);
        if (statistics != null) {
            findViewById(R.id.btn_statistics).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_statistics).setOnClickListener(v -> startActivity(statistics));
        }
        if (getIntent().getBooleanExtra(EXTRA_NO_NEW_ANSWER, false)) {
            for (View view : new View[]{ll_count, vp_questions, btn_back, btn_next}) view.setVisibility(View.GONE);
        }
    }
}
