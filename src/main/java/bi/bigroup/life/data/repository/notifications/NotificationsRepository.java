/*
 * Contract for listing notifications and removing one by id, with the API supplied through setAPI
 * first.
 */
package bi.bigroup.life.data.repository.notifications;

import bi.bigroup.life.data.models.notifications.Notification;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface NotificationsRepository {

    void setAPI(API api);

    Observable<List<Notification>> getNotifications();

    /**
     * Emits the raw response body.
     */
    Observable<ResponseBody> removeNotification(String id);

}
