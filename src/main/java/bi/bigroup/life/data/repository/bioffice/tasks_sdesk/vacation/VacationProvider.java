/*
 * Supplies one shared vacation repository, creating VacationImpl on first use and rebinding it to
 * the caller's API on every call.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.vacation;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class VacationProvider
{
    private static VacationRepository repository;

    @NonNull
    public static VacationRepository provideRepository(API api)
    {
        if (repository == null) {
            repository = new VacationImpl();
        }

        repository.setAPI(api);

        return repository;
    }

    /**
     * Accepts only a VacationImpl, not any other VacationRepository.
     */
    public static void setRepository(VacationImpl repository)
    {
        VacationProvider.repository = repository;
    }
}
