/*
 * Gives Moxy the view state for PublicationPresenter: each getViewState call builds a new
 * PublicationView$$State that records and forwards view commands.
 */
package bi.bigroup.life.mvp.main.publication;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PublicationPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PublicationView$$State();
    }

}
