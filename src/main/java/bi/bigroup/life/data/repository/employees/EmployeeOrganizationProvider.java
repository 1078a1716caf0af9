/*
 * Gives out one static employee-organization repository, lazily built as EmployeeOrganizationImpl.
 * Its API is reset to the argument on every call, so the most recent caller's API applies to every
 * holder of the shared instance.
 */
package bi.bigroup.life.data.repository.employees;

import android.support.annotation.NonNull;

import bi.bigroup.life.data.network.api.bi_group.API;

public class EmployeeOrganizationProvider
{
    private static EmployeeOrganizationRepository repository;

    @NonNull
    public static EmployeeOrganizationRepository provideRepository(API api)
    {
        if (repository == null) {
            repository = new EmployeeOrganizationImpl();
        }

        repository.setAPI(api);

        return repository;
    }

    public static void setRepository(EmployeeOrganizationRepository repository)
    {
        EmployeeOrganizationProvider.repository = repository;
    }
}
