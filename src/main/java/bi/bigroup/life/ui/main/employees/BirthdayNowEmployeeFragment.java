/*
 * Shows the employees whose birthday falls on today's day of the month, in a swipe-to-refresh
 * list. onViewCreated builds the dialog, initialises the presenter with dataLayer, reads the
 * arguments, builds the adapter and then requests the birthday list. The presenter answers through
 * the AllEmployeesView methods, chiefly setEmployeesList, which filters the list and replaces the
 * adapter's contents. A pull to refresh repeats the request with its second flag set to true, and
 * a row's congratulate action opens a dialog whose text is sent through the presenter.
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

public class BirthdayNowEmployeeFragment extends BaseSwipeRefreshFragment implements AllEmployeesView, BottomNavigationTabFragment {

    @InjectPresenter
    AllEmployeesPresenter mvpPresenter;

    private EmployeesAdapter mAdapter;
    /**
     * Read from the "bool" argument and passed both to the adapter and to every birthday request;
     * it stays false when the argument is absent.
     */
    private boolean isBirthdayToday;
    /**
     * Per instance, kept in the arguments Bundle and read back in handleIntent.
     */
    private int tabTypes;
    /**
     * One dialog per fragment, reused for every congratulation; each click replaces its callback,
     * so the typed text goes to the employee clicked last.
     */
    CommonDialog commonDialog;

    /**
     * Both values go into the arguments Bundle under "bool" and "type", the keys handleIntent
     * reads back.
     */
    public static BirthdayNowEmployeeFragment newInstance(boolean isBirthdayToday, int type) {
        BirthdayNowEmployeeFragment fragment = new BirthdayNowEmployeeFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("bool", isBirthdayToday);
        arg.putInt("type", type);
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
        // Must run before configureRecyclerView, because the adapter is constructed with
        // isBirthdayToday.
        handleIntent();
        configureRecyclerView();
        // The connection state is sampled at call time; the second flag is false here and true in
        // swipeToRefresh.
        mvpPresenter.getEmployeesBirthday(false, false, isBirthdayToday,
                ConnectionDetector.isInternetOn(getContext()), tabTypes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static AppDatabase instance whenever this fragment is destroyed.
        AppDatabase.destroyInstance();
    }

    private void handleIntent() {
        // With no arguments or a missing key, the fields keep their defaults, false and 0.
        if (getArguments() != null && getArguments().containsKey("bool"))
            isBirthdayToday = getArguments().getBoolean("bool");
        if (getArguments() != null && getArguments().containsKey("type"))
            tabTypes = getArguments().getInt("type");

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
                // The second argument is an empty string here; FLAG_ACTIVITY_CLEAR_TOP brings back
                // an EmployeePageActivity already in the task and closes the activities above it
                // instead of stacking another.
                startActivity(EmployeePageActivity.getIntent(getContext(), code, "")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onUserClick(Employee employee) {

            }

            @Override
            public void onDobCongratsClick(Employee employee) {
                commonDialog.showBirthdayEnterText(employee,dataLayer.getPicasso(),true);
                commonDialog.setCallback(congratsText -> {
                    mvpPresenter.sendCongrats(employee.getCode(),congratsText);

                });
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
                // Swipe-to-refresh is enabled only when position 0 is the first visible item and
                // the top child sits flush at 0. Otherwise a downward drag scrolls the list
                // instead.
                if (recycler_view.getChildAt(0) != null)
                    swipeRefreshLayout.setEnabled((mLayoutManager.findFirstVisibleItemPosition() == 0)
                            && recycler_view.getChildAt(0).getTop() == 0);


            }
        });

    }

    @Override
    protected void swipeToRefresh() {
        mvpPresenter.getEmployeesBirthday(false, true, isBirthdayToday,
                ConnectionDetector.isInternetOn(getContext()), tabTypes);
    }

    @Override
    public void setSearchResults(List<Employee> employees, String query) {
        // The query string is ignored; the adapter receives only the list.
        mAdapter.setSearchResult(employees);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Posting to the indicator's view queue moves the visibility change onto the UI thread,
        // whatever thread the presenter calls from.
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
                // Today's date is formatted and re-parsed with the same format, so both dates pass
                // through one pattern.
                date2=BiDateUtils.FEED_DATE_FORMAT.parse(BiDateUtils.FEED_DATE_FORMAT.format(new Date()));

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date2);


                // Only the day of the month is compared, so with today 10 March, birthdays on 10
                // March and 10 June are both kept while 9 March is dropped.
                if (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)) {
                    employees.add(allList.get(i));
                }
            }catch (ParseException e) {
                // An unparsable birthDate only skips that employee; the loop goes on with the
                // rest.
                e.printStackTrace();
            }

        }
        // Clearing first makes each call replace the list rather than add to it.
        mAdapter.clearData();
        mAdapter.addData(employees);
    }


    @Override
    public void addEmployeesList(List<Employee> employees) {
        // Appends the list as given, without the day-of-month filter that setEmployeesList
        // applies.
        mAdapter.addData(employees);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        recycler_view.post(() -> mAdapter.setLoading(show));
    }

    @Override
    public void onBottomNavigationTabReselected() {
        // Scrolls back to the top only when the adapter exists and holds items; the cast relies on
        // the recycler's manager being a LinearLayoutManager.
        if (mAdapter != null && mAdapter.getItemCount() > 0)
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
