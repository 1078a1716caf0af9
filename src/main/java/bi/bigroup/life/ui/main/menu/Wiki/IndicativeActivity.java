/*
 * Shows a screen whose tab strip and ViewPager hold two separate IndicativeFragment pages, titled
 * from the indicative_price and nelikvid_materials strings. onCreate hands off to showTaskInfo
 * only after super.onCreate has returned. showTaskInfo reads the @BindView fields tabs and
 * viewPager, so those fields must be bound by then.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;

import butterknife.BindView;

public class IndicativeActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;

    /**
     * Builds an explicit Intent for this screen; no extras are added.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, IndicativeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstancesState) {
        super.onCreate(savedInstancesState);

        showTaskInfo();
    }

    public void showTaskInfo() {
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Linking the tabs before the adapter is set works because TabLayout listens for adapter
        // changes on the pager and rebuilds its tabs from the page titles once setAdapter runs.
        tabs.setupWithViewPager(viewPager);
        // Tab order follows the order of the addFrag calls: the first call becomes the first tab.
        pagerAdapter.addFrag(IndicativeFragment.newInstance(),getString(R.string.indicative_price));
        pagerAdapter.addFrag(IndicativeFragment.newInstance(),getString(R.string.nelikvid_materials));
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_indicative;
    }
}
