/*
 * Keeps a single static comment repository, created as the default implementation on first
 * request. The caller's API is handed to it on every request, so the latest caller's API serves
 * all holders.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard.board_tasks_comment;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class BoardTaskCommentProvider
{
    private static BoardTaskCommentRepository repository;

    @NonNull
    public static BoardTaskCommentRepository provideRepository(API api)
    {
        if (repository == null) {
            repository = new BoardTaskCommentRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }

    /**
     * Setting null here makes the next provideRepository call build a fresh default instance.
     */
    public static void setRepository(BoardTaskCommentRepository repository)
    {
        BoardTaskCommentProvider.repository = repository;
    }
}
