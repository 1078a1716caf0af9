/*
 * Hands out one shared AuthRepository, creating it on the first request and re-pointing it at the
 * given API on every request, so all holders use the latest API.
 */
package bi.bigroup.life.data.repository.auth;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class AuthRepositoryProvider {

    private static AuthRepository repository;

    @NonNull
    public static AuthRepository provideRepository(API api) {
        if (repository == null) {
            repository = new AuthRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }
}
