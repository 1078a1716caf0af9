/*
 * Shows one employee. onCreate asks EmployeePagePresenter for the employee by the code in the
 * launching intent, telling it whether the device is online. The presenter calls back setEmployee,
 * which fills the header and builds the two tabs. Until then the employee field is null, so each
 * click handler that reads it returns early. A birthday greeting goes back through the presenter,
 * while saving and sharing only build intents for other apps.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.employees.EmployeePagePresenter;
import bi.bigroup.life.mvp.main.employees.EmployeePageView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.utils.ConnectionDetector;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * An employee's page: photo and name, the general and the organization tabs, saving or sharing the
 * employee as a phone contact, and a greeting on the employee's birthday. Without a connection the
 * employee comes from the local Employee table.
 */
public class EmployeePageActivity extends BaseActivity implements EmployeePageView {

    /**
     * Extra keys written by getIntent; onCreate reads KEY_CODE back to pick the employee.
     */
    private static final String KEY_CODE = "code";
    /**
     * Code of the employee whose page this one was opened from ("" from a list).
     */
    private static final String KEY_FROM_CODE = "from_code";

    @InjectPresenter
    EmployeePagePresenter mvpPresenter;

    @BindView(R.id.img_avatar)
    RoundedImageView img_avatar;
    @BindView(R.id.tv_surname)
    TextView tv_surname;
    @BindView(R.id.tv_firstname)
    TextView tv_firstname;
    @BindView(R.id.img_expanded)
    ImageView img_expanded;
    @BindView(R.id.user_photo_container)
    RelativeLayout user_photo_container;
    @BindView(R.id.img_rounded)
    ImageView img_rounded;
    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    /**
     * Put in place of any missing value in the shared text by valueOrNoData.
     */
    @BindString(R.string.no_data)
    String noData;
    @BindString(R.string.not_configured)
    String not_configured;

    /**
     * Null until the presenter calls setEmployee; each later call replaces it.
     */
    private Employee employee;
    /**
     * One dialog is created in onCreate and reused for every greeting.
     */
    private CommonDialog commonDialog;

    /**
     * Its parameters differ from the inherited getIntent(), which onCreate calls to read the
     * extras back.
     */
    public static Intent getIntent(Context context, String code, String fromCode) {
        Intent intent = new Intent(context, EmployeePageActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_FROM_CODE, fromCode);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_employee_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mvpPresenter and dataLayer are not assigned in this class, so they are used only after
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        commonDialog = new CommonDialog(this);
        mvpPresenter.init(this, dataLayer);
        // Connectivity is checked once, at creation; it is not rechecked later.
        mvpPresenter.getEmployee(getIntent().getStringExtra(KEY_CODE), ConnectionDetector.isInternetOn(this));
    }

    @Override
    public void setEmployee(Employee employee) {
        this.employee = employee;
        // Trimming first stops a leading space from producing an empty surname. For "X Y Z", space
        // is 1, so the surname is "X" and the first name "Y Z". A one-word name has no space (-1),
        // so it all goes to the surname and the first name is blank.
        String fullName = StringUtils.replaceNull(employee.getFullName()).trim();
        int space = fullName.indexOf(' ');
        tv_surname.setText(space < 0 ? fullName : fullName.substring(0, space));
        tv_firstname.setText(space < 0 ? "" : fullName.substring(space + 1));
        PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, Constants.getProfilePicture(employee.getCode()), R.drawable.ic_user);
        // The birthday mark is also the tap target for onStatusClick.
        img_status.setVisibility(StringUtils.isOkBoolean(employee.isBirthdayToday) ? View.VISIBLE : View.GONE);

        // A new adapter is built on each call, so a repeated setEmployee replaces both tabs with
        // fresh fragments for the new employee.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(EmployeeGeneralFragment.newInstance(employee), getString(R.string.employee_page_general));
        adapter.addFrag(EmployeeOrganizationFragment.newInstance(employee), getString(R.string.employee_page_organization));
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs are created from the adapter's pages.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * The birthday mark: congratulates the employee.
     */
    @OnClick(R.id.img_status)
    void onStatusClick() {
        if (employee == null) return;
        commonDialog.showBirthdayEnterText(employee, dataLayer.getPicasso(), true);
        // The callback is set after the dialog opens and replaces any earlier one on the shared
        // dialog. The entered text is sent with this employee's code.
        commonDialog.setCallback((CommonDialog.CallbackBirthdayText) text -> mvpPresenter.sendCongrats(employee.getCode(), text));
    }

    @Override
    public void showRequestSuccess(int code) {
        ToastUtils.showCenteredToast(this, code);
    }

    @OnClick(R.id.ll_avatar_container)
    void onOpenUserPhoto() {
        if (employee == null) return;
        user_photo_container.setVisibility(View.VISIBLE);
        // The overlay loads the same profile picture URL as the avatar; img_full_close hides it
        // again.
        PicassoUtils.showLogo(dataLayer.getPicasso(), img_expanded, Constants.getProfilePicture(employee.getCode()), R.drawable.ic_user);
    }

    @OnClick(R.id.img_full_close)
    void onCloseImage() {
        user_photo_container.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    /**
     * Opens the system's new-contact screen filled with the employee's name, phones, e-mail and
     * job.
     */
    @OnClick(R.id.ll_save)
    void onSaveContact() {
        if (employee == null) return;
        // This opens the contacts app's insert form with these values filled in; saving is left to
        // the user there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        // The name is always set, while each field below is added only when isStringOk accepts it.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, employee.getFullName());
        if (StringUtils.isStringOk(employee.getMobilePhoneNumber())) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, employee.getMobilePhoneNumber());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        }
        if (StringUtils.isStringOk(employee.getWorkPhoneNumber())) {
            // The work number goes into the secondary phone slot, typed as work, so it sits beside
            // the mobile number.
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, employee.getWorkPhoneNumber());
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        }
        if (StringUtils.isStringOk(employee.getEmail())) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, employee.getEmail());
        }
        if (StringUtils.isStringOk(employee.getJobPosition())) {
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, employee.getJobPosition());
        }
        if (StringUtils.isStringOk(employee.companyName)) {
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, employee.companyName);
        }
        startActivity(intent);
    }

    /**
     * Shares the employee's contact as text: name, job, phones and e-mail; a missing value reads
     * "no data".
     */
    @OnClick(R.id.ll_share)
    void onShareClick() {
        if (employee == null) return;
        // Builds five lines: the name, the job, then mobile, work and e-mail, each set into its
        // own formatted string resource.
        String text = employee.getFullName()
                + "\n" + valueOrNoData(employee.getJobPosition())
                + "\n" + getString(R.string.employee_share_mobile, valueOrNoData(employee.getMobilePhoneNumber()))
                + "\n" + getString(R.string.employee_share_work, valueOrNoData(employee.getWorkPhoneNumber()))
                + "\n" + getString(R.string.employee_share_email, valueOrNoData(employee.getEmail()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, employee.getFullName());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the app each time, under the employee_share title.
        startActivity(Intent.createChooser(intent, getString(R.string.employee_share)));
    }

    private String valueOrNoData(String value) {
        return StringUtils.isStringOk(value) ? value : noData;
    }
}
