/*
 * Shows one board column's tasks in a paged, pull-to-refresh list and opens a task's details on
 * tap. onViewCreated initialises the presenter, reads the id and column name from the arguments
 * set by newInstance, asks for the first page, and then builds the adapter. Load-more and refresh
 * call the same presenter method with different flags, and every TasksView callback updates that
 * one adapter.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.TasksPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.TasksView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class TasksBoardFragment extends BaseSwipeRefreshFragment implements TasksView {

    private static int firstVisibleInListview;
    /**
     * This field is static, so every instance of this fragment shares it. It is set from the
     * arguments, from setColumnName and from the activity on load-more.
     */
    private static String columnName;
    private String id;
    private TaskBoardAdapter mAdapter;

    @InjectPresenter
    TasksPresenter mvpPresenter;

    public static TasksBoardFragment newInstance(String taskId, String columnName) {
        TasksBoardFragment bif = new TasksBoardFragment();
        Bundle b = new Bundle();
        b.putString("id", taskId);
        b.putString("TAB_TYPE", columnName);
        bif.setArguments(b);
        return bif;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        mvpPresenter.init(getContext(), dataLayer);
        handleIntent();
        // This is the first load. The two false flags separate it from load-more, which passes
        // true first, and from pull-to-refresh, which passes true second.
        mvpPresenter.getBoardTasks(false, false,id,columnName);
        configureRecyclerView();
    }

    private void handleIntent() {
        // Both values are read only when an id was passed. Otherwise id stays null and columnName
        // keeps its previous static value.
        if (getArguments() != null && getArguments().containsKey("id")) {
            id = getArguments().getString("id");
            columnName = getArguments().getString("TAB_TYPE");

        }
    }

    public void setColumnName(String columnName) {
        TasksBoardFragment.columnName = columnName;
    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        mAdapter = new TaskBoardAdapter(getContext());
        recycler_view.setAdapter(mAdapter);

        firstVisibleInListview = mLayoutManager.findFirstVisibleItemPosition();
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onScrolled() {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int stateCode) {
                super.onScrollStateChanged(recyclerView, stateCode);

            }

            @Override
            public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
                // No request is made while a page is already loading or when five items or fewer
                // exist.
                if (!mAdapter.getLoading() && totalItemCount > 5) {
                    // This casts the host, so the fragment must sit in a TasksBoardActivity when
                    // the list reaches its end.
                    columnName =((TasksBoardActivity) getActivity()).getColumnName();
                    mvpPresenter.getBoardTasks(true,false,id,columnName);
                }
            }
        });

        mAdapter.setCallback(id -> {
            startActivity(BoardTaskInfoActivity.getIntent(getContext(), id));
        });

    }

    @Override
    public void setList(List<BoardTasksList.Columns.Tasks> list) {
        mAdapter.clearData();
        mAdapter.addData(list);
    }

    @Override
    public void setEmptyList() {
        mAdapter.clearData();

    }

    @Override
    public void addList(List<BoardTasksList.Columns.Tasks> list) {
        mAdapter.addData(list);
    }

    @Override
    public void showLoadingItemIndicator(final boolean show) {
        // The change is posted to the list, so it runs on the UI thread after any scroll or layout
        // callback that is in progress.
        recycler_view.post(() -> mAdapter.setLoading(show));
    }


    @Override
    protected void swipeToRefresh() {
                               mvpPresenter.getBoardTasks(false, true, id, ((TasksBoardActivity) getActivity()).getColumnName());

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_tasks_services;
    }

}
