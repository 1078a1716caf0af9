/*
 * Gives Moxy the view state for NotificationsPresenter: each getViewState call builds a new
 * NotificationsView$$State, which queues and forwards view commands.
 */
package bi.bigroup.life.mvp.notifications;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NotificationsPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotificationsView$$State();
    }

}
