/*
 * Holds one static ProfileErrorRepository, lazily creating a ProfileErrorRepositoryImpl and
 * pointing it at the passed API on every provideRepository call.
 */
package bi.bigroup.life.data.repository.profileError;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class ProfileErrorRepositoryProvider {


    private static ProfileErrorRepository repository;

    @NonNull
    public static ProfileErrorRepository provideRepository(API apiProvider) {
        if (repository ==null){
            repository = new ProfileErrorRepositoryImpl();
        }
        repository.setAPI(apiProvider);
        return repository;
    }

    /**
     * Replaces the held instance; the next provideRepository call still sets its API.
     */
    public static void setRepository(ProfileErrorRepository repository) {
        ProfileErrorRepositoryProvider.repository = repository;
    }
}
