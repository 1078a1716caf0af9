/*
 * Lists employees whose birthday falls later in the current calendar year, with swipe-to-refresh,
 * a congratulate dialog and a tap that opens an employee page. onViewCreated reads the arguments,
 * builds the adapter and asks the presenter for birthdays. The presenter replies through
 * setEmployeesList, which filters by day and month before filling the adapter, or through
 * addEmployeesList, which appends. The static tabTypes value is what gets sent to the presenter on
 * both the first load and each refresh.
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

public class BirthdayFutureEmployeeFragment extends BaseSwipeRefreshFragment implements AllEmployeesView, BottomNavigationTabFragment {


    @InjectPresenter
    AllEmployeesPresenter mvpPresenter;


    /**
     * Read from the "bool" argument. It is passed to the adapter and to every birthday request.
     */
    private boolean isBirthdayToday;
    /**
     * Static, so every instance shares it. The tab type last set by newInstance or handleIntent is
     * what each instance sends to the presenter.
     */
    private static int tabTypes;
    private EmployeesAdapter mAdapter;


    CommonDialog commonDialog;
    public BirthdayFutureEmployeeFragment() {


    }


    public static BirthdayFutureEmployeeFragment newInstance(boolean birthday, int tabType) {
        BirthdayFutureEmployeeFragment f = new BirthdayFutureEmployeeFragment();

        Bundle args = new Bundle();
        // The keys "bool" and "tabType" are the ones handleIntent reads back.
        args.putBoolean("bool", birthday);
        args.putInt("tabType", tabType);
        tabTypes = tabType;

        f.setArguments(args);

        return f;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {

        commonDialog = new CommonDialog(getContext());

        // The presenter must receive the context and data layer before the first request below.
        mvpPresenter.init(getContext(), dataLayer);


        // Arguments are read before the adapter is built and before the request, because both use
        // isBirthdayToday and the request uses tabTypes.
        handleIntent();
        configureRecyclerView();
        mvpPresenter.getEmployeesBirthday(false, false, isBirthdayToday, ConnectionDetector.isInternetOn(getContext()), tabTypes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // destroy database instance
        AppDatabase.destroyInstance();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employees_history;
    }

    private void handleIntent() {

        // With no arguments, isBirthdayToday stays false and tabTypes keeps whatever value the
        // last newInstance call wrote.
        if (getArguments() != null && getArguments().containsKey("bool")) {
            isBirthdayToday = getArguments().getBoolean("bool");
        }
        if (getArguments() != null && getArguments().containsKey("tabType")) {
            tabTypes = getArguments().getInt("tabType");
        }
    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        recycler_view.setNestedScrollingEnabled(false);
        mAdapter = new EmployeesAdapter(getContext(),
                dataLayer.getPicasso(),
                isBirthdayToday,false, false, false);

        mAdapter.setCallback(new EmployeesAdapter.Callback() {
            @Override
            public void onItemClick(String uid) {
                // With CLEAR_TOP, if an EmployeePageActivity is already in the task, the
                // activities above it are closed instead of a new page being stacked on top.
                startActivity(EmployeePageActivity
                        .getIntent(getContext(), uid, "")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onUserClick(Employee employee) {

            }

            @Override
            public void onDobCongratsClick(Employee employee) {

                commonDialog.showBirthdayEnterText(employee, dataLayer.getPicasso(),true);
                // The callback is set on the shared dialog each time, so the message goes to the
                // code of the employee whose congrats button was tapped most recently.
                commonDialog.setCallback(message ->
                        mvpPresenter.sendCongrats(employee.getCode(), message)
                );


            }
        });


        recycler_view.setAdapter(mAdapter);

        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onScrolled() {
                // Pull-to-refresh is enabled only while item 0 is the first visible item and the
                // top child sits flush with the list top.
                if (recycler_view.getChildAt(0) != null) {
                    swipeRefreshLayout.setEnabled(mLayoutManager.findFirstVisibleItemPosition() == 0 &&
                            recycler_view.getChildAt(0).getTop() == 0);
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mAdapter.getLoading();
            }
        });
    }

    @Override
    protected void swipeToRefresh() {
        // A refresh differs from the first load only in the second flag, which is true here.
        mvpPresenter.getEmployeesBirthday(false, true, isBirthdayToday, ConnectionDetector.isInternetOn(getContext()), tabTypes);
    }

    @Override
    public void setEmployeesList(List<Employee> employeesList) {

        // Only birthdays after today's day and month are kept, and the year is ignored. With today
        // at day 10 of month 3: day 15 of month 3 is kept (15 > 10 and same month); day 5 of month
        // 4 is kept (5 <= 10 but later month); day 20 of month 2 is dropped (earlier month); day
        // 10 of month 3 is dropped (same day).
        List<Employee> employeeList = new ArrayList<>();


        for (int i = 0; i < employeesList.size(); i++) {


            try {
                Date date = BiDateUtils.FEED_DATE_FORMAT.parse(employeesList.get(i).birthDate);
                // Today is formatted and then parsed with the same format, so both dates go
                // through one pattern before their fields are compared.
                Date date1 = BiDateUtils.FEED_DATE_FORMAT.parse(BiDateUtils.FEED_DATE_FORMAT.format(new Date()));


                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);

                if (cal.get(Calendar.DAY_OF_MONTH) > cal1.get(Calendar.DAY_OF_MONTH)) {
                    if (cal.get(Calendar.MONTH) >= cal1.get(Calendar.MONTH)) {
                        employeeList.add(employeesList.get(i));
                    }
                } else {
                    if (cal.get(Calendar.MONTH) > cal1.get(Calendar.MONTH)) {
                        employeeList.add(employeesList.get(i));
                    }
                }


            } catch (ParseException e) {
                // An entry whose birth date cannot be parsed is left out, and the rest of the list
                // is still processed.
                e.printStackTrace();
            }

        }
        // Clearing first makes this a full replace, unlike addEmployeesList, which appends.
        mAdapter.clearData();
        mAdapter.addData(employeeList);

    }

    @Override
    public void addEmployeesList(List<Employee> employeesList) {

        mAdapter.addData(employeesList);
    }

    @Override
    public void showLoadingItemIndicator(boolean value) {
        // Posting to the list moves the adapter change onto the main thread, after the current
        // layout pass.
        recycler_view.post(() -> mAdapter.setLoading(value));

    }

    @Override
    public void setSearchResults(List<Employee> employeesList, String s) {
        mAdapter.setSearchResult(employeesList);

    }

    @Override
    public void showLoadingIndicator(boolean value) {

        // Posted in the same way, so the presenter can toggle the spinner without touching the
        // view directly.
        pb_indicator.post(() -> pb_indicator.setVisibility(value ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onBottomNavigationTabReselected() {
        // Scrolls only when the adapter exists and has rows. The cast assumes the base class
        // installs a LinearLayoutManager.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }
}
