/*
 * Keeps one QuestionnaireRepository, built on the first request. Every request re-points it at the
 * given API, which then serves all earlier holders too.
 */
package bi.bigroup.life.data.repository.feed.questionnaire;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class QuestionnaireRepositoryProvider {

    private static QuestionnaireRepository repository;

    @NonNull
    public static QuestionnaireRepository provideRepository(API api) {
        if (repository == null) {
            repository = new QuestionnaireRepositoryImpl();
        }

        repository.setAPI(api);

        return repository;
    }
}
