/*
 * Loads notifications through the presenter when the screen is created and again on each swipe.
 * The presenter calls back setNotificationsList, addNotificationsList or showNotFoundPlaceholder
 * to fill the adapter or show the empty-state text. Removal is optimistic: the row leaves the
 * adapter before removeNotification is called with its id, and the presenter alone handles the
 * server side.
 */
package bi.bigroup.life.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.notifications.Notification;
import bi.bigroup.life.mvp.notifications.NotificationsPresenter;
import bi.bigroup.life.mvp.notifications.NotificationsView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity;

/**
 * The user's in-app notifications, refreshed by a pull; a row's button dismisses it, and the
 * server forgets it.
 */
public class NotificationsActivity extends BaseSwipeRefreshActivity implements NotificationsView {

    @InjectPresenter
    NotificationsPresenter mvpPresenter;

    /**
     * Looked up with findViewById in onCreate rather than bound by Butter Knife, like the close
     * button.
     */
    View tv_placeholder;
    NotificationsAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, NotificationsActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_notifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_placeholder = findViewById(R.id.tv_placeholder);
        findViewById(R.id.img_close).setOnClickListener(v -> finish());
        // recycler_view is the inherited field prepared by configureRecyclerView, so the adapter
        // is set only after that call.
        configureRecyclerView();
        adapter = new NotificationsAdapter(this::onRemoveClick);
        recycler_view.setAdapter(adapter);
        mvpPresenter.init(this, dataLayer);
        // The first load passes false, and swipeToRefresh sends the same request with true.
        mvpPresenter.getNotifications(false);
    }

    @Override
    protected void swipeToRefresh() {
        mvpPresenter.getNotifications(true);
    }

    void onRemoveClick(Notification notification) {
        adapter.remove(notification);
        // The empty check runs after the local removal, so dismissing the last row shows the
        // placeholder at once without waiting for the server.
        if (adapter.getItemCount() == 0) showNotFoundPlaceholder();
        mvpPresenter.removeNotification(notification.id);
    }

    @Override
    public void setNotificationsList(List<Notification> list) {
        // The placeholder is hidden again here because an earlier empty result or the last
        // dismissal may have shown it.
        tv_placeholder.setVisibility(View.GONE);
        adapter.setList(list);
    }

    @Override
    public void addNotificationsList(List<Notification> list) {
        tv_placeholder.setVisibility(View.GONE);
        adapter.addList(list);
    }

    @Override
    public void showNotFoundPlaceholder() {
        tv_placeholder.setVisibility(View.VISIBLE);
    }
}
