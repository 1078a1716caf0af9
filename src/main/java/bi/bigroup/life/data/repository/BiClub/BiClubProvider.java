/*
 * Keeps one shared BiClubRepository in a static field, creating a BiClubImpl on first use;
 * setRepository can replace it.
 */
package bi.bigroup.life.data.repository.BiClub;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class BiClubProvider {
    private static BiClubRepository repository;

    @NonNull
    public static BiClubRepository provideRepository(API api) {
        if (repository == null) {
            repository = new BiClubImpl();
        }

        // Runs on every call, so the latest API replaces the previous one on the shared instance.
        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(BiClubRepository repository) {
        BiClubProvider.repository = repository;
    }
}
