/*
 * Gives Moxy the view state for BiClubPresenter: each getViewState call returns a new
 * BiClubView$$State, which queues and replays the view commands.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Generated mvp view state provider
 */
public class BiClubPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BiClubView$$State();
    }

}
