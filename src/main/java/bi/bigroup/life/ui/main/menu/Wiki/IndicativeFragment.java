/*
 * Fragment page that nests its own tab strip and ViewPager of three IndicativeMaterialsFragment
 * pages. The tabs are titled from the materials, machines_mechanism and cmr strings. Setup happens
 * in onViewCreated, where the bound tabs and viewPager can be used. It uses the child fragment
 * manager so the nested pages are tied to this fragment's lifecycle rather than to the activity's
 * pager.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_attachments.TaskInfoImagesAdapter;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class IndicativeFragment extends BaseFragment {

    public TaskInfoImagesAdapter mAdapter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    static List<TaskInfo.Attachments> attachments;
    static Context context;
    ViewPagerAdapter adapter;
    private String[] files;
    ArrayList<TaskInfo.Attachments> media ;
    ArrayList<TaskInfo.Attachments> file ;
    private String imageSinglePath;
    private CommonDialog commonDialog;

    /**
     * Creates a page with no arguments.
     */
    public static IndicativeFragment newInstance() {
        return new IndicativeFragment();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        configureRecyclerView();
    }

    public void configureRecyclerView() {
        // getChildFragmentManager is needed here because this fragment is itself a page inside
        // another ViewPager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabs.setupWithViewPager(viewPager);
        // Each tab gets a separate IndicativeMaterialsFragment instance, and each receives the
        // same fixed type string.
        adapter.addFrag(IndicativeMaterialsFragment.newInstance("Асфальт"), getString(R.string.materials));
        adapter.addFrag(IndicativeMaterialsFragment.newInstance("Асфальт"), getString(R.string.machines_mechanism));
        adapter.addFrag(IndicativeMaterialsFragment.newInstance("Асфальт"), getString(R.string.cmr));
        viewPager.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_indicative_prices;
    }
}
