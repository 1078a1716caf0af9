/*
 * Holds one UserRepository, built on the first request; each call sets the given API on it, so all
 * callers share that newest API.
 */
package bi.bigroup.life.data.repository.user;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class UserRepositoryProvider {

    private static UserRepository repository;

    @NonNull
    public static UserRepository provideRepository(API api) {
        if (repository == null) {
            repository = new UserRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }
}
