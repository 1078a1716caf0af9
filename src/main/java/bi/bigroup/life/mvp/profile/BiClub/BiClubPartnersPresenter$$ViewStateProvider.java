/*
 * Supplies the view state for the partners presenter, creating a new BiClubPartnerView$$State on
 * each getViewState call.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BiClubPartnersPresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BiClubPartnerView$$State();
    }
}
