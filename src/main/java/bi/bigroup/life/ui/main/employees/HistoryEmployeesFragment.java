/*
 * Shows a paged list of employees from AllEmployeesPresenter in a RecyclerView with
 * swipe-to-refresh. The presenter is initialised when the view is created and loads the first
 * page. Scrolling near the end asks for more pages and a swipe asks for a refresh. Results come
 * back through the AllEmployeesView callbacks, which update both the adapter and a local copy of
 * the list. Item taps open an employee page, and the birthday action sends a congratulation typed
 * into a dialog.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.employees.AllEmployeesPresenter;
import bi.bigroup.life.mvp.main.employees.AllEmployeesView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment;
import bi.bigroup.life.ui.main.BottomNavigationTabFragment;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;
import bi.bigroup.life.views.dialogs.CommonDialog;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryEmployeesFragment extends BaseSwipeRefreshFragment implements AllEmployeesView, BottomNavigationTabFragment {


    CommonDialog commonDialog;

    @InjectPresenter
    AllEmployeesPresenter mvpPresenter;

    private EmployeeHistoryAdapter mAdapter;
    /**
     * Mirrors what the adapter shows from full loads: it is replaced on setEmployeesList and
     * extended on addEmployeesList, but search results do not change it.
     */
    private List<Employee> originalEmployeesList;
    /**
     * Stays false unless the fragment arguments carry the "bool" key.
     */
    private boolean isBirthdayToday = false;


    public HistoryEmployeesFragment() {
    }

    public static HistoryEmployeesFragment newInstance() {
        return new HistoryEmployeesFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employees_history;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // The presenter needs the context and data layer before any request, so init runs before
        // getHistory at the end of this method.
        mvpPresenter.init(getContext(), dataLayer);
        // Must run before configureRecyclerView, because the adapter is built with the
        // isBirthdayToday value it reads.
        handleIntent();
        // Created before the first request so the list callbacks have somewhere to copy items.
        originalEmployeesList = new ArrayList<>();
        commonDialog = new CommonDialog(getContext());
        configureSearchView();
        configureRecyclerView();
        // onLoadMore calls this with (true, false) and a swipe calls it with (false, true), so
        // (false, false) is the plain first load.
        mvpPresenter.getHistory(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppDatabase.destroyInstance();
    }

    private void configureSearchView() {
    }

    private void closeSearchView() {
    }

    private void handleIntent() {
        if (getArguments() != null && getArguments().containsKey("bool")) {
            isBirthdayToday = getArguments().getBoolean("bool");
        }
    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        // Turning off nested scrolling keeps the list from passing scroll gestures to a scrolling
        // parent.
        recycler_view.setNestedScrollingEnabled(false);

        mAdapter = new EmployeeHistoryAdapter(getContext(), dataLayer.getPicasso(), isBirthdayToday, false, true);

        mAdapter.setCallback(new EmployeeHistoryAdapter.Callback() {
            @Override
            public void onItemClick(String code) {
                // CLEAR_TOP reuses an EmployeePageActivity already on the back stack instead of
                // stacking another one on top.
                startActivity(EmployeePageActivity.getIntent(getContext(), code, "").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onDobCongratsClick(Employee employee) {
                commonDialog.showBirthdayEnterText(employee, dataLayer.getPicasso(), false);
                // The callback is set each time the dialog is shown, so the text goes to the
                // employee whose button was tapped last.
                commonDialog.setCallback(text -> {
                    mvpPresenter.sendCongrats(employee.getCode(), text);
                });
            }

            @Override
            public void onUserClick(Employee employee) {

            }
        });
        recycler_view.setAdapter(mAdapter);
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Skips the request while a page is still loading or while the list holds 5 items
                // or fewer, so a list of 5 never pages and a list of 6 can.
                if (!mAdapter.getLoading() && totalItemsCount > 5)
                    mvpPresenter.getHistory(true, false);
            }

            @Override public void onScrolled() {
                // Swipe refresh is enabled only when position 0 is the first visible item and the
                // top child sits flush at 0. With no children, the enabled state is left
                // unchanged.
                if (recycler_view.getChildAt(0) != null)
                    swipeRefreshLayout.setEnabled(mLayoutManager.findFirstVisibleItemPosition() == 0
                            && recycler_view.getChildAt(0).getTop() == 0);
            }
        });
    }

    @Override
    protected void swipeToRefresh() {
        mvpPresenter.getHistory(false, true);
    }

    @Override
    public void setEmployeesList(List<Employee> items) {
        // A full load replaces both the adapter rows and the local copy, so a refresh cannot leave
        // stale rows behind.
        mAdapter.clearData();
        originalEmployeesList.clear();
        originalEmployeesList.addAll(items);
        mAdapter.addData(items);
    }

    @Override
    public void addEmployeesList(List<Employee> items) {
        originalEmployeesList.addAll(items);
        mAdapter.addData(items);
    }

    @Override
    public void showLoadingItemIndicator(boolean visible) {
        // Posting to the view puts the change in the UI queue, so it never runs while a layout
        // pass is still in progress.
        recycler_view.post(() -> mAdapter.setLoading(visible));
    }

    @Override
    public void showLoadingIndicator(boolean visible) {
        pb_indicator.post(() -> pb_indicator.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setSearchResults(List<Employee> items, String groupSearchName) {
        // Search results go only to the adapter, and groupSearchName is not used here.
        mAdapter.setSearchResult(items);
    }

    @Override
    public void onBottomNavigationTabReselected() {
        // Scrolls back to the top only when the adapter exists and has rows; the cast expects the
        // list to use a LinearLayoutManager.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }


}
