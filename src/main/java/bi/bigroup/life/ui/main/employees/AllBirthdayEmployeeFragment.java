/*
 * Hosts three birthday lists (past, today, future) as pages of a ViewPager tied to a TabLayout.
 * Each page is built with the birthday flag set to true and its own page index, and the pager then
 * opens on the future page. When a tab is selected, its position is stored in tabType.
 */
package bi.bigroup.life.ui.main.employees;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.BottomNavigationTabFragment;

import butterknife.BindView;

public class AllBirthdayEmployeeFragment extends BaseFragment implements BottomNavigationTabFragment {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager viewPager;


    /**
     * Uses the child fragment manager, so the page fragments belong to this fragment and not to
     * the host activity.
     */
    private ViewPagerAdapter adapter;
    int tabType;

    public AllBirthdayEmployeeFragment() {
    }

    public static AllBirthdayEmployeeFragment newInstance() {
        return new AllBirthdayEmployeeFragment();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        configureViewPager();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employee_birthday;
    }

    private void configureViewPager() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        tabs.setupWithViewPager(viewPager);
        // Pages are added in order past, today, future, and the index passed to each newInstance
        // matches its position here.
        adapter.addFrag(BirthdayPastEmployeeFragment.newInstance(true, 0), getString(R.string.employee_birthday_past));
        adapter.addFrag(BirthdayNowEmployeeFragment.newInstance(true, 1), getString(R.string.employee_birthday_now));
        adapter.addFrag(BirthdayFutureEmployeeFragment.newInstance(true, 2), getString(R.string.employee_birthday_future));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Holds the selected tab's index, 0 to 2 in the order the pages were added.
                tabType = tabs.getSelectedTabPosition();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setAdapter(adapter);
        // Index 2 is the future page, the last one added, so the screen opens there with a smooth
        // scroll.
        viewPager.setCurrentItem(2, true);

    }


    @Override
    public void onBottomNavigationTabReselected() {

    }
}
