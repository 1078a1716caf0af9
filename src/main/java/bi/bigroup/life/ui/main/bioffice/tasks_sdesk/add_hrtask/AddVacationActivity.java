/*
 * Collects a vacation request. On creation it asks the presenter for the user's organizations and
 * fills an organization spinner. Each organization choice loads employee info and vacation types,
 * which prefill the employee, HR, administrative and functional head fields and the type spinner.
 * Picking start and end dates through one shared Calendar recomputes the inclusive day count
 * locally and asks the presenter for calendar days. Sending requires an end date and then an
 * accepted phone dialog; it builds a VacationDto from values gathered along the way and hands it
 * to the presenter, which reports success through requestAddedSuccessfully.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizationInfo;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizations;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationTypes;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.add_vacation.VacationPresenter;
import bi.bigroup.life.mvp.main.bioffice.add_vacation.VacationView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.DialogFragmentCallback;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.SearchUserDialogFragment;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;
import bi.bigroup.life.views.edittext.SettingsEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddVacationActivity extends BaseActivity implements VacationView,
        DialogFragmentCallback {


    @BindView(R.id.et_employee)
    SettingsEditText et_employee;
    @BindView(R.id.et_organization)
    Spinner et_organization;
    @BindView(R.id.et_start)
    SettingsEditText et_start;
    @BindView(R.id.et_end)
    SettingsEditText et_end;
    @BindView(R.id.et_days)
    SettingsEditText et_days;
    @BindView(R.id.et_calendar)
    SettingsEditText et_calendar;
    @BindView(R.id.et_type)
    Spinner et_type;
    @BindView(R.id.et_hr)
    SettingsEditText et_hr;
    @BindView(R.id.et_adm)
    SettingsEditText et_adm;
    @BindView(R.id.et_func)
    SettingsEditText et_func;

    /**
     * Assigned through AddVacationActivity$$PresentersBinder, which creates a fresh
     * VacationPresenter.
     */
    @InjectPresenter
    VacationPresenter mvpPresenter;

    protected Preferences preferences;
    Context context;
    /**
     * At most one of these flags is true, set by the last head field tapped; onEmployeeSelected
     * reads them to route the shared search dialog's result, and with none set a pick is ignored.
     */
    private boolean isHR;
    private boolean isADM;
    private boolean isFUNC;
    /**
     * Tells the shared dateSetListener whether the open picker belongs to et_start (true) or
     * et_end (false).
     */
    private boolean isStartDate;
    private FragmentManager fragmentManager;
    private SearchUserDialogFragment searchDialog;
    /**
     * Employee codes sent in the VacationDto; empty until organization info arrives, then replaced
     * by any employee picked in the search dialog.
     */
    private String hrCode = "";
    private String admCode = "";
    private String funcCode = "";
    CommonDialog commonDialog;
    /**
     * Set only by the organization spinner listener, not by the direct first-organization request
     * in showOrganization.
     */
    private String orgId;
    private String typeId;
    /**
     * Request-format dates from BiDateUtils.getCreatingDate; set only when both date fields parse,
     * so they keep their previous value, null at first, while a field is blank.
     */
    private String start;
    private String end;
    private String typeName;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddVacationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = dataLayer.getPreferences();

        fragmentManager = getSupportFragmentManager();
        searchDialog = new SearchUserDialogFragment();
        commonDialog = new CommonDialog(this);
        context = this;

        // The presenter gets this view and the data layer before the first request is made.
        mvpPresenter.init(this, dataLayer);

        // The answer comes back through showOrganization.
        mvpPresenter.getOrganizations(preferences.getUser().getEmployeeCode());
    }

    /**
     * Spinner positions follow list order, so a position indexes straight into
     * employeeOrganizations; selecting one records orgId and reloads info for it. The list must be
     * non-empty, because the first entry's info is requested right away with get(0).
     */
    @Override
    public void showOrganization(List<EmployeeOrganizations> employeeOrganizations) {
        List<String> organizations = new ArrayList<>();
        for (int i=0; i<employeeOrganizations.size(); i++) {
            organizations.add(employeeOrganizations.get(i).getName());
        }
        ArrayAdapter<String> org = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, organizations);
        org.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_organization.setAdapter(org);
        et_organization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                orgId = employeeOrganizations.get(position).getId();
                mvpPresenter.getOrganizationInfo(preferences.getUser().getEmployeeCode(), employeeOrganizations.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mvpPresenter.getOrganizationInfo(preferences.getUser().getEmployeeCode(),
                employeeOrganizations.get(0).getId());
    }

    /**
     * Runs for every organization info result. It resets et_start to today and overwrites all
     * three head names and codes, dropping earlier search picks. It also rebuilds the type
     * spinner, whose positions map to vacationTypes; typeId and typeName change only through its
     * listener.
     */
    @Override
    public void showOrganizationInfo(EmployeeOrganizationInfo employeeOrganizationInfo, List<VacationTypes> vacationTypes) {
        Calendar date = Calendar.getInstance();
        String strDate = BiDateUtils.BIRTHDATE_DISPLAY_FORMAT.format(date.getTime());
        et_employee.setText(employeeOrganizationInfo.getFio() + "(" + employeeOrganizationInfo.getPosition() + ")");
        et_start.setText(strDate);
        et_hr.setText(employeeOrganizationInfo.getHrFio());
        hrCode = employeeOrganizationInfo.getHrCode();
        admCode = employeeOrganizationInfo.getAdministrativeHeadCode();
        funcCode = employeeOrganizationInfo.getFunctionalHeadCode();
        et_adm.setText(employeeOrganizationInfo.getAdministrativeHeadFIO());
        et_func.setText(employeeOrganizationInfo.getFunctionalHeadFIO());

        List<String> types = new ArrayList<>();
        for (int i=0; i<vacationTypes.size(); i++) {
            types.add(vacationTypes.get(i).getFullName());
        }
        ArrayAdapter<String> org = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        org.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        et_type.setAdapter(org);
        et_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                typeId = vacationTypes.get(position).getId();
                typeName = vacationTypes.get(position).getFullName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shared by both pickers: each opens at the last date chosen in either field, and
     * dateSetListener writes the picked day back into it.
     */
    Calendar dateAndTime = Calendar.getInstance();

    // обработчик выбора даты
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
            // unchanged.
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setInitialDateTime();
        }
    };

    // отображение выбранной даты и пересчёт количества дней
    private void setInitialDateTime() {

        // Only the field whose picker was open is rewritten; the other keeps its text.
        if (isStartDate) {
            et_start.setText(BiDateUtils.BIRTHDATE_DISPLAY_FORMAT.format(dateAndTime.getTime()));
        } else {
            et_end.setText(BiDateUtils.BIRTHDATE_DISPLAY_FORMAT.format(dateAndTime.getTime()));
        }

        // Dots in the shown text become spaces to fit the "dd MM yyyy" pattern. While et_end is
        // still empty its parse throws; the catch logs it and et_days keeps its old value.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MM yyyy");
        try {
            Date date1 = myFormat.parse(et_start.getText().toString().replace(".", " "));
            Date date2 = myFormat.parse(et_end.getText().toString().replace(".", " "));
            long diff = date2.getTime() - date1.getTime();
            if (diff >= 0) {
                // Inclusive count: a start on the 3rd and an end on the 7th differ by 4 whole
                // days, shown as 5; the same day gives 0 + 1 = 1, and an end before the start
                // shows 0.
                et_days.setText(String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + 1));
            } else {
                et_days.setText("0");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // If either field fails SERVICES_DATE_FORMAT parsing, start and end stay unchanged and
            // no calendar-day request is sent; a result arrives in showCalendarDays.
            Date startDate = BiDateUtils.SERVICES_DATE_FORMAT.parse(et_start.getText().toString());
            Date endDate = BiDateUtils.SERVICES_DATE_FORMAT.parse(et_end.getText().toString());
            start = BiDateUtils.getCreatingDate(startDate);
            end = BiDateUtils.getCreatingDate(endDate);
            mvpPresenter.getCalendarDays(BiDateUtils.NEWS_DATE_FORMAT.format(startDate),
                    BiDateUtils.NEWS_DATE_FORMAT.format(endDate));
        } catch (ParseException e) {

        }
    }

    @Override
    public void showCalendarDays(Integer days) {
        // sendData parses et_calendar's text as the days count; a null count becomes the text
        // "null", which that parse rejects.
        et_calendar.setText(String.valueOf(days));
    }

    @OnClick(R.id.et_start)
    void onStartDateClick() {
        isStartDate = true;
        Date date = new Date();
        DatePickerDialog dateDialog = new DatePickerDialog(this, dateSetListener,
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH));
        // One second before now keeps today selectable while earlier days are blocked.
        dateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        // A parseable end date caps the start; an empty end field makes parse throw and leaves no
        // maximum.
        try {
            Date maxDate = BiDateUtils.BIRTHDATE_DISPLAY_FORMAT.parse(
                    et_end.getText().toString());
            long maxTime = maxDate.getTime();
            dateDialog.getDatePicker().setMaxDate(maxTime);
        } catch (ParseException e) {

        }
        dateDialog.show();
    }

    @OnClick(R.id.et_end)
    void onEndDateClick() {
        isStartDate = false;
        Date date = new Date();
        DatePickerDialog dateDialog = new DatePickerDialog(this, dateSetListener,
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH));
        // The start date, set to today by showOrganizationInfo, is the earliest end; if it does
        // not parse, no minimum is set.
        try {
            Date minDate = BiDateUtils.BIRTHDATE_DISPLAY_FORMAT.parse(
                    et_start.getText().toString());
            long minTime = minDate.getTime();
            dateDialog.getDatePicker().setMinDate(minTime);
        } catch (ParseException e) {

        }
        dateDialog.show();
    }

    @OnClick(R.id.img_close)
    void onClose() {
        finish();
    }

    @OnClick(R.id.et_hr)
    void onSelectHRClick() {
        // Each head field clears the other two flags before opening the same dialog instance, so
        // its result goes to the field tapped last.
        isHR = true;
        isADM = false;
        isFUNC = false;
        searchDialog.show(fragmentManager, "");
    }

    @OnClick(R.id.et_adm)
    void onSelectADMClick() {
        isHR = false;
        isADM = true;
        isFUNC = false;
        searchDialog.show(fragmentManager, "");
    }

    @OnClick(R.id.et_func)
    void onSelectFUNCClick() {
        isHR = false;
        isADM = false;
        isFUNC = true;
        searchDialog.show(fragmentManager, "");
    }

    @OnClick(R.id.btn_add)
    void onSend() {
        // Only the end date is checked here; a blank end marks et_end, otherwise the phone dialog
        // decides whether to send.
        if (!StringUtils.isStringOk(et_end.getText().toString())) {
            showDateEndError(R.string.field_error);
        } else {
            showPhoneNumber();
        }
    }

    @Override
    public void onEmployeeSelected(Employee employee) {
        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);
        // The flag set by the last head-field tap picks which name and code the chosen employee
        // replaces.
        if (isHR) {
            et_hr.setText(employee.getFullName());
            hrCode = employee.getCode();
        } else if (isADM) {
            et_adm.setText(employee.getFullName());
            admCode = employee.getCode();
        } else if (isFUNC) {
            et_func.setText(employee.getFullName());
            funcCode = employee.getCode();
        }
    }

    @Override
    public void showDateEndError(int text) {
        showInputFieldError(et_end, text);
    }

    private void showInputFieldError(MaterialEditText editText, @StringRes int text) {
        editText.setError(getString(text));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_hr_vacation;
    }

    /**
     * Cancel closes the screen without sending; accept builds and sends the request.
     */
    public void showPhoneNumber() {
        commonDialog.showPhoneDialog();
        commonDialog.setCallback(new CommonDialog.CallbackCheckPhone() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onAccept(int phone) {
                sendData();
            }
        });
    }

    /**
     * orgId and the type come from spinner listeners, start and end from date parsing, and the
     * codes from organization info or searches. If et_calendar does not hold an integer, for
     * example before the presenter has answered, an error is shown there and nothing is sent.
     */
    public void sendData() {
        VacationDto vacationDto = new VacationDto();
        vacationDto.setOrganizationId(orgId);
        vacationDto.setVacationStartDate(start);
        vacationDto.setVacationEndDate(end);
        try {
            vacationDto.setVacationDaysCount(Integer.parseInt(et_calendar.getText().toString()));
        } catch (NumberFormatException e) {
            showInputFieldError(et_calendar, R.string.field_error);
            return;
        }
        vacationDto.setVacationTypeName(typeName);
        vacationDto.setVacationTypeId(typeId);
        vacationDto.setHrCode(hrCode);
        vacationDto.setAdministrativeHeadCode(admCode);
        vacationDto.setFunctionalHeadCode(funcCode);

        // Success comes back through requestAddedSuccessfully.
        mvpPresenter.sendVacationData(vacationDto);
    }

    @Override
    public void requestAddedSuccessfully() {
        // Shows a centered confirmation and closes the screen.
        ToastUtils.showCenteredToast(this, R.string.success_response);
        finish();
    }
}
