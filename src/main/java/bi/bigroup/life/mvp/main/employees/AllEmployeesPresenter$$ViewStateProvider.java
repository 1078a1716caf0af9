/*
 * Hands Moxy a new AllEmployeesView$$State on each call, so no two calls share a state object.
 */
package bi.bigroup.life.mvp.main.employees;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AllEmployeesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AllEmployeesView$$State();
    }
}
