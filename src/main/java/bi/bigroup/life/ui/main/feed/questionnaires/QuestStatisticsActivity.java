/*
 * Shows a questionnaire's per-question answer statistics in a list that can be pulled to refresh.
 * The intent carries the questionnaire id, a title and optionally a notification id. onCreate
 * shows the title, sets up the adapter, then asks QuestStatisticsPresenter to load, and a pull to
 * refresh asks again for the same id. The presenter answers through setQuestionnaireList or
 * showNotFoundPlaceholder, which switch between the rows and the not-found text.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.mvp.main.feed.questionnaires.QuestStatisticsPresenter;
import bi.bigroup.life.mvp.main.feed.questionnaires.QuestStatisticsView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity;
import bi.bigroup.life.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

/**
 * Statistics of a questionnaire: each question with the share of answers each variant got, as
 * the server computes them. Opened from a notification, it also removes that notification.
 */
public class QuestStatisticsActivity extends BaseSwipeRefreshActivity implements QuestStatisticsView {

    /**
     * Extra keys written by the getIntent overloads and read back in onCreate.
     */
    private static final String EXTRA_ID = "QUESTIONNAIRE_ID";
    private static final String EXTRA_TITLE = "QUESTIONNAIRE_TITLE";
    private static final String EXTRA_NOTIFICATION_ID = "NOTIFICATION_ID";

    /**
     * Must stay non-private: QuestStatisticsActivity$$PresentersBinder assigns it directly.
     */
    @InjectPresenter
    QuestStatisticsPresenter mvpPresenter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private String questionnaireId;
    private QuestStatisticsAdapter adapter;

    public static Intent getIntent(Context context, String questionnaireId, String title) {
        Intent intent = new Intent(context, QuestStatisticsActivity.class);
        intent.putExtra(EXTRA_ID, questionnaireId);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    public static Intent getIntent(Context context, String questionnaireId, String title, String notificationId) {
        // putExtra returns the same Intent, so the three-argument intent simply gains the
        // notification id.
        return getIntent(context, questionnaireId, title).putExtra(EXTRA_NOTIFICATION_ID, notificationId);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_quest_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first; tv_title, recycler_view and dataLayer are only touched after it.
        super.onCreate(savedInstanceState);
        questionnaireId = getIntent().getStringExtra(EXTRA_ID);
        tv_title.setText(StringUtils.replaceNull(getIntent().getStringExtra(EXTRA_TITLE)));

        configureRecyclerView();
        // The adapter is in place before the first load, since both view callbacks go straight to
        // it.
        adapter = new QuestStatisticsAdapter();
        recycler_view.setAdapter(adapter);

        mvpPresenter.init(this, dataLayer);
        // The second argument is false on this first load and true from swipeToRefresh.
        mvpPresenter.getQuestStatistics(questionnaireId, false);
        String notificationId = getIntent().getStringExtra(EXTRA_NOTIFICATION_ID);
        // Only the four-argument getIntent sets this extra. The notification is removed only when
        // the screen came from that overload and the id passes StringUtils.isStringOk.
        if (StringUtils.isStringOk(notificationId)) mvpPresenter.removeNotification(notificationId);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    @Override
    protected void swipeToRefresh() {
        // Reloads the same questionnaire id that onCreate read.
        mvpPresenter.getQuestStatistics(questionnaireId, true);
    }

    @Override
    public void setQuestionnaireList(List<Question> questionsList) {
        // Hides a placeholder left by an earlier empty result.
        findViewById(R.id.tv_not_found).setVisibility(View.GONE);
        adapter.setData(questionsList);
    }

    @Override
    public void showNotFoundPlaceholder() {
        // Empties the rows first, so old questions don't show beside the placeholder.
        adapter.setData(null);
        findViewById(R.id.tv_not_found).setVisibility(View.VISIBLE);
    }
}
