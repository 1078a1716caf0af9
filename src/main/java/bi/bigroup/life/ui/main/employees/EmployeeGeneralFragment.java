/*
 * Shows an employee's general details and turns several of them into actions. newInstance stores
 * the employee in a static field rather than in the arguments. onViewCreated copies seven values
 * into TextViews and puts noData in place of any value StringUtils.isStringOk rejects. Taps on the
 * phone fields open the dialer, a tap on the email opens a send chooser, and a tap on either
 * manager opens that manager's EmployeePageActivity.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.utils.EmailUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

public class EmployeeGeneralFragment extends BaseFragment {


    /**
     * Shared by every instance; each newInstance call overwrites it, so all instances show the
     * employee passed last.
     */
    static Employee generalEmployee;

    @BindView(R.id.tv_specialty)
    TextView tv_specialty;
    @BindView(R.id.tv_administrative_manager)
    TextView tv_administrative_manager;
    @BindView(R.id.tv_functional_manager)
    TextView tv_functional_manager;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_personal_phone)
    TextView tv_personal_phone;
    @BindView(R.id.tv_dob)
    TextView tv_dob;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindString(R.string.no_data)
    String noData;
    /**
     * Used by both phone handlers, which treat a number equal to this text as missing.
     */
    @BindString(R.string.not_configured)
    String not_configured;

    public static EmployeeGeneralFragment newInstance(Employee employee) {
        generalEmployee = employee;
        return new EmployeeGeneralFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_employee_general;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // onViewCreated leaves the fields unfilled when generalEmployee is null, as after a
        // recreation. Each empty or failing value is shown as noData.
        if (generalEmployee == null) {
            return;
        }
        tv_specialty.setText(StringUtils.isStringOk(generalEmployee.getJobPosition()) ? generalEmployee.getJobPosition() : noData);
        tv_administrative_manager.setText(StringUtils.isStringOk(generalEmployee.getAdministrativeChiefName()) ? generalEmployee.getAdministrativeChiefName() : noData);

        tv_functional_manager.setText(StringUtils.isStringOk(generalEmployee.getFunctionalChiefName()) ? generalEmployee.getFunctionalChiefName() : noData);
        tv_phone.setText(StringUtils.isStringOk(generalEmployee.getWorkPhoneNumber()) ? generalEmployee.getWorkPhoneNumber(): noData);
        tv_personal_phone.setText(StringUtils.isStringOk(generalEmployee.getMobilePhoneNumber()) ? generalEmployee.getMobilePhoneNumber() : noData);
        // getBirthDate takes a Context and is called twice, once for the check and once for the
        // text.
        tv_dob.setText(StringUtils.isStringOk(generalEmployee.getBirthDate(getContext())) ? generalEmployee.getBirthDate(getContext()) : noData);
        tv_email.setText(StringUtils.isStringOk(generalEmployee.getEmail()) ? generalEmployee.getEmail() : noData);
    }

    @OnClick(R.id.tv_phone)
    void onCallClick() {
        // Shows the not_configured toast when there is no employee, the work number fails
        // isStringOk, or the number equals the not_configured text.
        if (generalEmployee==null || !StringUtils.isStringOk(generalEmployee.getWorkPhoneNumber()) || generalEmployee.getWorkPhoneNumber().equals(not_configured)){
            ToastUtils.showCenteredToast(getContext(), R.string.not_configured);
        }else {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + generalEmployee.getWorkPhoneNumber()));
            startActivity(callIntent);
        }

    }

    @OnClick(R.id.tv_personal_phone)
    void onCallClickPersonal() {
        // Same checks as onCallClick, applied to the mobile number.
        if (generalEmployee==null || !StringUtils.isStringOk(generalEmployee.getMobilePhoneNumber()) || generalEmployee.getMobilePhoneNumber().equals(not_configured)){
            ToastUtils.showCenteredToast(getContext(), R.string.not_configured);
        }else {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + generalEmployee.getMobilePhoneNumber()));
            startActivity(callIntent);
        }

    }


    @OnClick(R.id.tv_email)
    void onEmailClick() {
        // When the employee is missing or the address fails either check, the tap does nothing and
        // shows no message.
        if (generalEmployee!=null && StringUtils.isStringOk(generalEmployee.getEmail()) && EmailUtils.isEmailValid(generalEmployee.getEmail())) {
            Intent sendintent = new Intent(android.content.Intent.ACTION_SEND);
            sendintent.setType("plain/text");
            // EXTRA_EMAIL expects an array of recipients; here it holds the one address.
            sendintent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{generalEmployee.getEmail()});
            // createChooser lets the user pick the mail app and titles the picker with the send
            // string.
            startActivity(Intent.createChooser(sendintent, getString(R.string.send)));
        }


    }

    @OnClick(R.id.tv_administrative_manager)
    void onClickAdm(){
        // Passes the viewed employee's code as the second argument.
        if (generalEmployee == null) return;
        startActivity(EmployeePageActivity.getIntent(getContext(), generalEmployee.getAdministrativeChiefCode(),generalEmployee.getCode())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    @OnClick(R.id.tv_functional_manager)
    void onClickFunc(){
        // Same as onClickAdm, but uses the functional manager's code.
        if (generalEmployee == null) return;
        startActivity(EmployeePageActivity.getIntent(getContext(), generalEmployee.getFunctionalChiefCode(),generalEmployee.getCode())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


}
