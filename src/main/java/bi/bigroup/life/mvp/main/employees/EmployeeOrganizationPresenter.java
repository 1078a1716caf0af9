/*
 * Loads an employee's organization list from the API and routes it to one of three view calls.
 * getEmployee subscribes to the repository, shows the loading indicator while the request runs,
 * and passes failures to the base presenter's error handler. An empty employeeId sends the list to
 * configureView, or to getID when isYou is true. Any other id appends the list with
 * addEmployeesList. The subscription is registered in compositeSubscription.
 */
package bi.bigroup.life.mvp.main.employees;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.data.repository.employees.EmployeeOrganizationProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class EmployeeOrganizationPresenter extends BaseMvpPresenter<EmployeeOrganizationView> {

    public EmployeeOrganizationPresenter() {
        super();
    }

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    public void getEmployee(final String employeeCode, String employeeId,final boolean isYou) {
        // functionalHeadId is compared below as "".equals(...). A null employeeId therefore does
        // not throw and takes the addEmployeesList branch.
        final String functionalHeadId = employeeId;
        // doOnSubscribe shows the indicator when the request starts, and doOnTerminate hides it on
        // completion or error alike.
        Subscription subscription = EmployeeOrganizationProvider.provideRepository(dataLayer.getApi())
                .getEmployeeOrg(employeeCode, employeeId)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<EmployeeOrganization>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<EmployeeOrganization> employee) {
                        // A null list produces no view call at all, leaving only the indicator
                        // toggle.
                        if (employee != null) {
                            // No head id: top level of the organization tree
                            if("".equals(functionalHeadId)) {
                                if(!isYou) {
                                    getViewState().configureView(employee);
                                }
                                else{
                                    getViewState().getID(employee);
                                }
                            }
                            else {
                                getViewState().addEmployeesList(employee);
                            }
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }
}
