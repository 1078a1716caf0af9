/*
 * Loads the user's plans for the profile and passes them to PlansView. getPlans calls the API
 * directly, subscribes on the io scheduler and observes on the main thread. It toggles the loading
 * indicator, routes failures to handleResponseError and keeps the subscription in
 * compositeSubscription.
 */
package bi.bigroup.life.mvp.profile.plans;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.plans.Plans;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's plans for the profile tab.
 */
@InjectViewState
public class PlansPresenter extends BaseMvpPresenter<PlansView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // Only delegates to the base init. Nothing is loaded until getPlans is called.
        super.init(context, dataLayer);
    }

    public void getPlans() {
        // The schedulers are applied here because the API is called without a repository: the
        // request runs on io and the callbacks run on the main thread.
        Subscription subscription = dataLayer.getApi().getPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Plans>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Plans> list) {
                        // The list is handed over as received, with no null or empty check.
                        getViewState().addPlansList(list);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
