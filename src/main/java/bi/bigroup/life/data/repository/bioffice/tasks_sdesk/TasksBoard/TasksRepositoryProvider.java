/*
 * Holds one shared task repository and creates the default implementation lazily. Each call
 * re-points that instance at the API the caller passes, and setRepository swaps in another
 * implementation.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class TasksRepositoryProvider
{
    private static TasksReporitory repository;

    @NonNull
    public static TasksReporitory provideRepository(API api)
    {
        if (repository == null) {
            repository = new TasksRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(TasksReporitory repository)
    {
        TasksRepositoryProvider.repository = repository;
    }
}
