/*
 * Swipe-refresh view contract plus two list calls used by NotificationsPresenter.
 */
package bi.bigroup.life.mvp.notifications;

import bi.bigroup.life.data.models.notifications.Notification;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

public interface NotificationsView extends BaseSwipeRefreshMvpView {

    /**
     * Called by the presenter with a non-empty list after a refresh.
     */
    void setNotificationsList(List<Notification> list);

    /**
     * Called by the presenter with a non-empty list after a non-refresh load.
     */
    void addNotificationsList(List<Notification> list);

}
