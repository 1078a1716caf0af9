/*
 * Shows a screen of link tiles in four sections, each a three-column grid. onCreate hands the
 * presenter this view and the data layer, then asks it for systems, and the presenter answers
 * through showSystems. showSystems and the three configure methods run as a chain over the same
 * list. Each step keeps only the items whose type equals its own label, builds a SystemsAdapter
 * and opens an item's href in a viewer app when its icon is tapped. An info icon opens a dialog
 * that is built once and reused.
 */
package bi.bigroup.life.ui.main.menu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.menu.Systems;
import bi.bigroup.life.mvp.main.menu.systems.SystemsPresenter;
import bi.bigroup.life.mvp.main.menu.systems.SystemsView;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SystemsActivity extends BaseFragmentActivity implements SystemsView {
    @InjectPresenter
    SystemsPresenter mvpPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_systems)
    LinearLayout ll_systems;
    @BindView(R.id.rv_work)
    RecyclerView rv_work;
    @BindView(R.id.rv_dashboards)
    RecyclerView rv_dashboards;
    @BindView(R.id.rv_checkList)
    RecyclerView rv_checkList;
    @BindView(R.id.rv_activities)
    RecyclerView rv_activities;

    /**
     * Each configure step reassigns mAdapter, so after the chain it refers to the activities
     * adapter. Each RecyclerView keeps the adapter it was given.
     */
    SystemsAdapter mAdapter;
    Context context;
    CommonDialog commonDialog;

    /**
     * Intent factory for opening this screen from any Context.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, SystemsActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_systems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the adapters and the dialog, which are built later in callbacks.
        context = this;

        setSupportActionBar(toolbar);

        // Built once here and reused by every info click.
        commonDialog = new CommonDialog(context, dataLayer.getPicasso(), dataLayer.getPreferences());

        // init runs before getSystems so the presenter has its view and data layer when the
        // request starts.
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.getSystems();
    }

    @Override
    public void showSystems(List<Systems> systems) {
        // Matching uses String.equals on getType, so a label must match exactly. An item with a
        // null type throws here. Items whose type matches none of the four labels are shown in no
        // section.
        List<Systems> systemsWork = new ArrayList<>();
        for (int i=0; i<systems.size(); i++){
            if(systems.get(i).getType().equals("Работа")){
                systemsWork.add(systems.get(i));
            }
        }

        mAdapter = new SystemsAdapter(dataLayer.getPicasso(), context, systemsWork);

        rv_work.setLayoutManager(new GridLayoutManager(context, 3));

        // position indexes systemsWork, the same list the adapter shows, so tile positions and
        // list entries line up.
        mAdapter.setCallback(position -> {
            String srcText = systemsWork.get(position).getHref();

            // An empty href makes the tap do nothing.
            if (!"".equals(srcText)){
                // The href may hold HTML. Its text is taken as the URL, so tags are stripped and
                // entities decoded: "<p>a&amp;b</p>" becomes "a&b".
                Document jsouped = Jsoup.parse(srcText);

                // If no installed app handles the URI, ActivityNotFoundException is swallowed and
                // the tap silently does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsouped.text())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        rv_work.setAdapter(mAdapter);

        // Hands the full list on, so the dashboards, check-lists and activities sections are built
        // in that order after this one.
        configureDashboardView(systems);
    }

    /**
     * Same steps as showSystems, but for the dashboards label and rv_dashboards. It continues the
     * chain at its end.
     */
    public void configureDashboardView(List<Systems> systems){
        List<Systems> systemsDashboards = new ArrayList<>();
        for (int i=0; i<systems.size(); i++){
            if(systems.get(i).getType().equals("Дэшборды")){
                systemsDashboards.add(systems.get(i));
            }
        }

        mAdapter = new SystemsAdapter(dataLayer.getPicasso(), context, systemsDashboards);

        rv_dashboards.setLayoutManager(new GridLayoutManager(context, 3));

        mAdapter.setCallback(position -> {
            String srcText = systemsDashboards.get(position).getHref();

            if (!"".equals(srcText)){
                Document jsouped = Jsoup.parse(srcText);

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsouped.text())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        rv_dashboards.setAdapter(mAdapter);

        configureCheckListsView(systems);
    }

    /**
     * Same steps for the check-lists label and rv_checkList.
     */
    public void configureCheckListsView(List<Systems> systems){
        List<Systems> systemsCheckLists = new ArrayList<>();
        for (int i=0; i<systems.size(); i++){
            if(systems.get(i).getType().equals("Чек-листы")){
                systemsCheckLists.add(systems.get(i));
            }
        }

        mAdapter = new SystemsAdapter(dataLayer.getPicasso(), context, systemsCheckLists);


        rv_checkList.setLayoutManager(new GridLayoutManager(context, 3));

        mAdapter.setCallback(position -> {
            String srcText = systemsCheckLists.get(position).getHref();

            if (!"".equals(srcText)){
                Document jsouped = Jsoup.parse(srcText);

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsouped.text())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        rv_checkList.setAdapter(mAdapter);

        configureActivitiesListsView(systems);
    }

    /**
     * Last step of the chain. It fills rv_activities and calls nothing further.
     */
    public void configureActivitiesListsView(List<Systems> systems){
        List<Systems> systemsActivities = new ArrayList<>();
        for (int i=0; i<systems.size(); i++){
            if(systems.get(i).getType().equals("Активности")){
                systemsActivities.add(systems.get(i));
            }
        }

        mAdapter = new SystemsAdapter(dataLayer.getPicasso(), context, systemsActivities);


        rv_activities.setLayoutManager(new GridLayoutManager(context, 3));

        mAdapter.setCallback(position -> {
            String srcText = systemsActivities.get(position).getHref();

            if (!"".equals(srcText)){
                Document jsouped = Jsoup.parse(srcText);

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsouped.text())));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        rv_activities.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen. The item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_info})
    void onInfoClick() {
        // The dialog is shown before setCallback, and the callback given does nothing on finish.
        commonDialog.showInfoText();
        commonDialog.setCallback(new CommonDialog.CallbackQuestionnaireFinish() {
            @Override
            public void onFinish() {

            }
        });
    }
}
