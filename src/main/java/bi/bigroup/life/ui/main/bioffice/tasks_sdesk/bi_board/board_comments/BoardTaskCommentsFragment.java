/*
 * Shows and posts comments for one board task. newInstance stores the task id in the arguments and
 * in a static fallback. onViewCreated prepares the presenter and asks it for comments, and the
 * presenter answers through showComments, which builds a new adapter over the returned list.
 * Sending a comment and refreshing both go back through the presenter with the same id.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_comments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments.BoardTaskCommentPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments.BoardTaskCommentView;
import bi.bigroup.life.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

public class BoardTaskCommentsFragment extends BaseFragment implements BoardTaskCommentView
{
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.et_chat_enter_text) MaterialEditText et_chat_enter_text;

    @InjectPresenter BoardTaskCommentPresenter mvpPresenter;

    private BoardTaskCommentsAdapter mAdapter;

    /**
     * Static fallback for the id, shared by every instance, so it holds whatever id was passed to
     * newInstance last.
     */
    static String boardId;
    private static List<TaskInfo.Comments> boardComments;
    private static final String ARG_BOARD_ID = "board_id";

    public static BoardTaskCommentsFragment newInstance(List<TaskInfo.Comments> comments, String id)
    {
        BoardTaskCommentsFragment fragment = new BoardTaskCommentsFragment();
        boardId = id;
        Bundle args = new Bundle();
        args.putString(ARG_BOARD_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    private String getBoardId()
    {
        Bundle args = getArguments();
        // Arguments survive the fragment being recreated, so they come first; the static value is
        // used only when there are no arguments at all.
        return args != null ? args.getString(ARG_BOARD_ID) : boardId;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view)
    {
        // init must come before getTaskComments, because that call is the first presenter use that
        // relies on the context and data layer.
        mvpPresenter.init(getContext(), dataLayer);

        mvpPresenter.getTaskComments(getBoardId());
    }

    @Override
    public void showComments(List<TaskInfo.Comments> list)
    {
        // Each call replaces the adapter and layout manager, so a refresh redraws from the new
        // list rather than merging into the old one.
        mAdapter = new BoardTaskCommentsAdapter(dataLayer.getPicasso(), getContext(), list);
        LinearLayoutManager newLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(newLayoutManager);
        recycler_view.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_send_message)
    public void sendComment()
    {
        // Empty input sends nothing, yet the field is cleared in both cases.
        if (et_chat_enter_text.getText().toString().length() > 0)
            mvpPresenter.addComment(getBoardId(), et_chat_enter_text.getText().toString());
        et_chat_enter_text.setText("");
    }

    @Override
    public void refreshComments()
    {
        mvpPresenter.getTaskComments(getBoardId());
    }

    @Override protected int getLayoutResourceId()
    {
        return R.layout.frgm_board_comments;
    }

    @Override
    public void showTransparentIndicator(boolean show)
    {

    }

    @Override
    public void showLoadingItemIndicator(boolean show)
    {

    }
}
