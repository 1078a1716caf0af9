/*
 * Adds the board list and two extra loading indicators to the calls inherited from BaseMvpView.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import bi.bigroup.life.data.models.bioffice.boards.Boards;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface TasksBoardView extends BaseMvpView {
    void getBoardNames(List<Boards> boardsList);
    void showLoadingItemIndicator(boolean isShowing);
    void showTransparentIndicator(boolean isShowing);
}
