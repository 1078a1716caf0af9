/*
 * Hooks NotificationsActivity into Moxy: the list from getPresenterFields holds one descriptor,
 * which creates a NotificationsPresenter through providePresenter and writes it to the activity's
 * mvpPresenter field through bind.
 */
package bi.bigroup.life.ui.notifications;

import bi.bigroup.life.mvp.notifications.NotificationsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields NotificationsActivity has and how to create and assign them.
 */
public class NotificationsActivity$$PresentersBinder extends PresenterBinder<NotificationsActivity> {

    @Override
    public List<PresenterField<NotificationsActivity>> getPresenterFields() {
        List<PresenterField<NotificationsActivity>> res = new ArrayList<PresenterField<NotificationsActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<NotificationsActivity> {
        
        public mvpPresenterBinder() {
            // Registers the presenter under the tag "mvpPresenter" as LOCAL to this activity, with
            // NotificationsPresenter as its class.
            super("mvpPresenter", PresenterType.LOCAL, null, NotificationsPresenter.class);
        }

        @Override
        public void bind(NotificationsActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter being the NotificationsPresenter that
            // providePresenter creates, and the field must be reachable from this package.
            target.mvpPresenter = (NotificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationsActivity target) {
            // Returns a new instance on each call, independent of the target activity.
            return new NotificationsPresenter();
        }
    }
}
