/*
 * Shows the employee directory in a paged RecyclerView backed by EmployeesAdapter and drives
 * AllEmployeesPresenter. onViewCreated gives the presenter its context and data layer, wires the
 * search field and the list, then asks for the first page. The presenter answers through the
 * AllEmployeesView methods, which replace the adapter's list, append a page or toggle its progress
 * row. Scrolling near the end asks for the next page, while search text and swipe-to-refresh go to
 * searchEmployees or a fresh getEmployees.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.employees.AllEmployeesPresenter;
import bi.bigroup.life.mvp.main.employees.AllEmployeesView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

/**
 * The employee directory: a page-by-page list with the server's search by the typed text. A row
 * opens the employee's page.
 */
public class AllEmployeesFragment extends BaseSwipeRefreshFragment implements AllEmployeesView {

    @InjectPresenter
    AllEmployeesPresenter mvpPresenter;

    @BindView(R.id.ll_search_container)
    LinearLayout ll_search_container;
    @BindView(R.id.search_view)
    SearchView search_view;

    private EmployeesAdapter mAdapter;

    public static AllEmployeesFragment newInstance() {
        return new AllEmployeesFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_all_employees;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        mvpPresenter.init(getContext(), dataLayer);
        configureSearchView();
        // mAdapter is created here, so this must come before the first getEmployees, whose results
        // are written into it.
        configureRecyclerView();
        // In this class the first flag is true only from onLoadMore and the second only from
        // swipeToRefresh, so both are false for the first load.
        mvpPresenter.getEmployees(false, false);
    }

    private void configureSearchView() {
        // Keeps the query field expanded instead of collapsed to an icon.
        search_view.setIconifiedByDefault(false);
        search_view.setQueryHint(getString(R.string.employees_search_hint));
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // clearFocus on a SearchView also hides the soft keyboard after a submit.
                mvpPresenter.searchEmployees(query);
                search_view.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every edit is sent on, including an empty string when the field is cleared.
                mvpPresenter.searchEmployees(newText);
                return true;
            }
        });
    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        // Flags in order: no birth date, hidden congratulation button with the whole Employee
        // passed to onUserClick on a tap, isHistory false, congratulating not allowed.
        mAdapter = new EmployeesAdapter(getContext(), dataLayer.getPicasso(), false, true, false, false);
        // Because hideWidgets is true, row taps arrive at onUserClick; onDobCongratsClick stays
        // empty since its button is hidden.
        mAdapter.setCallback(new EmployeesAdapter.Callback() {
            @Override
            public void onItemClick(String code) {
                openEmployee(code);
            }

            @Override
            public void onUserClick(Employee employee) {
                openEmployee(employee.getCode());
            }

            @Override
            public void onDobCongratsClick(Employee employee) {
            }
        });
        recycler_view.setAdapter(mAdapter);
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The adapter's loading flag, set through showLoadingItemIndicator, stops a second
                // next-page request while a progress row is showing.
                if (!mAdapter.getLoading()) mvpPresenter.getEmployees(true, false);
            }

            @Override
            public void onScrolled() {
            }
        });
    }

    private void openEmployee(String code) {
        // If an EmployeePageActivity is already in the task, CLEAR_TOP closes the activities above
        // it instead of stacking another page.
        startActivity(EmployeePageActivity.getIntent(getContext(), code, "")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void swipeToRefresh() {
        // A search in progress is asked again; otherwise the directory reloads from its first page.
        String query = search_view.getQuery().toString();
        // Whitespace counts as empty: a query of "  " trims to "" and reloads the directory.
        if (query.trim().isEmpty()) {
            mvpPresenter.getEmployees(false, true);
        } else {
            // On the search path the refresh indicator is switched off at once.
            showRefreshLoading(false);
            mvpPresenter.searchEmployees(query);
        }
    }

    @Override
    public void setEmployeesList(List<Employee> list) {
        mAdapter.setSearchResult(list);
    }

    @Override
    public void addEmployeesList(List<Employee> list) {
        // Appends after the rows already shown; setEmployeesList and setSearchResults instead
        // replace the whole list.
        mAdapter.addData(list);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Posting moves the adapter change past the current scroll or layout pass. RecyclerView
        // rejects structural notifications made during one, and onLoadMore runs from a scroll
        // callback.
        recycler_view.post(() -> mAdapter.setLoading(show));
    }

    @Override
    public void setSearchResults(List<Employee> list, String keyWord) {
        mAdapter.setSearchResult(list);
    }
}
