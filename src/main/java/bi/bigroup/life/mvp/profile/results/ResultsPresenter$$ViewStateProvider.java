/*
 * Supplies Moxy with a new ResultsView$$State on every call. That object records the commands sent
 * to ResultsView and replays them to an attached view.
 */
package bi.bigroup.life.mvp.profile.results;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class ResultsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ResultsView$$State();
    }
}
