/*
 * Supplies the view state for VacancyInfoPresenter: each getViewState call builds a new
 * VacancyInfoView$$State that queues and relays view commands.
 */
package bi.bigroup.life.mvp.main.employees;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class VacancyInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VacancyInfoView$$State();
    }
}
