package bi.bigroup.life.data.repository.employees;

import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.models.employees.Vacancy;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.data.params.employees.DobCongrats;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * The employees' directory, birthdays, history, congratulations and internal vacancies.
 * setAPI is called by EmployeesRepositoryProvider before the instance is handed out.
 */
public interface EmployeesRepository {

    void setAPI(API api);

    /**
     * A page (from 1) of the directory; a null or empty text lists everyone.
     */
    Observable<List<Employee>> getEmployees(String text, int page, int perPage);

    Observable<List<Employee>> searchHREmployees(String role, String keyword);

    Observable<Employee> getEmployee(String employeeCode);

    /**
     * tabType 0 past, 1 today, 2 upcoming birthdays.
     */
    Observable<List<Employee>> getEmployeesBirthday(int tabType);

    Observable<List<Employee>> getHistory(int page, int perPage);

    Observable<ResponseBody> sendCongrats(String employeeCode, DobCongrats congrats);

    Observable<List<Vacancy>> getVacancies();
}
