/*
 * Declares the comment screen's view contract beyond BaseMvpView: show a task's comments, request
 * a refresh, and toggle two extra indicators.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface BoardTaskCommentView extends BaseMvpView {

    void showComments(List<TaskInfo.Comments> comments);

    void refreshComments();

    void showLoadingItemIndicator(boolean show);

    void showTransparentIndicator(boolean show);
}
