/*
 * Declares what the add-vacation screen must show beyond the BaseMvpView basics: organizations,
 * organization details with vacation types, a calendar-day count, an end-date error and a
 * successful submission. VacationView$$State implements each method to queue and replay the call.
 */
package bi.bigroup.life.mvp.main.bioffice.add_vacation;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizationInfo;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizations;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationTypes;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface VacationView extends BaseMvpView {

    void showOrganization(List<EmployeeOrganizations> organizations);

    void showOrganizationInfo(EmployeeOrganizationInfo organizationInfo, List<VacationTypes> vacationTypes);

    void showCalendarDays (Integer integer);

    void showDateEndError(int errorText);

    void requestAddedSuccessfully();
}
