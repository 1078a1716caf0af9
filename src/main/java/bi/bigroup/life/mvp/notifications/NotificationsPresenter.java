/*
 * Loads and deletes notifications through the notifications repository built on the data layer's
 * API, and reports results to the view state. Both requests show a loading indicator for their
 * lifetime, send failures to handleResponseError, and add their subscription to
 * compositeSubscription. getNotifications routes its result by the refresh flag: a refresh goes to
 * setNotificationsList, any other load to addNotificationsList, and a null or empty result shows
 * the not-found placeholder instead.
 */
package bi.bigroup.life.mvp.notifications;

import bi.bigroup.life.data.models.notifications.Notification;
import bi.bigroup.life.data.repository.notifications.NotificationsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class NotificationsPresenter extends BaseMvpPresenter<NotificationsView> {

    /**
     * is_refresh picks both which loading indicator is used and whether results are set or added
     * on the view.
     */
    public void getNotifications(final boolean is_refresh) {

        // doOnSubscribe and doOnTerminate bracket the request, so the indicator is turned off
        // after either success or error.
        Subscription subscription = NotificationsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getNotifications()
                .doOnSubscribe(() -> showLoading(true, is_refresh))
                .doOnTerminate(() -> showLoading(false, is_refresh))
                .subscribe(new Subscriber<List<Notification>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        handleResponseError(context, error);
                    }

                    @Override
                    public void onNext(List<Notification> list) {
                        // A null list and an empty one are treated alike: both show the
                        // placeholder and leave the list untouched.
                        if( list != null && list.size() > 0 ) {
                            if( is_refresh ) {
                                getViewState().setNotificationsList(list);
                            } else {
                                getViewState().addNotificationsList(list);
                            }
                        } else {
                            getViewState().showNotFoundPlaceholder();
                        }
                    }
                });

        // Held with the presenter's other request subscriptions in compositeSubscription.
        compositeSubscription.add(subscription);
    }

    public void removeNotification(String notification_id) {
        Subscription subscription = NotificationsRepositoryProvider.provideRepository(dataLayer.getApi())
                .removeNotification(notification_id)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        handleResponseError(context, error);
                    }

                    // The response body is not read; on success the view only sees the loading
                    // indicator turn off.
                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });

        compositeSubscription.add(subscription);
    }

    // Pull-to-refresh uses the swipe indicator, other loads the regular one
    private void showLoading(boolean show, boolean is_refresh) {
        if( !is_refresh ) {
            getViewState().showLoadingIndicator(show);
        } else {
            getViewState().showRefreshLoading(show);
        }
    }
}
