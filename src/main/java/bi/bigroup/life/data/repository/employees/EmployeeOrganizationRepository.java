/*
 * Declares loading the organizations linked to an employee id as an Observable list, after setAPI
 * supplies the client.
 */
package bi.bigroup.life.data.repository.employees;

import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface EmployeeOrganizationRepository
{
    void setAPI(API api);

    Observable<List<EmployeeOrganization>> getEmployeeOrg(String token, String id);

}
