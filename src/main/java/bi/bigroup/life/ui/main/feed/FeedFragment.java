/*
 * Shows the paged feed and opens the item of a tapped row. The presenter is asked for the next
 * page when the list nears its end and for a fresh first page on pull-to-refresh or refresh. Its
 * results come back through setFeedList, addFeedList and the indicator methods, which all act on
 * mAdapter, so the adapter is built before init. A questionnaire row makes a round trip: the
 * presenter loads its short info and setQuestionnaire then opens it.
 */
package bi.bigroup.life.ui.main.feed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.FeedEntityType;
import bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo;
import bi.bigroup.life.mvp.main.feed.FeedPresenter;
import bi.bigroup.life.mvp.main.feed.FeedView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment;
import bi.bigroup.life.ui.main.feed.news.NewsDetailActivity;
import bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailActivity;
import bi.bigroup.life.ui.main.feed.suggestions.SuggestionDetailActivity;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import eightbitlab.com.blurview.BlurView;

import java.util.List;

/**
 * The feed: news, suggestions and questionnaires, newest first, loaded page by page while the user
 * scrolls and again on pull-to-refresh. A row opens its item.
 */
public class FeedFragment extends BaseSwipeRefreshFragment implements FeedView {

    @InjectPresenter
    FeedPresenter mvpPresenter;

    @BindView(R.id.blurView)
    BlurView blurView;

    FeedAdapter mAdapter;
    private TextView tv_empty;

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        tv_empty = view.findViewById(R.id.tv_empty);
        // Runs first so the list is set up before the adapter and the scroll listener are
        // attached.
        configureRecyclerView();
        mAdapter = new FeedAdapter(getContext(), dataLayer.getPicasso());
        mAdapter.setCallback(this::openFeed);
        recycler_view.setAdapter(mAdapter);
        // The page and count from the listener are not passed on; the presenter is asked with
        // getFeed(true, false), against getFeed(false, true) for a refresh.
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onScrolled() {
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mvpPresenter.getFeed(true, false);
            }
        });
        // Comes after the adapter exists, since the results the presenter sends write to mAdapter.
        mvpPresenter.init(getContext(), dataLayer);
    }

    /**
     * Opens the screen of the row's item by its kind; a questionnaire once its short info is loaded.
     */
    private void openFeed(Feed feed) {
        // A missing type or code is read as 0 and compared like any other code; a code that
        // matches none of the three kinds does nothing.
        int code = feed.entityType != null && feed.entityType.code != null ? feed.entityType.code : 0;
        if (code == FeedEntityType.FEED_TYPE_NEWS) {
            startActivity(NewsDetailActivity.getIntent(getContext(), feed.id));
        } else if (code == FeedEntityType.FEED_TYPE_SUGGESTION) {
            startActivity(SuggestionDetailActivity.getIntent(getContext(), feed.id));
        } else if (code == FeedEntityType.FEED_TYPE_QUESTIONNAIRE) {
            // Only the id is sent here; the detail screen opens later, in setQuestionnaire.
            mvpPresenter.getQuestionnaireShortInfo(feed.id);
        }
    }

    @Override
    protected void swipeToRefresh() {
        mvpPresenter.getFeed(false, true);
    }

    @Override
    public void setFeedList(List<Feed> feedList) {
        mAdapter.setFeedList(feedList);
        // The empty text hides once a full list is set; addFeedList leaves it as it is.
        tv_empty.setVisibility(View.GONE);
    }

    @Override
    public void addFeedList(List<Feed> feedList) {
        mAdapter.addFeedList(feedList);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Adds or removes the adapter's trailing loading row.
        mAdapter.setLoading(show);
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        // Shows or hides the blur overlay while the presenter works.
        blurView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotFoundPlaceholder() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setQuestionnaire(QuestionnaireShortInfo questionnaire) {
        startActivity(QuestionnaireDetailActivity.getIntent(getContext(), questionnaire));
    }

    @Override
    public void refresh() {
        // Same call as pull-to-refresh, so a refresh from the presenter reloads the first page.
        mvpPresenter.getFeed(false, true);
    }

    @Override
    public void successSent() {
    }
}
