/*
 * Keeps one static SystemsRepository, lazily creating a SystemsImpl and rebinding it to the passed
 * API on every provideRepository call.
 */
package bi.bigroup.life.data.repository.menu.systems;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class SystemsProvider {

    private static SystemsRepository repository;

    @NonNull
    public static SystemsRepository provideRepository(API apiProvider) {
        if (repository ==null){
            repository = new SystemsImpl();
        }
        repository.setAPI(apiProvider);
        return repository;
    }

    /**
     * Installs a replacement instance, which then receives the next API.
     */
    public static void setRepository(SystemsRepository repository) {
        SystemsProvider.repository = repository;
    }

}
