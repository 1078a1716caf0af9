/*
 * Holds one shared NewsRepository, created lazily. Each call sets the given API on it before
 * returning, so every holder uses the latest API.
 */
package bi.bigroup.life.data.repository.feed.news;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class NewsRepositoryProvider {

    private static NewsRepository repository;

    @NonNull
    public static NewsRepository provideRepository(API api) {
        if (repository == null) {
            repository = new NewsRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }
}
