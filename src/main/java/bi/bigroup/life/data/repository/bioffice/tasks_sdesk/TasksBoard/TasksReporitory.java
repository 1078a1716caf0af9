/*
 * Declares the contract for loading a board's task list as an Observable, with the API client
 * supplied through setAPI before any request.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard;

import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;

public interface TasksReporitory
{
    void setAPI(API api);

    Observable<BoardTasksList> getBoardTasks(String boardId, String tasksFilterInterface, int userId, int pressedTasksListId);
}
