/*
 * Fetches an employee's organizations by forwarding the token and id to the API together with
 * fixed extra arguments. The request runs on the io scheduler and results arrive on the Android
 * main thread.
 */
package bi.bigroup.life.data.repository.employees;

import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmployeeOrganizationImpl implements EmployeeOrganizationRepository
{
    private API api;

    @Override
    public void setAPI(API api)
    {
        this.api = api;
    }

    @Override
    public Observable<List<EmployeeOrganization>> getEmployeeOrg(String token, String id)
    {
        // The values true and 1 are fixed here, so callers of getEmployeeOrg cannot vary them.
        return api.getEmployeesOrg(token, id, true,1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
