/*
 * Keeps one shared TasksBoardRepository in a static field, creating a TasksBoardsImpl on first
 * use; setRepository can replace it.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class TasksBoardProvider {
    private static TasksBoardRepository repository;

    @NonNull
    public static TasksBoardRepository provideRepository(API api) {
        if (repository == null) {
            repository = new TasksBoardsImpl();
        }

        // Runs on every call, so the latest API replaces the previous one on the shared instance.
        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(TasksBoardRepository repository) {
        TasksBoardProvider.repository = repository;
    }
}
