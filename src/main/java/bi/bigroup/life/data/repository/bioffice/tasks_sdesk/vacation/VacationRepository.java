/*
 * Declares the vacation request operations as Observables: organization lookups, vacation types, a
 * day count for two strings, and the user profile. It also covers requesting and checking an SMS
 * code and a two-step submission, in which a VacationDto yields a VacationResponse that is then
 * sent on.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.vacation;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizationInfo;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizations;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationResponse;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationTypes;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface VacationRepository
{
    /**
     * Must be called before any other method, because the implementation uses the stored client
     * directly.
     */
    void setAPI(API api);

    Observable<List<EmployeeOrganizations>> getOrganizations(String token);

    Observable<EmployeeOrganizationInfo> getOrganizationInfo(String organization_id, String token);

    Observable<List<VacationTypes>> getListVacations();

    Observable<Integer> getCalendarDays(String bid, String token);

    Observable<User> getPersonId();

    Observable<ResponseBody> getSMScode(String phone, boolean is_registration, int country_id);

    Observable<String> sendSmsCode(Integer smsCode);

    /**
     * The VacationResponse it emits is the input type of sendToVacation.
     */
    Observable<VacationResponse> sendVacationData(VacationDto responce_data);

    Observable<ResponseBody> sendToVacation(VacationResponse responce_data);

}
