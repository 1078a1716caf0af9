/*
 * Supplies a view state by returning a new EmployeesView$$State on each call, so no instance is
 * shared between calls.
 */
package bi.bigroup.life.mvp.main.employees;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EmployeesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new bi.bigroup.life.mvp.main.employees.EmployeesView$$State();
    }
}
