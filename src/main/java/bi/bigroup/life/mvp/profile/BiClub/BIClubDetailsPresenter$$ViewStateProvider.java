/*
 * Supplies the view state for the details presenter: each getViewState call returns a new
 * BIClubDetailsView$$State, which queues and forwards view commands.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BIClubDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BIClubDetailsView$$State();
    }
}
