/*
 * Supplies the view state for the profile presenter, returning a new ProfileView$$State that
 * records commands for replay to attached profile views.
 */
package bi.bigroup.life.mvp.profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }
}
