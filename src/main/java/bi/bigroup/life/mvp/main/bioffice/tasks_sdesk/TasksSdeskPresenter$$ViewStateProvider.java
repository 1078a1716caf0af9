/*
 * Supplies the view state for TasksSdeskPresenter; each call to getViewState builds a new
 * TasksSdeskView$$State, so no command queue is shared.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TasksSdeskPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TasksSdeskView$$State();
    }
}
