/*
 * Fetches two lists for the top-questions screen, the questions and their video answers, as two
 * independent requests whose subscriptions join compositeSubscription. Each non-empty list goes to
 * its own view command; a null or empty list leaves the view untouched, and an error from either
 * request reaches the view through handleResponseError.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;
import bi.bigroup.life.data.repository.biboard.top_questions.TopQuestionsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Loads the top questions and the video answers to them as soon as init runs.
 */
@InjectViewState
public class TopQuestionsPresenter extends BaseMvpPresenter<TopQuestionsView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        getTopQuestions();
        getTopVideoAnswers();
    }

    /**
     * Only this request drives the loading indicator: it turns on at subscription and off at
     * termination. RxJava runs the termination action for completion and error alike, before the
     * subscriber's onError, so the indicator is already off when the error is shown.
     */
    private void getTopQuestions() {
        Subscription subscription = TopQuestionsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getTopQuestions()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<TopQuestions>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<TopQuestions> topQuestions) {
                        if (topQuestions != null && topQuestions.size() > 0) {
                            getViewState().setTopQuestions(topQuestions);
                        }
                    }
                });
        // Kept in compositeSubscription so that onDestroyView clears it and onDestroy unsubscribes
        // it.
        compositeSubscription.add(subscription);
    }

    /**
     * Unlike the questions, this request shows no loading indicator; an empty answer list keeps
     * whatever the view already holds.
     */
    private void getTopVideoAnswers() {
        Subscription subscription = TopQuestionsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getTopVideoAnswers()
                .subscribe(new Subscriber<List<TopVideoAnswers>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<TopVideoAnswers> videoAnswers) {
                        if (videoAnswers != null && videoAnswers.size() > 0) {
                            getViewState().setTopVideoAnswers(videoAnswers);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
