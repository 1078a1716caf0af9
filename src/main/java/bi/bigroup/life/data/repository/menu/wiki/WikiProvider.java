/*
 * Shares one static WikiRepository, lazily creating a WIkiImpl and rebinding it to the given API
 * on each call.
 */
package bi.bigroup.life.data.repository.menu.wiki;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class WikiProvider {

    private static WikiRepository repository;

    @NonNull
    public static WikiRepository provideRepository(API apiProvider) {
        if (repository ==null){
            repository = new WIkiImpl();
        }
        repository.setAPI(apiProvider);
        return repository;
    }

    /**
     * Overrides the shared instance; passing null makes the next call build a new WIkiImpl.
     */
    public static void setRepository(WikiRepository repository) {
        WikiProvider.repository = repository;
    }

}
