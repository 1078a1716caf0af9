/*
 * Keeps one lazily created DocumentsRepository shared by all callers and sets the passed API on it
 * at every provideRepository call, so the most recent client is the one used. setRepository swaps
 * in another instance for later calls.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class DocumentsRepositoryProvider {
    private static DocumentsRepository repository;

    @NonNull
    public static DocumentsRepository provideRepository(API api) {
        if (repository == null) {
            repository = new DocumentsRepositoryImpl();
        }
        repository.setAPI(api);
        return repository;
    }

    public static void setRepository(DocumentsRepository repository) {
        DocumentsRepositoryProvider.repository = repository;
    }
}
