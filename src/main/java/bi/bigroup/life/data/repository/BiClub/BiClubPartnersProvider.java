/*
 * Keeps one shared BiClubPartnersRepository in a static field, creating a BiClubPartnersImpl on
 * first use; setRepository can replace it.
 */
package bi.bigroup.life.data.repository.BiClub;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class BiClubPartnersProvider {

    private static BiClubPartnersRepository repository;

    @NonNull
    public static BiClubPartnersRepository provideRepository(API api) {
        if (repository == null) {
            repository = new BiClubPartnersImpl();
        }

        // Runs on every call, so the latest API replaces the previous one on the shared instance.
        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(BiClubPartnersRepository repository) {
        BiClubPartnersProvider.repository = repository;
    }
}
