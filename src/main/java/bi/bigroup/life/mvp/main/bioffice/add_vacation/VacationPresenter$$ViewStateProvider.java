package bi.bigroup.life.mvp.main.bioffice.add_vacation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * ViewStateProvider for presenter VacationPresenter.
 * Creates ViewState for injecting to MvpView */
public class VacationPresenter$$ViewStateProvider extends ViewStateProvider {
    /**
     * Each call returns a new VacationView$$State, so every presenter gets its own command queue.
     */
    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new VacationView$$State();
    }
}
