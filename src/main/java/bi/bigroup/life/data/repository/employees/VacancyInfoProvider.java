/*
 * Keeps one shared vacancy repository, creating VacancyInfoImpl the first time and handing it the
 * given API on every call. setRepository can swap the instance.
 */
package bi.bigroup.life.data.repository.employees;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class VacancyInfoProvider
{
    private static VacancyInfoRepository repository;

    @NonNull
    public static VacancyInfoRepository provideRepository(API api)
    {
        if (repository == null) {
            repository = new VacancyInfoImpl();
        }

        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(VacancyInfoRepository repository)
    {
        VacancyInfoProvider.repository = repository;
    }
}
