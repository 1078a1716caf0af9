/*
 * Keeps one shared AppVersionRepository in a static field, creating an AppVersionImpl on first
 * use; setRepository can replace it.
 */
package bi.bigroup.life.data.repository.AppVersion;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class AppVersionProvider {

    private static AppVersionRepository repository;

    @NonNull
    public static AppVersionRepository provideRepository(API api) {
        if (repository == null) {
            repository = new AppVersionImpl();
        }

        // Runs on every call, so the most recent API replaces the one held by the shared instance,
        // including an instance set through setRepository.
        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(AppVersionRepository repository) {
        AppVersionProvider.repository = repository;
    }
}
