/*
 * Loads the board screen's data. init starts two independent requests, one for popular news over
 * the past seven days and one for top questions, and each pushes a non-empty result into the view
 * state. Both requests show the loading indicator when subscribed and hide it when they terminate.
 * Both send errors to the inherited handleResponseError and are registered in
 * compositeSubscription.
 */
package bi.bigroup.life.mvp.main.biboard;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.repository.biboard.top_questions.TopQuestionsRepositoryProvider;
import bi.bigroup.life.data.repository.feed.news.NewsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.BiDateUtils;

import com.arellomobile.mvp.InjectViewState;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class BiBoardPresenter extends BaseMvpPresenter<BiBoardView>
{


    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        Date currentDate = Calendar.getInstance().getTime();
        String toDate = BiDateUtils.NEWS_DATE_FORMAT.format(currentDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Subtracting seven from DAY_OF_YEAR lets Calendar roll back across month and year
        // boundaries. For example, day 3 of a year becomes a day near the end of the previous
        // year. Both ends of the window use the same NEWS_DATE_FORMAT.
        cal.add(Calendar.DAY_OF_YEAR, -7);
        Date newDate = cal.getTime();
        String fromDate = BiDateUtils.NEWS_DATE_FORMAT.format(newDate);
        // The two requests are started back to back and are not chained, so their results and
        // indicator calls can arrive in either order.
        getPopularNews(fromDate,toDate);
        getTopQuestions();
    }

    private void getPopularNews(String fromDate, String toDate) {
        Subscription getPopularNews;
        // doOnTerminate fires on both completion and error, so the indicator is hidden however the
        // request ends. The indicator calls go through the view state and are queued for views
        // attached later.
        getPopularNews = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getPopularNews(fromDate,toDate)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<News>>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<News> newsList) {
                        // A null or empty list is ignored, leaving the view with whatever it
                        // showed before; no placeholder is sent.
                        if(newsList != null && newsList.size() > 0)
                        {
                            getViewState().setPopularNews(newsList);
                        }
                    }
                });
        // Registered in the inherited compositeSubscription alongside the presenter's other
        // subscriptions.
        compositeSubscription.add(getPopularNews);
    }

    private void getTopQuestions() {
        Subscription getTopQuestions;
        getTopQuestions = TopQuestionsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getTopQuestions()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<TopQuestions>>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<TopQuestions> topQuestions) {
                        // Same rule as the news request: only a non-null, non-empty list reaches
                        // setTopQuestions.
                        if(topQuestions != null && topQuestions.size() > 0)
                        {
                            getViewState().setTopQuestions(topQuestions);
                        }
                    }
                });
        compositeSubscription.add(getTopQuestions);
    }
}
