/*
 * Collects the general fields of a questionnaire form: start and end dates picked from a date-time
 * dialog, one performer, and a list of participant employees shown as removable tags. Both date
 * fields share one picker listener, and the isStartDate flag, set just before the picker opens,
 * decides which field receives the result. The performer and participants buttons likewise share
 * one employee search dialog, and isPerformerClick, set before it is shown, routes the chosen
 * employee in onEmployeeSelected. configureUsersLayout runs in onViewCreated and creates the list
 * and tag adapter that addEmployee needs.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.DialogFragmentCallback;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.EmployeesLayoutAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.SearchUserDialogFragment;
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

public class GeneralFragment extends BaseFragment implements DialogFragmentCallback {

  @BindView(R.id.et_start_date) MaterialEditText et_start_date;
  @BindView(R.id.et_end_date) MaterialEditText et_end_date;
  @BindView(R.id.et_performer) MaterialEditText et_performer;
  @BindView(R.id.participants_layout) TagFlowLayout participants_layout;



  private CommonDialog commonDialog;
  private SearchUserDialogFragment searchDialog;
  private FragmentManager fragmentManager;

  /**
   * Server-format dates from BiDateUtils.getCreatingDate. They stay null until the picker returns,
   * even though both fields already show an initial date.
   */
  private String startDate;
  private String endDate;
  /**
   * Code of the chosen performer; empty until an employee is picked in performer mode.
   */
  private String performerCode = "";
  private boolean isStartDate;
  private boolean isPerformerClick;

  private List<Employee> selectedUsersList;
  private TagAdapter<Employee> selectedUsersAdapter;
  /**
   * Static, so the value stored by the latest newInstance call is shared by all instances.
   */
  static Context contexts;

  public static final int DIALOG_FRAGMENT = 1;

  public static GeneralFragment newInstance(Context context) {
    // Keeps the application context rather than the caller's context; a null argument stores null.
    contexts = context != null ? context.getApplicationContext() : null;
    return new GeneralFragment();
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.frgm_questionnaire_general;
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState, View v) {
    commonDialog = new CommonDialog(getContext());
    et_start_date.setText(BiDateUtils.getTaskSdeskCreationDate());
    et_end_date.setText(BiDateUtils.getTaskSdeskCreationDate());
    searchDialog = new SearchUserDialogFragment();
    fragmentManager = getActivity().getSupportFragmentManager();

    EmployeesLayoutAdapter adapter = new EmployeesLayoutAdapter(getContext(),R.layout.adapter_tags_list);
    adapter.setCallback(employee -> addEmployee(employee));
    configureUsersLayout();

  }

  // date time picker result
  private SlideDateTimeListener listener = new SlideDateTimeListener() {
    @Override
    public void onDateTimeSet(Date date) {
      String dateStr = BiDateUtils.TASKS_SERVICES_DISPLAY_FORMAT.format(date);
      // isStartDate was set by onStartDateClick or onEndDateClick just before the picker opened.
      // The field shows the display format, while the stored string uses the creation-date format.
      if (isStartDate) {
        startDate = BiDateUtils.getCreatingDate(date);
        et_start_date.setText(dateStr);
      }
      else {
        endDate = BiDateUtils.getCreatingDate(date);
        et_end_date.setText(dateStr);
      }
    }

    @Override
    public void onDateTimeCancel() {
    }
  };

  void onShowDateTimePicker() {
    Date now = new Date();

    // The initial date and the minimum date are both set to the moment of opening, so earlier
    // dates cannot be chosen.
    new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
        .setListener(listener)
        .setInitialDate(now)
        .setMinDate(now)
        .setIs24HourTime(true)
        .build()
        .show();
  }

  @OnClick(R.id.et_performer)
  void onSelectPerformerClick() {
    isPerformerClick = true;
    // Registers this fragment as the dialog's target under DIALOG_FRAGMENT, the same setup
    // onAddParticipants uses; only the isPerformerClick value differs between the two handlers.
    searchDialog.setTargetFragment(this,DIALOG_FRAGMENT);
    searchDialog.show(getActivity().getSupportFragmentManager(), "");
  }

  @OnClick(R.id.et_add_participants)
  void onAddParticipants() {
    isPerformerClick = false;
    searchDialog.setTargetFragment(this,DIALOG_FRAGMENT);
    searchDialog.show(getActivity().getSupportFragmentManager(), "");
  }

  private void configureUsersLayout() {
    selectedUsersList = new ArrayList<>();
    LayoutInflater mInflater = LayoutInflater.from(getContext());

    // The tag adapter wraps selectedUsersList itself, so list changes appear once
    // notifyDataChanged is called.
    selectedUsersAdapter = new TagAdapter<Employee>(selectedUsersList) {
      @Override
      public View getView(FlowLayout parent, int position, Employee userModel) {
        View view = mInflater.inflate(R.layout.tags_layout, participants_layout, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        textView.setText(userModel.getFullName());
        return view;
      }
    };

    participants_layout.setAdapter(selectedUsersAdapter);

    // Tapping a tag removes that participant at the given position; returning true marks the tap
    // as handled.
    participants_layout.setOnTagClickListener((view, position, parent) -> {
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

  void addEmployee(Employee employee) {
    selectedUsersList.add(employee);
    selectedUsersAdapter.notifyDataChanged();
    // After each addition, clears focus and hides the keyboard for the views under fl_parent.
    ContextUtils.clearFocusFromAllViews(fl_parent);
    ContextUtils.hideSoftKeyboard(fl_parent);
  }


  @Override
  public void onEmployeeSelected(Employee employee) {

    ContextUtils.clearFocusFromAllViews(fl_parent);
    ContextUtils.hideSoftKeyboard(fl_parent);

    // Performer mode overwrites any earlier performer; the null and code checks below apply only
    // to participants.
    if(isPerformerClick) {
        performerCode = employee.getCode();
        et_performer.setText(employee.getFullName());

    }
    else {
      // A null employee, or one whose code fails StringUtils.isStringOk, is rejected with the
      // field_error toast.
      if (employee == null || !StringUtils.isStringOk(employee.getCode())) {
        ToastUtils.showCenteredToast(getContext(), R.string.field_error);
      } else {
        boolean isFound = false;
        // Duplicates are detected by employee code. For example, if the list holds codes A and B,
        // choosing B again shows employee_already_exist and leaves the list unchanged.
        for (int i = 0; i < selectedUsersList.size(); i++) {
          if (employee.getCode().equals(selectedUsersList.get(i).getCode())) {
            isFound = true;
            break;
          }
        }
        if (isFound) {
          ToastUtils.showCenteredToast(getContext(), R.string.employee_already_exist);
        } else {
          addEmployee(employee);

        }
      }
    }
  }

}
