/*
 * Supplies the view state for ProfileDataPresenter: each getViewState call returns a new
 * ProfileDataView$$State command queue.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileDataPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileDataView$$State();
    }
}
