/*
 * Loads the user's results for the profile and gives them to ResultsView. getResults calls the API
 * directly, subscribes on the io scheduler and observes on the main thread. It shows the loading
 * indicator for the request's lifetime, routes errors to handleResponseError and keeps the
 * subscription in compositeSubscription.
 */
package bi.bigroup.life.mvp.profile.results;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.results.Results;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's results for the profile tab.
 */
@InjectViewState
public class ResultsPresenter extends BaseMvpPresenter<ResultsView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // Only delegates to the base init. The view triggers the load through getResults.
        super.init(context, dataLayer);
    }

    public void getResults() {
        // The request runs on io and its callbacks on the main thread. Both are set here because
        // the API is used without a repository.
        Subscription subscription = dataLayer.getApi().getResults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Results>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Results> list) {
                        // No null or empty check is made, so the view receives the list exactly as
                        // emitted.
                        getViewState().addResultsList(list);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
