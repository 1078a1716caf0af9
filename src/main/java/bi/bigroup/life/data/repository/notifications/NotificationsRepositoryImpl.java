/*
 * Passes the notification requests to the API: fetching the list and removing one by id. Both
 * return Observables that subscribe on the io scheduler and deliver on the main thread, and both
 * read the api field, which setAPI must fill first; NotificationsRepositoryProvider does so on
 * every lookup.
 */
package bi.bigroup.life.data.repository.notifications;

import java.util.List;

import bi.bigroup.life.data.models.notifications.Notification;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NotificationsRepositoryImpl implements NotificationsRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<List<Notification>> getNotifications() {
        return api.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> removeNotification(String id) {
        return api.removeNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
