/*
 * Loads BI.club profile data through repositories built from dataLayer's API and passes each
 * result to BiClubView through getViewState. Every request follows the same pattern. It turns the
 * loading indicator on at subscribe and off at terminate, sends errors to handleResponseError, and
 * adds its subscription to the shared compositeSubscription. The user is cached in localUser and
 * in preferences. A successful categories response starts the cities request, so the categories
 * flow fetches cities only after categories arrive.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;
import bi.bigroup.life.data.repository.BiClub.BiClubPartnersProvider;
import bi.bigroup.life.data.repository.BiClub.BiClubProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class BiClubPresenter extends BaseMvpPresenter<BiClubView> {

    /**
     * Cached current user. It is read from preferences in init and replaced whenever getUser
     * receives a non-null user.
     */
    private User localUser;

    private Subscription biClubSubscription;

    /**
     * Paging offset that moves in steps of 20, changed only by getPartnersList. It starts at 0,
     * the int field default.
     */
    private int current_page;


    @Override
    public void init(Context context, DataLayer dataLayer) {
        // The base init runs first, ahead of the preferences read below. After that, localUser
        // holds whatever user preferences has stored.
        super.init(context, dataLayer);

        localUser = preferences.getUser();
    }

    //Get User data from server
    public void getUser() {

        // Fetches the user through BiClubProvider. doOnTerminate fires after either completion or
        // error, so the indicator is switched off in both cases.
        Subscription subscription = BiClubProvider.provideRepository(dataLayer.getApi())
                .getUser()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<User>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors go to the shared handleResponseError with the presenter's
                        // context, and localUser and the view are left as they were.
                        handleResponseError(context, error);
                    }

                    @Override
                    public void onNext(User user) {
                        // A null user is skipped, so the cached localUser, the view and
                        // preferences all stay unchanged.
                        if (user != null) {
                            localUser = user;
                            getViewState().showUserInfo(user);
                            // Saving to preferences means the next init reads this user back into
                            // localUser.
                            preferences.setUser(user);
                        }
                    }
                });
        // Registering the request in compositeSubscription ties it to the presenter's shared
        // subscription set.
        compositeSubscription.add(subscription);
    }


    public void getPartnersList(boolean nextPage, boolean refreshPage, String category_id, String city_id) {


        // nextPage advances the offset by 20 and any other call resets it. Starting at 0, two
        // nextPage calls give 20 and then 40, and a call with false returns it to 0.
        if (nextPage) {
            current_page = current_page + 20;
        } else {
            current_page = 0;
        }

        // The repository takes a list of categories, so the single id is wrapped. A null id
        // becomes a one-element list holding null.
        List<String> category = new ArrayList<>();
        category.add(category_id);

        Subscription subscription = BiClubPartnersProvider.provideRepository(dataLayer.getApi())
                .getPartnersList(0, 0, category, city_id)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<BiCLubPartners>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        handleResponseError(context, error);
                    }

                    @Override
                    public void onNext(List<BiCLubPartners> item) {
                        // Each emitted list is sent through setPartnersList. This presenter never
                        // calls addPartnersList.
                        getViewState().setPartnersList(item);
                    }
                });
        compositeSubscription.add(subscription);
    }


    //Get виды бизнеса BI.club
    public void getCategoriesList() {

        Subscription subscription = BiClubPartnersProvider.provideRepository(dataLayer.getApi())
                .getCategories()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Categories>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        handleResponseError(context, error);
                    }

                    @Override
                    public void onNext(List<Categories> list) {

                        // The cities request is started from inside the categories result, so it
                        // is issued only after categories are received.
                        getCitiesList();
                        getViewState().addCategories(list);

                    }
                });
        compositeSubscription.add(subscription);
    }

    //Get города BI.club
    public void getCitiesList() {

        Subscription subscription = BiClubPartnersProvider.provideRepository(dataLayer.getApi())
                .getCities()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Cities>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        handleResponseError(context, error);
                    }

                    @Override
                    public void onNext(List<Cities> list) {

                        // Cities are handed to the view as they arrive, and nothing about them is
                        // kept in the presenter.
                        getViewState().addCities(list);

                    }
                });
        compositeSubscription.add(subscription);
    }

}
