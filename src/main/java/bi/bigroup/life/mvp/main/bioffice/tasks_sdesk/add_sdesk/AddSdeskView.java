/*
 * Lists the calls a presenter can make on the add-request screen: field errors, file selection,
 * permission prompt, success, and employee details. These sit on top of the calls inherited from
 * BaseMvpView.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk;

import android.support.annotation.StringRes;

import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Sets AddToEndStrategy for every method here, so each call is appended to the view state's replay
 * queue.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface AddSdeskView extends BaseMvpView {
    void showRequestPermissionDialog(boolean isRequestPermission);
    void selectMultipleFiles();
    void showContentError(@StringRes int field_error);
    void showAddressError(@StringRes int field_error);
    void showPhoneError(@StringRes int field_error);
    void requestAddedSuccessfully();
    void showEmployeeInfo(Employee employee);
}
