/*
 * Declares the calls a user search screen accepts, adding delivery of matched employees.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface SearchUserView extends BaseMvpView {

    void setSearchResults(List<Employee> employeeList);
}
