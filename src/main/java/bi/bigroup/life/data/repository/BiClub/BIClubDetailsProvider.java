/*
 * Keeps one shared BIClubDetailsRepository in a static field, creating a BIClubDetailsImpl on
 * first use; setRepository can replace it.
 */
package bi.bigroup.life.data.repository.BiClub;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class BIClubDetailsProvider {
    private static BIClubDetailsRepository repository;

    /**
     * The repository lives in a static field, so an instance carries no state.
     */
    public BIClubDetailsProvider() {
    }

    @NonNull
    public static BIClubDetailsRepository provideRepository(API apiInterface) {
        if (repository == null) {
            repository = new BIClubDetailsImpl();
        }

        // Runs on every call, so the latest API replaces the previous one on the shared instance.
        repository.setAPI(apiInterface);

        return repository;
    }

    public static void setRepository(BIClubDetailsRepository biClubDetailsRepository) {
        repository = biClubDetailsRepository;
    }
}
