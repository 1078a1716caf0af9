/*
 * Supplies the view state for ApproveTaskServicePresenter. Each getViewState call returns a new
 * ApproveTaskView$$State, which records commands and relays them to attached views.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ApproveTaskServicePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ApproveTaskView$$State();
    }
}
