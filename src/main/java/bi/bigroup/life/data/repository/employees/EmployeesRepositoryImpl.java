/*
 * Forwards each directory, birthday, history, congratulation and vacancy call to the API given to
 * setAPI. Each subscribes on the io scheduler and delivers on the Android main thread.
 * EmployeesRepositoryProvider creates the shared instance and sets the API before returning it.
 */
package bi.bigroup.life.data.repository.employees;

import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.models.employees.Vacancy;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.data.params.employees.DobCongrats;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class EmployeesRepositoryImpl implements EmployeesRepository {

    /**
     * Null until setAPI runs, and every method dereferences it.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    /**
     * The text, page and perPage values go to the API unchanged; no paging or filtering happens
     * here.
     */
    @Override
    public Observable<List<Employee>> getEmployees(String text, int page, int perPage) {
        return api.getEmployees(text, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Employee>> searchHREmployees(String role, String keyword) {
        return api.searchHREmployees(role, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Employee> getEmployee(String employeeCode) {
        return api.getEmployee(employeeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * tabType is passed on without a range check, so a value outside 0 to 2 reaches the API as it
     * is.
     */
    @Override
    public Observable<List<Employee>> getEmployeesBirthday(int tabType) {
        return api.getEmployeesBirthday(tabType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Although named getHistory here, it calls the API's getEmployeesHistory with the same paging
     * arguments.
     */
    @Override
    public Observable<List<Employee>> getHistory(int page, int perPage) {
        return api.getEmployeesHistory(page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The employee code and the DobCongrats body pass through, and the response body is returned
     * unread.
     */
    @Override
    public Observable<ResponseBody> sendCongrats(String employeeCode, DobCongrats congrats) {
        return api.sendCongrats(employeeCode, congrats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Vacancy>> getVacancies() {
        return api.getVacancies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
