/*
 * Carries out the vacation request steps against the injected API: listing an employee's
 * organizations and their details, listing vacation types, and getting a day count for two dates.
 * It also fetches the user profile, requests and checks an SMS code, and submits the vacation data
 * and then the VacationResponse built from it. Each method wraps exactly one API call the same
 * way, subscribing on the io scheduler and observing on the Android main thread. setAPI must run
 * before any of them.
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VacationImpl implements VacationRepository
{
    /**
     * VacationProvider sets this through setAPI, and every method dereferences it, so calling any
     * method before setAPI throws NullPointerException.
     */
    private API api;

    @Override
    public void setAPI(API api)
    {
        this.api = api;
    }

    @Override
    public Observable<List<EmployeeOrganizations>> getOrganizations(String token)
    {
        return api.getOrganizations(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<EmployeeOrganizationInfo> getOrganizationInfo(String organization_id, String token)
    {
        return api.getOrganizationInfo(organization_id, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<VacationTypes>> getListVacations() {
        return api.getListVacations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both strings go to the API unchanged, and the emitted Integer is whatever number the server
     * returns for them.
     */
    @Override
    public Observable<Integer> getCalendarDays(String start, String end) {
        return api.getCalendarDays(start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the whole User from getUserProfile rather than an id alone.
     */
    @Override
    public Observable<User> getPersonId() {
        return api.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The phone number, is_registration and country_id are forwarded exactly as given.
     */
    @Override
    public Observable<ResponseBody> getSMScode(String phone, boolean is_registration, int country_id) {
        return api.getSMScode(phone, is_registration, country_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> sendSmsCode(Integer smsCode) {
        return api.sendSmsCode(smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a VacationResponse, which is the type that sendToVacation takes as input.
     */
    @Override
    public Observable<VacationResponse> sendVacationData(VacationDto vacation_data) {
        return api.sendSmsCode(vacation_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the VacationResponse back and emits the raw ResponseBody, leaving any parsing to the
     * caller.
     */
    @Override
    public Observable<ResponseBody> sendToVacation(VacationResponse responce_data) {
        return api.sendToVacation(responce_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
