/*
 * Loads the user's advantages for the profile and hands the list to AdvantagesView. getAdvantages
 * calls the API directly, runs the request on the io scheduler and delivers results on the main
 * thread. It toggles the loading indicator, sends failures to handleResponseError and keeps the
 * subscription in compositeSubscription.
 */
package bi.bigroup.life.mvp.profile.advantages;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.advantages.Advantages;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's advantages for the profile tab.
 */
@InjectViewState
public class AdvantagesPresenter extends BaseMvpPresenter<AdvantagesView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // Only delegates to the base init. No request starts here; the view must call
        // getAdvantages.
        super.init(context, dataLayer);
    }

    public void getAdvantages() {
        // The schedulers are set here because this call uses the API directly, not a repository:
        // the work runs on io and the callbacks run on the Android main thread.
        Subscription subscription = dataLayer.getApi().getAdvantages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Advantages>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Advantages> list) {
                        // The list is passed without a null or empty check, so the view must
                        // handle both.
                        getViewState().addAdvantagesList(list);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
