package bi.bigroup.life.mvp.main.feed;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.repository.feed.news.NewsRepositoryProvider;
import bi.bigroup.life.data.repository.feed.questionnaire.QuestionnaireRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the feed page by page: the first page on init, the next one when the list nears its end,
 * and the first page again on pull-to-refresh.
 */
@InjectViewState
public class FeedPresenter extends BaseMvpPresenter<FeedView> {

    private static final int PER_PAGE = 10;

    /** The page loaded last; pages start at 1. */
    private int page;
    private boolean isLoading;
    private boolean isLastPage;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        getFeed(false, false);
    }

    /**
     * The first page (isLoadMore false) replaces the list; a further page is added to it. A page
     * shorter than PER_PAGE is the last one, and no more pages are asked for after it.
     */
    public void getFeed(boolean isLoadMore, boolean isRefresh) {
        if (isLoading || (isLoadMore && isLastPage)) {
            // The pull that started a refresh ends here: a page is already on its way.
            if (isRefresh) getViewState().showRefreshLoading(false);
            return;
        }
        int nextPage = isLoadMore ? page + 1 : 1;
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getFeed(nextPage, PER_PAGE)
                .doOnSubscribe(() -> {
                    isLoading = true;
                    showIndicator(isLoadMore, isRefresh, true);
                })
                .doOnTerminate(() -> {
                    isLoading = false;
                    showIndicator(isLoadMore, isRefresh, false);
                })
                .subscribe(new Subscriber<List<Feed>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Feed> feedList) {
                        page = nextPage;
                        isLastPage = feedList == null || feedList.size() < PER_PAGE;
                        if (isLoadMore) {
                            if (feedList != null && feedList.size() > 0) {
                                getViewState().addFeedList(feedList);
                            }
                        } else {
                            getViewState().setFeedList(feedList);
                            if (feedList == null || feedList.isEmpty()) {
                                getViewState().showNotFoundPlaceholder();
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Loads the short info of the questionnaire whose row was tapped; the view opens the
     * questionnaire from it.
     */
    public void getQuestionnaireShortInfo(String questionnaireId) {
        Subscription subscription = QuestionnaireRepositoryProvider.provideRepository(dataLayer.getApi())
                .getQuestionnaireShortInfo(questionnaireId)
                .doOnSubscribe(() -> getViewState().showTransparentIndicator(true))
                .doOnTerminate(() -> getViewState().showTransparentIndicator(false))
                .subscribe(getViewState()::setQuestionnaire, e -> handleResponseError(context, e));
        compositeSubscription.add(subscription);
    }

    private void showIndicator(boolean isLoadMore, boolean isRefresh, boolean show) {
        if (isLoadMore) {
            getViewState().showLoadingItemIndicator(show);
        } else if (isRefresh) {
            getViewState().showRefreshLoading(show);
        } else {
            getViewState().showLoadingIndicator(show);
        }
    }
}
