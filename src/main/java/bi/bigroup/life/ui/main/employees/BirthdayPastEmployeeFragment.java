/*
 * Shows the employees whose birthday came earlier in the current calendar year, in a
 * swipe-to-refresh list. onViewCreated initialises the presenter, reads the "bool" argument,
 * builds the adapter and requests the list. The presenter's setEmployeesList callback then filters
 * by month and day before replacing the adapter's rows. The tab type lives in a static field set
 * by newInstance instead of in the arguments, so every instance shares the value from the latest
 * newInstance call.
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
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.ConnectionDetector;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;
import bi.bigroup.life.views.dialogs.CommonDialog;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayPastEmployeeFragment extends BaseSwipeRefreshFragment implements AllEmployeesView, BottomNavigationTabFragment {

    @InjectPresenter
    AllEmployeesPresenter mvpPresenter;

    private EmployeesAdapter mAdapter;
    /**
     * Read from the "bool" argument; it stays false if the argument is missing, and it is passed
     * to the adapter and to each request.
     */
    private boolean isBirthdayToday;
    /**
     * Static, so it is shared by all instances and overwritten by each newInstance call; because
     * it sits outside the arguments Bundle, it is not restored with them when the fragment is
     * recreated.
     */
    private static int tabTypes;
    CommonDialog commonDialog;

    public static BirthdayPastEmployeeFragment newInstance(boolean isBirthdayToday, int type) {
        BirthdayPastEmployeeFragment fragment = new BirthdayPastEmployeeFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("bool", isBirthdayToday);
        // Only the boolean is stored in the arguments; the type goes into the static field.
        tabTypes = type;
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employees_history;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        commonDialog = new CommonDialog(getContext());
        mvpPresenter.init(getContext(),dataLayer);
        // Must precede configureRecyclerView, which hands isBirthdayToday to the adapter.
        handleIntent();
        configureRecyclerView();
        mvpPresenter.getEmployeesBirthday(false, false, isBirthdayToday,
                ConnectionDetector.isInternetOn(getContext()), tabTypes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static AppDatabase instance when this fragment is destroyed.
        AppDatabase.destroyInstance();
    }

    private void handleIntent() {
        // With no arguments or no "bool" key, isBirthdayToday keeps its default of false.
        if (getArguments() != null && getArguments().containsKey("bool"))
            isBirthdayToday = getArguments().getBoolean("bool");

    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        recycler_view.setNestedScrollingEnabled(false);
        mAdapter = new EmployeesAdapter(getContext(), dataLayer.getPicasso(), isBirthdayToday,
                false,false, true);
        mAdapter.setCallback(new EmployeesAdapter.Callback() {
            @Override
            public void onItemClick(String code) {
                // Passes an empty string as the second argument; FLAG_ACTIVITY_CLEAR_TOP reuses an
                // EmployeePageActivity already in the task and clears what sits above it.
                startActivity(EmployeePageActivity.getIntent(getContext(), code, "")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onUserClick(Employee employee) {

            }

            @Override
            public void onDobCongratsClick(Employee employee) {
                commonDialog.showBirthdayEnterText(employee, dataLayer.getPicasso(), true);
                // The callback is replaced on each click, so the shared dialog sends its text for
                // the employee clicked most recently.
                commonDialog.setCallback(congratsText -> mvpPresenter.sendCongrats(employee.getCode(), congratsText));
            }
        });
        recycler_view.setAdapter(mAdapter);

        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mAdapter.getLoading();

            }

            @Override
            public void onScrolled() {
                // Refresh is allowed only when position 0 is first visible and its top is at 0.
                if (recycler_view.getChildAt(0) != null)
                    swipeRefreshLayout.setEnabled((mLayoutManager.findFirstVisibleItemPosition() == 0)
                            && recycler_view.getChildAt(0).getTop() == 0);


            }
        });

    }

    @Override
    protected void swipeToRefresh() {
        // Same request as the first load except that the second flag is true; it sends the current
        // value of the static tabTypes.
        mvpPresenter.getEmployeesBirthday(false, true, isBirthdayToday,
                ConnectionDetector.isInternetOn(getContext()), tabTypes);
    }

    @Override
    public void setSearchResults(List<Employee> employees, String query) {
        // Ignores the query and hands the list straight to the adapter.
        mAdapter.setSearchResult(employees);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Posted so the visibility change runs on the view's UI thread.
        pb_indicator.post(() -> pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setEmployeesList(List<Employee> allList) {
         List<Employee> employees = new ArrayList<>();
        for (int i=0;i<allList.size();i++){
            try {
                Date date1;
                Date date2;
                date1=BiDateUtils.FEED_DATE_FORMAT.parse(allList.get(i).birthDate);
                // Today is formatted and re-parsed with the same pattern so both dates are read
                // alike.
                date2=BiDateUtils.FEED_DATE_FORMAT.parse(BiDateUtils.FEED_DATE_FORMAT.format(new Date()));

                    // Years are never compared, so any birth year counts; a birthday on today's
                    // date is excluded by the strict comparisons.
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(date1);
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(date2);

                    // Kept when the birth month is before the current one, or is the current one
                    // with the birth day of month before today's. For example, with today 10 March,
                    // 5 March, 5 February and 12 February are kept, while 12 March and 5 April are not.
                    if (cal1.get(Calendar.MONTH) < cal2.get(Calendar.MONTH) ||
                            (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                            cal1.get(Calendar.DAY_OF_MONTH) < cal2.get(Calendar.DAY_OF_MONTH))) {
                        employees.add(allList.get(i));
                    }
            }catch (ParseException e) {
                // An unparsable birthDate skips only that employee, and the loop continues.
                e.printStackTrace();
            }

        }
        // Clearing before adding makes each call a full replacement of the rows.
        mAdapter.clearData();
        mAdapter.addData(employees);
    }


    @Override
    public void addEmployeesList(List<Employee> employees) {
        // Appends the list without the past-birthday filter.
        mAdapter.addData(employees);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Posted so the adapter's loading state changes on the recycler's UI thread.
        recycler_view.post(() -> mAdapter.setLoading(show));
    }

    @Override
    public void onBottomNavigationTabReselected() {
        // Returns to the top only when the adapter exists and has rows to show.
        if (mAdapter != null && mAdapter.getItemCount() > 0)
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
