package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;

/**
 * The questionnaire screen under the name that the push notifications use: QuestionnaireDetailsActivity
 * opened on the questionnaire of the push, for a new answer.
 */
public class QuestionnaireDetailActivity extends QuestionnaireDetailsActivity {

    public static Intent getIntent(Context context, String questionnaireId) {
        Intent intent = new Intent(context, QuestionnaireDetailActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", questionnaireId);
        return intent;
    }
}
