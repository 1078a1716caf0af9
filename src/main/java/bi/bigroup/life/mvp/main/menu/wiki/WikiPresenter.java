/*
 * Fetches the protocols list through the wiki repository and hands it to WikiView through the
 * presenter's view state. getProtocols builds the request from the inherited dataLayer. It
 * switches the loading indicator on at subscription and off when the stream ends, and passes
 * failures with the inherited context to handleResponseError. The resulting Subscription is stored
 * in the inherited compositeSubscription.
 */
package bi.bigroup.life.mvp.main.menu.wiki;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.data.repository.menu.wiki.WikiProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class WikiPresenter extends BaseMvpPresenter<WikiView> {
    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * A new request starts on every call, and earlier ones keep running alongside it.
     */
    public void getProtocols() {
        Subscription subscription = WikiProvider.provideRepository(dataLayer.getApi()).getProtocols()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Protocols>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is delegated to the base presenter, and the indicator
                        // is still switched off by doOnTerminate.
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Protocols> response) {
                        // Null responses are ignored, while empty lists still reach the view.
                        if (response != null) {
                            getViewState().showProtocols(response);
                        }
                    }
                });
        // Stored with the presenter's other subscriptions so they can be cancelled as a group.
        compositeSubscription.add(subscription);
    }
}
