/*
 * Supplies the shared TasksServicesRepository, building a TasksServicesRepositoryImpl on first use
 * and re-pointing it at the given API on every call.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

/**
 * One shared repository; each lookup points it at the given API.
 */
public class TasksServicesRepositoryProvider {
    private static TasksServicesRepository repository;

    @NonNull
    public static TasksServicesRepository provideRepository(API api) {
        if (repository == null) {
            repository = new TasksServicesRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }

    /**
     * Replaces the shared instance. The next provideRepository call then runs setAPI on the
     * replacement, and passing null makes that call build a fresh TasksServicesRepositoryImpl.
     */
    public static void setRepository(TasksServicesRepository repository) {
        TasksServicesRepositoryProvider.repository = repository;
    }
}
