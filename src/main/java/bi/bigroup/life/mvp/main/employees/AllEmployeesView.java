/*
 * Declares the calls the all-employees screen accepts beyond its base swipe-refresh view: setting,
 * appending and searching employee lists, and showing a per-item loading indicator.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * Mvp view for employees
 */

public interface AllEmployeesView extends BaseSwipeRefreshMvpView {
    @StateStrategyType(AddToEndStrategy.class)
    void setEmployeesList(List<Employee> list);

    /**
     * Appends to the shown list. With AddToEndStrategy, every call is kept for replay.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void addEmployeesList(List<Employee> arrayList);

    @StateStrategyType(AddToEndStrategy.class)
    void showLoadingItemIndicator(boolean show);

    @StateStrategyType(AddToEndStrategy.class)
    void setSearchResults(List<Employee> list, String keyWord);
}
