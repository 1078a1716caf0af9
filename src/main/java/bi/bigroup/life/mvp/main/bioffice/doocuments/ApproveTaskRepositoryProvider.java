/*
 * Hands out one shared repository, creating it lazily on the first call and pointing it at the
 * given API on every call. setRepository replaces the shared instance, and later provideRepository
 * calls keep returning and re-pointing the replacement.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class ApproveTaskRepositoryProvider {
    private static ApproveTaskRepository repository;

    @NonNull
    public static ApproveTaskRepository provideRepository(API api) {
        if (repository == null) {
            repository = new ApproveTaskRepositoryImpl();
        }
        repository.setAPI(api);
        return repository;
    }

    public static void setRepository(ApproveTaskRepository repository) {
        ApproveTaskRepositoryProvider.repository = repository;
    }
}
