/*
 * Lists a task's linked subtasks and opens the detail screen for one when it is tapped.
 * newInstance hands the list to the new instance and also stores it in a static field. When the
 * view is created, configureRecyclerView builds the adapter, loads whichever list is available and
 * connects the row callback to BoardTaskInfoActivity.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_connections;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardTaskInfoActivity;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class BoardTaskConnectionsFragment extends BaseFragment
{

    @BindView(R.id.recycler_view) RecyclerView recycler_view;

    private BoardTasksConnectionsAdapter mAdapter;

    /**
     * Held per instance, so each fragment shows the list it was created with. It is read when the
     * view is created, not when newInstance runs; a fragment restored without newInstance shows
     * the latest list.
     */
    private List<TaskInfo.Subtasks> boardSubtasks;
    /**
     * Shared by all instances; it holds the list from the most recent newInstance call.
     */
    private static List<TaskInfo.Subtasks> latestSubtasks;

    public static BoardTaskConnectionsFragment newInstance(List<TaskInfo.Subtasks> data)
    {
        BoardTaskConnectionsFragment fragment = new BoardTaskConnectionsFragment();
        fragment.boardSubtasks = data;
        latestSubtasks = data;
        return fragment;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view)
    {
        configureRecyclerView();
    }

    protected void configureRecyclerView()
    {
        mAdapter = new BoardTasksConnectionsAdapter(getContext());

        // The order is this instance's list, then the latest static list, then an empty list, so
        // the adapter is never given null.
        List<TaskInfo.Subtasks> list = boardSubtasks != null ? boardSubtasks : latestSubtasks;
        setList(list != null ? list : new ArrayList<>());

        LinearLayoutManager newLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(newLayoutManager);
        recycler_view.setAdapter(mAdapter);

        // The adapter passes a subtask id, which becomes the argument of
        // BoardTaskInfoActivity.getIntent.
        mAdapter.setCallback((String type) -> {
            startActivity(BoardTaskInfoActivity.getIntent(getContext(), type));
        });
    }

    /**
     * Works only once configureRecyclerView has created mAdapter, and it appends to the current
     * rows rather than replacing them.
     */
    public void setList(List<TaskInfo.Subtasks> list) {
        mAdapter.addData(list);
    }

    @Override protected int getLayoutResourceId()
    {
        return R.layout.frgm_board_connections;
    }
}
