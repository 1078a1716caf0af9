/*
 * Declares the tasks board view calls on top of BaseSwipeRefreshMvpView: addList and setList take
 * task items, setEmptyList takes nothing, and showLoadingItemIndicator takes a flag.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

public interface TasksView extends BaseSwipeRefreshMvpView {

    void addList(List<BoardTasksList.Columns.Tasks> list);

    void setList(List<BoardTasksList.Columns.Tasks> list);

    void setEmptyList();

    void showLoadingItemIndicator(boolean show);

}
