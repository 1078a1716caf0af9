/*
 * Loads statistics for one questionnaire and removes notifications, reporting through the
 * QuestStatisticsView state. Both methods build an Rx request from a repository over
 * dataLayer.getApi() and toggle a loading indicator on subscribe and on terminate. Both pass
 * errors to handleResponseError and add the subscription to compositeSubscription.
 * getQuestStatistics picks the indicator through showLoading based on its isRefresh flag. It then
 * shows either the question list or a not-found placeholder.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;
import bi.bigroup.life.data.repository.feed.questionnaire.QuestionnaireRepositoryProvider;
import bi.bigroup.life.data.repository.notifications.NotificationsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class QuestStatisticsPresenter extends BaseMvpPresenter<QuestStatisticsView>
{
    
    public void getQuestStatistics(String questionnaireId, boolean isRefresh)
    {
        Subscription subscription = QuestionnaireRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .getQuestStatistics(questionnaireId)
                .doOnSubscribe(() -> showLoading(true, isRefresh))
                .doOnTerminate(() -> showLoading(false, isRefresh))
                .subscribe(new Subscriber<Questionnaire>()
                {
                    @Override
                    public void onCompleted()
                    {
                        
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(Questionnaire questionnaire)
                    {
                        // Example: a null questionnaire, a null questions list or an empty one
                        // shows the placeholder. A questionnaire with three questions passes all
                        // three to setQuestionnaireList.
                        if (questionnaire!=null && questionnaire.questions!=null && questionnaire.questions.size() > 0)

                            getViewState().setQuestionnaireList(questionnaire.questions);
                        else
                            getViewState().showNotFoundPlaceholder();
                    }
                });
        
        compositeSubscription.add(subscription);
    }
    
    /**
     * The response body is ignored and completion does nothing. The view only sees the loading
     * indicator turn on and off, plus any error passed to handleResponseError.
     */
    public void removeNotification(String notificationId)
    {
        Subscription subscription = NotificationsRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .removeNotification(notificationId)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>()
                {
                    @Override
                    public void onCompleted()
                    {
    
                    }
                    
                    @Override
                    public void onError(Throwable e)
                    {
                        handleResponseError(context, e);
                    }
    
                    @Override
                    public void onNext(ResponseBody responseBody)
                    {
    
                    }
                });
        
        compositeSubscription.add(subscription);
    }
    
    /**
     * isRefresh false routes to showLoadingIndicator and true routes to showRefreshLoading. Both
     * lambdas of one request capture the same isRefresh, so the on call and the off call always
     * reach the same indicator.
     */
    private void showLoading(boolean show, boolean isRefresh)
    {
        if (!isRefresh)
            getViewState().showLoadingIndicator(show);
        else
            getViewState().showRefreshLoading(show);
    }
}
