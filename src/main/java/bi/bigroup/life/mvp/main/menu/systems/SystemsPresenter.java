/*
 * Fetches the systems list through the API repository and hands it to SystemsView through the
 * presenter's view state. getSystems builds the request from the inherited dataLayer. It turns the
 * loading indicator on at subscription and off when the stream ends, and passes errors with the
 * inherited context to handleResponseError. The Subscription is kept in the inherited
 * compositeSubscription.
 */
package bi.bigroup.life.mvp.main.menu.systems;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.menu.Systems;
import bi.bigroup.life.data.repository.menu.systems.SystemsProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class SystemsPresenter extends BaseMvpPresenter<SystemsView> {
    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Each call starts a fresh request and cancels none before it, so two calls can deliver two
     * lists.
     */
    public void getSystems() {
        Subscription subscription = SystemsProvider.provideRepository(dataLayer.getApi()).getIndicativeCategories()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Systems>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Systems> response) {
                        // A null emission is dropped and the view is left unchanged, while an
                        // empty list is still passed on.
                        if (response != null) {
                            getViewState().showSystems(response);
                        }
                    }
                });
        // Added to the shared composite so it can be unsubscribed together with the presenter's
        // other requests.
        compositeSubscription.add(subscription);
    }
}
