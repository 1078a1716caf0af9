/*
 * Loads board tasks by forwarding the four arguments unchanged to the injected API, running the
 * request on the io scheduler and delivering the BoardTasksList on the Android main thread.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard;

import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TasksRepositoryImpl implements TasksReporitory
{
    /**
     * Stays null until setAPI runs, and getBoardTasks dereferences it directly, so calling
     * getBoardTasks first throws NullPointerException.
     */
    private API api;

    @Override
    public void setAPI(API api)
    {
        this.api = api;
    }

    @Override
    public Observable<BoardTasksList> getBoardTasks(String boardId, String TokenAuth, int userId, int pageSize)
    {

        return api.getBoardTasks(boardId, TokenAuth, userId, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
