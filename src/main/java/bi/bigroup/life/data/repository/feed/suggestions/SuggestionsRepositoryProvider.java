/*
 * Keeps one shared SuggestionsRepository, created on the first call; every call hands it the given
 * API, so all earlier holders switch to that API too.
 */
package bi.bigroup.life.data.repository.feed.suggestions;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class SuggestionsRepositoryProvider {

    private static SuggestionsRepository repository;

    @NonNull
    public static SuggestionsRepository provideRepository(API api) {
        if (repository == null) {
            repository = new SuggestionsRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }
}
