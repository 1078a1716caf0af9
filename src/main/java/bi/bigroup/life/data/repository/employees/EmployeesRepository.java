package bi.bigroup.life.data.repository.employees;

import java.util.List;

import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;

/**
 * setAPI is called by EmployeesRepositoryProvider before the instance is handed out.
 */
public interface EmployeesRepository {

    void setAPI(API api);

    /**
     * Employees of the given role (e.g. "Hr") whose name matches the keyword.
     */
    Observable<List<Employee>> searchHREmployees(String role, String keyword);
}
