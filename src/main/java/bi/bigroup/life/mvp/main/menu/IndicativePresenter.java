/*
 * Loads indicative categories and subcategories through the repository that IndicativeProvider
 * builds from dataLayer's API on each call. Each request shows the loading indicator while it runs
 * and sends failures to handleResponseError. Its Subscription is stored in compositeSubscription
 * from BaseMvpPresenter. Results go out through getViewState, so Moxy keeps them for views that
 * attach later.
 */
package bi.bigroup.life.mvp.main.menu;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.data.models.indicatives.IndicativesSubCategories;
import bi.bigroup.life.data.repository.indicative.IndicativeProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class IndicativePresenter extends BaseMvpPresenter<IndicativeView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * метод получения категорий
     */
    public void getIndicativeCategories() {
        // A new repository is built from dataLayer.getApi() on every call. dataLayer must already
        // be set by init before this runs.
        Subscription subscription = IndicativeProvider
                .provideRepository(dataLayer.getApi())
                .getIndicativeCategories()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<IndicativeCategories>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown here directly. handleResponseError receives the
                        // context together with the throwable.
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(IndicativeCategories indicativeCategories) {
                        // The whole IndicativeCategories object goes to the view state, which
                        // queues it for views attached later.
                        getViewState().showCategories(indicativeCategories);
                    }
                });
        // Keeping the subscription in the shared set lets it be cancelled together with the
        // presenter's other requests.
        compositeSubscription.add(subscription);
    }

    /**
     * метод получения подкатегорий
     */
    public void getSubCategories(List<String> categories) {
        // The category strings are passed unchanged to the repository call. The indicator and
        // error handling work as in getIndicativeCategories.
        Subscription subscription = IndicativeProvider
                .provideRepository(dataLayer.getApi())
                .getSubCategories(categories)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<IndicativesSubCategories>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<IndicativesSubCategories> indicativesSubCategories) {

                    }
                });
        // Stored like the category request so both can be cancelled together.
        compositeSubscription.add(subscription);
    }
}
