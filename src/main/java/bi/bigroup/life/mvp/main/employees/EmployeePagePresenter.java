/*
 * Loads one employee for the employee page and sends a congratulation message for an employee.
 * getEmployee reads either from the API or directly from the local employee table through the DAO
 * set up in init. The API path keeps the loading indicator on while the request runs and sends
 * errors to the base error handler. sendCongrats wraps the text in a DobCongrats body and reports
 * success with a string resource id. Network subscriptions are registered in
 * compositeSubscription.
 */
package bi.bigroup.life.mvp.main.employees;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.db.EmployeeDao;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.params.employees.DobCongrats;
import bi.bigroup.life.data.repository.employees.EmployeesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for employee page
 */

@InjectViewState
public class EmployeePagePresenter extends BaseMvpPresenter<EmployeePageView> {

    /**
     * Set only in init and null until then, so the local branch of getEmployee needs init to have
     * run first.
     */
    private EmployeeDao employeeDao;

    public EmployeePagePresenter() {
        super();
    }

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        employeeDao = dataLayer.getDatabase().employeeDao();
    }

    public void getEmployee(final String employeeCode, boolean fromApi) {
        if (fromApi) {
            Subscription subscription = EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                    .getEmployee(employeeCode)
                    .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                    .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                    .subscribe(new Subscriber<Employee>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            handleResponseError(context, e);
                        }

                        @Override
                        public void onNext(Employee employee) {
                            if (employee != null)
                                getViewState().setEmployee(employee);
                        }
                    });

            compositeSubscription.add(subscription);
        } else {
            // The local lookup runs synchronously on the calling thread, with no loading indicator
            // and no error reporting. An unknown code yields null, and the view is left unchanged.
            Employee employee = employeeDao.loadUserByCode(employeeCode);
            if (employee != null)
                getViewState().setEmployee(employee);
        }
    }

    public void sendCongrats(final String employeeCode, String dto) {
        DobCongrats congrats = new DobCongrats();
        // dto is placed in the body unchanged, and an empty or null value is not rejected here.
        congrats.setDto(dto);

        Subscription subscription = EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .sendCongrats(employeeCode, congrats)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success is shown only for a non-null body. The int passed is the
                        // resource id of the success message, not text.
                        if (responseBody != null)
                            getViewState().showRequestSuccess(R.string.success_response);
                    }
                });

        compositeSubscription.add(subscription);
    }
}
