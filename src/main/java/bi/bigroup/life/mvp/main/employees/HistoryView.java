/*
 * Extends BaseSwipeRefreshMvpView with calls to set or append EmployeeHistory lists, toggle an
 * item loading indicator, and show search results for a query.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.EmployeeHistory;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

public interface HistoryView extends BaseSwipeRefreshMvpView {

    void setEmployeesList(List<EmployeeHistory> list);

    void addEmployeesList(List<EmployeeHistory> list);

    void showLoadingItemIndicator(boolean show);

    void setSearchResults(List<EmployeeHistory> list, String query);
}
