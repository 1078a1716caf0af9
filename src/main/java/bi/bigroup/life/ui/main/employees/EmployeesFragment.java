/*
 * Builds the employees screen as a swipeable pager of four child pages with a tab strip kept in
 * step with it. The layout comes from getLayoutResourceId, and onViewCreated then fills the pager
 * and links the tabs in one pass.
 */
package bi.bigroup.life.ui.main.employees;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;

import butterknife.BindView;

/**
 * The page of the employees tab: the directory, the birthdays, the history of events and the
 * internal vacancies, each on a tab of its own.
 */
public class EmployeesFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager viewPager;

    public static EmployeesFragment newInstance() {
        return new EmployeesFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employees;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // The child fragment manager ties the four pages to this fragment's lifecycle, so they are
        // kept and removed together with it rather than with the host activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of the addFrag calls is the tab order: index 0 is the directory and index 3
        // the vacancies.
        adapter.addFrag(AllEmployeesFragment.newInstance(), getString(R.string.employees_all));
        adapter.addFrag(AllBirthdayEmployeeFragment.newInstance(), getString(R.string.employees_birthdays));
        adapter.addFrag(HistoryEmployeesFragment.newInstance(), getString(R.string.employees_history));
        adapter.addFrag(VacanciesFragment.newInstance(), getString(R.string.employees_vacancies));
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the four pages already added.
        tabs.setupWithViewPager(viewPager);
    }
}
