/*
 * Shows a task's action history in a vertical list. newInstance keeps the given list in a static
 * field, not in the fragment arguments. onViewCreated builds the adapter, fills it from that list
 * when it is non-null, and then attaches a LinearLayoutManager and the adapter to recycler_view.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_actions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.base.BaseFragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class BoardTaskActionsFragment extends BaseFragment   {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * This field is static, so all instances share it, and it holds the list passed by the most
     * recent newInstance call.
     */
    private static List<TaskInfo.Actions> boardSubtasks;
    private BoardTaskActionAdapter mAdapter;


    public static BoardTaskActionsFragment newInstance(List<TaskInfo.Actions> subtasks) {
        boardSubtasks = new ArrayList<>();
        BoardTaskActionsFragment boardTasksFragment = new BoardTaskActionsFragment();
        boardSubtasks = subtasks;
        return boardTasksFragment;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        configureRecyclerView();
    }

    protected void configureRecyclerView() {
        mAdapter = new BoardTaskActionAdapter(getContext());
        if (boardSubtasks != null) {
            setList(boardSubtasks);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setAdapter(mAdapter);

    }

    /**
     * This appends rather than replaces, and mAdapter is set only once configureRecyclerView has
     * run.
     */
    public void setList(List<TaskInfo.Actions> list) {
        mAdapter.addData(list);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_board_actions;
    }
}
