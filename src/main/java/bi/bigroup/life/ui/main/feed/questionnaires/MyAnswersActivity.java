/*
 * Lists the user's questionnaires from MyAnswersPresenter in a swipe-to-refresh RecyclerView. The
 * first load in onCreate passes false, while a pull or refresh passes true. setFeedList replaces
 * the rows and hides the empty text, addFeedList appends, and showNotFoundPlaceholder clears the
 * rows and shows the empty text. A tapped row asks the presenter for short info by feed id, and
 * setQuestionnaire opens QuestionnaireDetailActivity with that info.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo;
import bi.bigroup.life.mvp.main.feed.FeedView;
import bi.bigroup.life.mvp.main.feed.questionnaires.MyAnswersPresenter;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

/**
 * The questionnaires that I have answered, listed with MyAnswersAdapter; a row opens its
 * questionnaire once its short info is loaded.
 */
public class MyAnswersActivity extends BaseSwipeRefreshActivity implements FeedView {

    /**
     * Must stay non-private: MyAnswersActivity$$PresentersBinder assigns it directly.
     */
    @InjectPresenter
    MyAnswersPresenter mvpPresenter;

    private MyAnswersAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, MyAnswersActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_answers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.img_close).setOnClickListener(v -> finish());
        // recycler_view comes from the base class and must be set up before an adapter is attached
        // to it.
        configureRecyclerView();
        adapter = new MyAnswersAdapter(this);
        // A row tap only requests the short info; the screen opens when setQuestionnaire is called
        // back.
        adapter.setCallback(feed -> mvpPresenter.getQuestionnaireShortInfo(feed.id));
        recycler_view.setAdapter(adapter);
        // init comes before the first getMyAnswers so the presenter has its view and dataLayer.
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.getMyAnswers(false);
    }

    @Override
    protected void swipeToRefresh() {
        mvpPresenter.getMyAnswers(true);
    }

    @Override
    public void setFeedList(List<Feed> feedList) {
        findViewById(R.id.tv_not_found).setVisibility(View.GONE);
        // Clearing first makes this a full replacement, unlike addFeedList.
        adapter.clearData();
        adapter.addData(feedList);
    }

    @Override
    public void addFeedList(List<Feed> feedList) {
        adapter.addData(feedList);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        adapter.setLoading(show);
    }

    @Override
    public void showNotFoundPlaceholder() {
        adapter.clearData();
        findViewById(R.id.tv_not_found).setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        mvpPresenter.getMyAnswers(true);
    }

    @Override
    public void successSent() {
    }

    @Override
    public void showTransparentIndicator(boolean show) {
    }

    @Override
    public void setQuestionnaire(QuestionnaireShortInfo questionnaire) {
        startActivity(QuestionnaireDetailActivity.getIntent(this, questionnaire));
    }
}
