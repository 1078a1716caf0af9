/*
 * A fragment for a questionnaire's general form, where the user picks start and end dates, one
 * performer and a list of participants. Both date fields share one date-time picker, and
 * isStartDate decides which field a chosen date fills. One search dialog serves both the performer
 * and the participant buttons, and isPerformerClick decides where setEmployee puts the employee it
 * receives. Participants are kept in selectedUsersList and shown as tags in participants_layout.
 * Tapping a tag removes it, and every change calls notifyDataChanged so the tags redraw.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.EmployeesLayoutAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.SearchUserDialogFragment;
import bi.bigroup.life.ui.main.feed.questionnaires.GeneralFragment;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GeneralAdapter extends BaseFragment {
    public static final int DIALOG_FRAGMENT = 1;
    static Context contexts;
    /**
     * Code of the chosen performer; it stays empty until setEmployee runs in performer mode.
     */
    private String performerCode = "";
    /**
     * Set by the start or end date click before the picker opens and read in onDateTimeSet. The
     * listener is shared, so this flag is its only way to know which field to fill.
     */
    private boolean isStartDate;
    private boolean isPerformerClick;

    @BindView(R.id.et_end_date)
    MaterialEditText et_end_date;
    @BindView(R.id.et_start_date)
    MaterialEditText et_start_date;
    @BindView(R.id.et_performer)
    MaterialEditText et_performer;
    @BindView(R.id.participants_layout)
    TagFlowLayout participants_layout;
    private CommonDialog commonDialog;
    /**
     * Dates stored in the getCreatingDate form, apart from the display text in the edit fields;
     * they stay null until a date is picked.
     */
    private String endDate;
    private String startDate;

    private SearchUserDialogFragment searchDialog;
    private List<Employee> selectedUsersList;
    private TagAdapter<Employee> selectedUsersAdapter;
    private FragmentManager fragmentManager;


    public static GeneralFragment newInstance() {
        return new GeneralFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_questionnaire_general;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        commonDialog = new CommonDialog(getContext());
        // Both fields start with the same text from getTaskSdeskCreationDate, while startDate and
        // endDate stay unset until the picker is used.
        et_start_date.setText(BiDateUtils.getTaskSdeskCreationDate());
        et_end_date.setText(BiDateUtils.getTaskSdeskCreationDate());
        searchDialog = new SearchUserDialogFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        EmployeesLayoutAdapter adapter = new EmployeesLayoutAdapter(getContext(), R.layout.adapter_tags_list);
        adapter.setCallback(this::addEmployee);
        // Must run after the views are bound, since it sets the adapter on participants_layout and
        // creates selectedUsersList, which setEmployee relies on.
        configureUsersLayout();
    }


    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
            // The field shows the display format, while the stored value comes from
            // getCreatingDate, so the text and the stored date can differ in form.
            String formatdate = BiDateUtils.TASKS_SERVICES_DISPLAY_FORMAT.format(date);
            if (isStartDate) {
                startDate = BiDateUtils.getCreatingDate(date);
                et_start_date.setText(formatdate);
            } else {
                endDate = BiDateUtils.getCreatingDate(date);
                et_end_date.setText(formatdate);
            }
        }

        @Override
        public void onDateTimeCancel() {
        }

    };

    void onShowDateTimePicker() {
        Date initialDate = new Date();
        // The current moment is both the initial and the minimum date, so earlier dates cannot be
        // picked; the time is shown in 24-hour form.
        new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
                .setListener(listener)
                .setInitialDate(initialDate)
                .setMinDate(initialDate)
                .setIs24HourTime(true)
                .build()
                .show();
    }

    @OnClick(R.id.et_performer)
    void onSelectPerformerClick() {
        // The flag is set before the dialog opens so that setEmployee, when it later gets an
        // employee, fills the performer field.
        isPerformerClick=true;
        searchDialog.setTargetFragment(this,DIALOG_FRAGMENT);
        searchDialog.show(getActivity().getSupportFragmentManager(),"");
    }

    @OnClick(R.id.et_add_participants)
    void onAddParticipants() {
        // Clearing the flag makes the next setEmployee add to the participant list instead of
        // replacing the performer.
        isPerformerClick=false;
        searchDialog.show(getActivity().getSupportFragmentManager(), "");
    }


    private void configureUsersLayout() {
        selectedUsersList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        selectedUsersAdapter = new TagAdapter<Employee>(selectedUsersList) {

            @Override
            public View getView(FlowLayout parent, int position, Employee employee) {
                // Inflated against participants_layout without attaching, so the layout params
                // suit the flow layout while the tag layout adds the view itself.
                View view = mInflater.inflate(R.layout.tags_layout, participants_layout, false);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                tvName.setText(employee.getFullName());
                return view;
            }
        };

        participants_layout.setAdapter(selectedUsersAdapter);
        participants_layout.setOnTagClickListener((view, position, parent) -> {
            // Removing by position and then notifying keeps the list and the tags in step; for
            // example, tapping the second of three tags removes index 1 and leaves two.
            selectedUsersList.remove(position);
            selectedUsersAdapter.notifyDataChanged();
            return true;
        });

    }

    @OnClick(R.id.et_start_date)
    void onStartDateClick() {
        isStartDate = true;
        onShowDateTimePicker();
    }

    @OnClick(R.id.et_end_date)
    void onEndDateClick() {
        isStartDate = false;
        onShowDateTimePicker();
    }



    /**
     * Appends without checking for duplicates, since setEmployee makes that check first. After the
     * tags redraw, it clears focus and hides the keyboard.
     */
    void addEmployee(Employee employee) {
        selectedUsersList.add(employee);
        selectedUsersAdapter.notifyDataChanged();
        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);
    }

    /**
     * Takes an employee chosen in the search dialog. In performer mode it replaces the performer's
     * code and shown name; otherwise it adds the employee as a participant unless it is rejected.
     */
    public void setEmployee(Employee employee) {

        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);

        if (isPerformerClick){
            performerCode=employee.getCode();
            et_performer.setText(employee.getFullName());
        }else {

            // An employee that is null, or whose code fails StringUtils.isStringOk, is rejected
            // with the field_error toast.
            if (employee != null && StringUtils.isStringOk(employee.getCode())) {
                boolean isAlreadyExist = false;
                // Duplicates are found by code with a linear scan; for example, with codes A and B
                // already listed, choosing B again shows employee_already_exist and returns before
                // adding.
                for (int i = 0; i < selectedUsersList.size(); i++) {
                    if (employee.getCode().equals(selectedUsersList.get(i).getCode())) {
                        isAlreadyExist = true;
                        break;
                    }
                }

                if (isAlreadyExist) {
                    ToastUtils.showCenteredToast(getContext(), R.string.employee_already_exist);
                    return;
                }

                addEmployee(employee);
            } else {
                ToastUtils.showCenteredToast(getContext(), R.string.field_error);
            }

        }
    }
}
