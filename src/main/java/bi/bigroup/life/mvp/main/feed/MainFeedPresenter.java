/*
 * Presenter that, on init, fetches popular news for the past seven days and pushes at most six
 * items to its view state. init builds the date window and calls getPopularNews. That method
 * subscribes to the news repository, routes errors to the inherited handleResponseError, and adds
 * the subscription to the inherited compositeSubscription.
 */
package bi.bigroup.life.mvp.main.feed;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.feed.news.News;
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
public class MainFeedPresenter extends BaseMvpPresenter<MainFeedView> {
    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);

        // One instant serves both ends, so the window spans exactly seven days; 3 January gives a
        // start of 27 December of the prior year, because Calendar.add rolls over.
        Date currentDate = Calendar.getInstance().getTime();
        String dateTo = BiDateUtils.NEWS_DATE_FORMAT.format(currentDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        Date weekAgoDate = calendar.getTime();
        String dateFrom = BiDateUtils.NEWS_DATE_FORMAT.format(weekAgoDate);

        getPopularNews(dateFrom, dateTo);
    }

    private void getPopularNews(String dateFrom, String dateTo) {
        // Uses context and dataLayer set by super.init, so it must run after that call.
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getPopularNews(dateFrom, dateTo)
                .subscribe(new Subscriber<List<News>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<News> newsList) {
                        // A null or empty result sends nothing, so the view keeps what it had.
                        if (newsList != null && newsList.size() > 0) {
                            // Ten items send indices 0 to 5; four items are sent whole.
                            if (newsList.size() > 6) {
                                getViewState().setPopularNews(newsList.subList(0, 6));

                            } else {
                                getViewState().setPopularNews(newsList);
                            }
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }
}
