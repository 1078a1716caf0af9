/*
 * Supplies the presenter's view state: each call to getViewState builds a new
 * CreateGroupSecondView$$State, which queues and replays commands for attached views.
 */
package bi.bigroup.life.mvp.main.chat.group;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CreateGroupSecondPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateGroupSecondView$$State();
    }
}
