/*
 * Shows, as a feed list, the questionnaires the user has answered, and loads a tapped
 * questionnaire's short info for the view. getMyAnswers picks its indicator through showLoading,
 * using the same refresh flag for the start and the end, so the same indicator that was turned on
 * is turned off. Both requests go through the questionnaire repository, report errors with
 * handleResponseError and are kept in compositeSubscription.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.repository.feed.questionnaire.QuestionnaireRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.mvp.main.feed.FeedView;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * The questionnaires that I have answered, shown as feed rows.
 */
@InjectViewState
public class MyAnswersPresenter extends BaseMvpPresenter<FeedView> {

    /**
     * isRefresh selects the pull-to-refresh indicator instead of the list's loading row.
     */
    public void getMyAnswers(boolean isRefresh) {
        // isRefresh is captured once, so the indicator turned off at terminate is always the one
        // turned on at subscribe.
        Subscription subscription = QuestionnaireRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .getAnsweredQuestionnaires()
                .doOnSubscribe(() -> showLoading(true, isRefresh))
                .doOnTerminate(() -> showLoading(false, isRefresh))
                .subscribe(new Subscriber<List<Feed>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Feed> feeds) {
                        // A null or empty list shows the not-found placeholder instead of an empty
                        // list. For example, 0 answered questionnaires gives the placeholder, and
                        // 3 gives a three-row list.
                        if (feeds != null && feeds.size() > 0)
                            getViewState().setFeedList(feeds);
                        else
                            getViewState().showNotFoundPlaceholder();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Loads the short info of the questionnaire whose row was tapped; the view opens the
     * questionnaire from it.
     */
    public void getQuestionnaireShortInfo(String questionnaireId) {
        // Shows no indicator. The result goes straight to setQuestionnaire through a method
        // reference, and failures go to handleResponseError.
        Subscription subscription = QuestionnaireRepositoryProvider.provideRepository(dataLayer.getApi())
                .getQuestionnaireShortInfo(questionnaireId)
                .subscribe(getViewState()::setQuestionnaire, e -> handleResponseError(context, e));
        compositeSubscription.add(subscription);
    }

    /**
     * true goes to the pull-to-refresh indicator, false to the loading row in the list.
     */
    private void showLoading(boolean show, boolean isRefresh) {
        if (isRefresh)
            getViewState().showRefreshLoading(show);
        else
            getViewState().showLoadingItemIndicator(show);
    }
}
