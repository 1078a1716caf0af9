/*
 * Drives the add-vacation screen: it loads an employee's organizations, then an organization's
 * details together with the list of vacation types, asks for a calendar-day count between two
 * dates, and submits a vacation request in two network steps. Every public method builds a call on
 * the repository from VacationProvider, using the API of the inherited dataLayer. Each call shows
 * the loading indicator while it runs and routes errors to the inherited handleResponseError.
 * Results reach the screen only through getViewState(), so they are recorded by
 * VacationView$$State even when no view is attached. Two calls chain themselves:
 * getOrganizationInfo continues into getListVacations, and sendVacationData continues into
 * sendToVacation.
 */
package bi.bigroup.life.mvp.main.bioffice.add_vacation;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizationInfo;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizations;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationResponse;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationTypes;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.vacation.VacationProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.ToastUtils;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * Moxy's InjectViewState makes getViewState() return the generated VacationView$$State, so every
 * view call below is recorded as a command and replayed rather than sent straight to one view.
 */
@InjectViewState
public class VacationPresenter extends BaseMvpPresenter<VacationView> {

    /**
     * Only delegates to the base presenter's init with the same arguments; the request methods
     * below read the inherited context and dataLayer fields.
     */
    @Override public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Fetches the organizations for one employee ID and hands the list to showOrganization; a null
     * list shows nothing, and the indicator is still turned off by doOnTerminate.
     */
    public void getOrganizations(String employeeID){
        Subscription subscription =
        VacationProvider.provideRepository(dataLayer.getApi())
                .getOrganizations(employeeID)
                .doOnSubscribe(()-> getViewState().showLoadingIndicator(true))
                .doOnTerminate(()-> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<EmployeeOrganizations>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context , e);
                    }

                    @Override
                    public void onNext(List<EmployeeOrganizations> organizations) {
                        if (organizations != null){
                            getViewState().showOrganization(organizations);
                        }
                    }
                });

        // The subscription is collected with the presenter's other running calls in the inherited
        // compositeSubscription.
        compositeSubscription.add(subscription);
    }

    /**
     * First step of a two-request chain: the organization details fetched here are not shown
     * directly but passed to getListVacations, so the view receives them only together with the
     * vacation types.
     */
    public void getOrganizationInfo(String OrgId , String unit){
        Subscription subscription =
                VacationProvider.provideRepository(dataLayer.getApi())
                        .getOrganizationInfo(OrgId, unit)
                        .doOnSubscribe(()-> getViewState().showLoadingIndicator(true))
                        .doOnTerminate(()-> getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<EmployeeOrganizationInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                handleResponseError(context , e);
                            }

                            @Override
                            public void onNext(EmployeeOrganizationInfo organizationInfo) {
                                // A null result ends the chain here, so showOrganizationInfo is
                                // never called and the vacation types are not requested.
                                if(organizationInfo !=null){
                                    getListVacations(organizationInfo);
                                }
                            }
                        });
        compositeSubscription.add(subscription);
    }

    /**
     * Requests the vacation-type list, which takes no arguments and does not depend on the given
     * info, and shows it paired with the info passed in; if this request fails, that info is never
     * shown either.
     */
    public void getListVacations(EmployeeOrganizationInfo employeeOrganizationInfo){
        Subscription subscription =
                VacationProvider.provideRepository(dataLayer.getApi())
                        .getListVacations()
                        .doOnSubscribe(()-> getViewState().showLoadingIndicator(true))
                        .doOnTerminate(()-> getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<List<VacationTypes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context , e);
                    }

                    @Override
                    public void onNext(List<VacationTypes> vacationTypes) {
                        if (vacationTypes!=null){
                            getViewState().showOrganizationInfo(employeeOrganizationInfo , vacationTypes);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * The day count comes from the server for the two date strings as given; nothing is computed
     * locally, and a null count leaves the view unchanged.
     */
    public void getCalendarDays(String startDate, String EndDate){
        Subscription subscription =
                VacationProvider.provideRepository(dataLayer.getApi())
                        .getCalendarDays(startDate , EndDate)
                        .doOnSubscribe(()-> getViewState().showLoadingIndicator(true))
                        .doOnTerminate(()-> getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer != null) {
                            getViewState().showCalendarDays(integer);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }


    /**
     * First step of submission: posts the vacation form, and the response it returns is passed
     * straight on to sendToVacation, so the view hears of success only after both requests
     * succeed.
     */
    public void sendVacationData(VacationDto vacationDto){
        Subscription subscription =
                VacationProvider.provideRepository(dataLayer.getApi())
                        .sendVacationData(vacationDto)
                        .doOnSubscribe(()-> getViewState().showLoadingIndicator(true))
                        .doOnTerminate(()-> getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<VacationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose localized message contains "400" shows a fixed toast
                        // message instead of the general handling; any other error, or one with no
                        // message, goes to handleResponseError.
                        if(e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("400")){
                            ToastUtils.showToast(context , "Вы уже выбирали эти даты");
                        }else {
                            handleResponseError(context, e);
                        }
                    }

                    @Override
                    public void onNext(VacationResponse vacationResponse) {
                        // The server's response becomes the body of the second request unchanged.
                        sendToVacation(vacationResponse);

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Second submission step: sends the earlier VacationResponse back to the server and reports
     * requestAddedSuccessfully only when a non-null body arrives.
     */
    public void sendToVacation(VacationResponse vacationResponse){
        Subscription subscription =
                VacationProvider.provideRepository(dataLayer.getApi())
                        .sendToVacation(vacationResponse)
                        .doOnSubscribe(()-> getViewState().showLoadingIndicator(true))
                        .doOnTerminate(()-> getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody!=null){
                            getViewState().requestAddedSuccessfully();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

}
