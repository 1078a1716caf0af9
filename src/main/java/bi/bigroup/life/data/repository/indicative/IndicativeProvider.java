/*
 * Hands out one shared IndicativeRepository, lazily creating an IndicativeImpl and rebinding it to
 * the given API on each call.
 */
package bi.bigroup.life.data.repository.indicative;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class IndicativeProvider {

    private static IndicativeRepository repository;

    @NonNull
    public static IndicativeRepository provideRepository(API apiProvider) {
        if (repository ==null){
            repository = new IndicativeImpl();
        }
        repository.setAPI(apiProvider);
        return repository;
    }

    /**
     * Swaps the shared instance; provideRepository still overwrites its API.
     */
    public static void setRepository(IndicativeRepository repository) {
        IndicativeProvider.repository = repository;
    }

}
