/*
 * Loads one partner's details and pushes them to the details view state. In init the presenter
 * reads the stored user. getPartnerDetails then asks the repository over the API, switches the
 * loading indicator on and off around the request, and routes the result or error to the view
 * through the base presenter's handlers.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.biClub.BIClubDetails;
import bi.bigroup.life.data.repository.BiClub.BIClubDetailsProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class BIClubDetailsPresenter extends BaseMvpPresenter<BIClubDetailsView> {
    private User localUser;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);

        // Reads the user from the base presenter's preferences, after super.init has run.
        localUser = preferences.getUser();
    }

    public void getPartnerDetails(String partner_id) {
        Subscription subscription = BIClubDetailsProvider.provideRepository(dataLayer.getApi())
                .getDetailsInfo(partner_id)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<BIClubDetails>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handed to the base presenter's handler with this presenter's
                        // context, and nothing is sent to setData.
                        BIClubDetailsPresenter.this.handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(BIClubDetails biClubDetails) {
                        getViewState().setData(biClubDetails);
                    }
                });
        // Registers the request with the presenter's compositeSubscription instead of keeping it
        // in a field.
        compositeSubscription.add(subscription);

    }
}
