/*
 * Shows one kind of list, tasks or service-desk requests, chosen by the "TAB_TYPE" argument that
 * newInstance sets. The presenter loads the list for that type on each onResume and on pull to
 * refresh. It then calls back setList to replace the rows or addList to append them.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.os.Bundle;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksServicesPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksServicesView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment;

/**
 * One list of TasksSdeskActivity, reloaded whenever the screen comes back, so that what was just
 * created shows. A task row opens the task.
 */
public class TasksServicesFragment extends BaseSwipeRefreshFragment implements TasksServicesView {

    @InjectPresenter
    TasksServicesPresenter mvpPresenter;

    private int type;
    private TasksServicesAdapter mAdapter;

    public static TasksServicesFragment newInstance(int type) {
        TasksServicesFragment fragment = new TasksServicesFragment();
        Bundle b = new Bundle();
        b.putInt("TAB_TYPE", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_tasks_services;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        mvpPresenter.init(getContext(), dataLayer);
        // If the arguments or the key are missing, type falls back to TYPE_TASKS. type must be set
        // before configureRecyclerView runs, because that method reads it to decide whether rows
        // are clickable.
        type = getArguments() == null ? TasksServicesPresenter.TYPE_TASKS
                : getArguments().getInt("TAB_TYPE", TasksServicesPresenter.TYPE_TASKS);
        configureRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mvpPresenter.getList(type);
    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        mAdapter = new TasksServicesAdapter(getContext());
        // Only the tasks list gets a callback, so service-desk rows have no tap action. A task row
        // opens TaskInfoActivity with the row's id and false.
        if (type == TasksServicesPresenter.TYPE_TASKS) {
            mAdapter.setCallback(id -> startActivity(TaskInfoActivity.getIntent(getContext(), id, false)));
        }
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void swipeToRefresh() {
        mvpPresenter.getList(type);
    }

    @Override
    public void setList(List<?> list) {
        // setList ends the refresh spinner; addList leaves the spinner as it is.
        showRefreshLoading(false);
        mAdapter.setData(list);
    }

    @Override
    public void addList(List<?> list) {
        mAdapter.addData(list);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
    }
}
