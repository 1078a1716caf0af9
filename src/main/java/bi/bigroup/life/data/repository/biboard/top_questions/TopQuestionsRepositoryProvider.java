/*
 * Keeps one shared TopQuestionsRepository, built lazily on the first call. Every call passes the
 * given API to setAPI, so the most recent caller's API serves all holders.
 */
package bi.bigroup.life.data.repository.biboard.top_questions;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class TopQuestionsRepositoryProvider {

    private static TopQuestionsRepository repository;

    @NonNull
    public static TopQuestionsRepository provideRepository(API api) {
        if (repository == null) {
            repository = new TopQuestionsRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }
}
