/*
 * Supplies the comment presenter's view state: each getViewState call returns a new
 * BoardTaskCommentView$$State that records and forwards view commands.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BoardTaskCommentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new BoardTaskCommentView$$State();
  }
}
