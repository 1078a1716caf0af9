/*
 * Hosts two pages of TasksServicesFragment in a ViewPager with tabs. The first page lists the
 * user's tasks and the second their service-desk requests, and each page learns its kind from the
 * type constant given to newInstance. The presenter is initialised with this activity and the data
 * layer before the views are looked up.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksSdeskPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksSdeskView;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksServicesPresenter;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;

/**
 * The user's tasks and service-desk requests, one tab each.
 */
public class TasksSdeskActivity extends BaseFragmentActivity implements TasksSdeskView {

    @InjectPresenter
    TasksSdeskPresenter mvpPresenter;

    /**
     * tabs and viewPager are set only in onCreate, by findViewById on the inflated layout, and are
     * null before that.
     */
    TabLayout tabs;
    ViewPager viewPager;

    public static Intent getIntent(Context context) {
        return new Intent(context, TasksSdeskActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tasks_sdesk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter.init(this, dataLayer);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.vp_pager);
        findViewById(R.id.img_close).setOnClickListener(v -> finish());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page order follows the order of the addFrag calls: index 0 is tasks and index 1 is
        // service-desk requests.
        adapter.addFrag(TasksServicesFragment.newInstance(TasksServicesPresenter.TYPE_TASKS), getString(R.string.my_tasks));
        adapter.addFrag(TasksServicesFragment.newInstance(TasksServicesPresenter.TYPE_SDESK), getString(R.string.my_sdesk_requests));
        tabs.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
    }
}
