/*
 * Builds a new task from a form and passes it to the presenter's addTask. The presenter answers
 * through the AddTaskView callbacks: the board list, field errors, a permission prompt, the file
 * picker, or success, which closes the screen. Boards load once in onCreate and fill a spinner.
 * Start and end come from a date-time picker, while reminder and type come from list dialogs over
 * string arrays. One SearchUserDialogFragment serves both the executor and the participants, and
 * onEmployeeSelected uses isPerformerClick to decide where a pick goes. Attached file paths
 * collect in files, through the same permission flow as the service-desk form.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.boards.BiBoardsType;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.AddTaskPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.AddTaskView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;

/**
 * New task: title, board, start and end, all-day flag, reminder, type, description, executor,
 * participants and attached files.
 */
public class AddTaskActivity extends BaseActivity implements AddTaskView, DialogFragmentCallback {

    @InjectPresenter
    AddTaskPresenter mvpPresenter;

    MaterialEditText et_title;
    MaterialEditText et_start_date;
    MaterialEditText et_end_date;
    MaterialEditText et_content;
    CheckBox cb_all_day;
    Spinner spinner_board_names;
    MaterialEditText et_notification;
    MaterialEditText et_task_type;
    MaterialEditText et_performer;
    TagFlowLayout participants_layout;
    String[] notifications_minutes;
    String[] task_types;

    /**
     * Holds the boards in spinner order, so onSendClick can use the spinner position as an index
     * into this list.
     */
    private final List<BiBoardsType> boards = new ArrayList<>();
    /**
     * Backs participantsAdapter directly. After any change, notifyDataChanged must be called for
     * the tags to redraw.
     */
    private final List<Employee> participants = new ArrayList<>();
    private final List<String> files = new ArrayList<>();
    private TagAdapter<Employee> participantsAdapter;
    private SearchUserDialogFragment searchDialog;
    private FragmentManager fragmentManager;
    private CommonDialog commonDialog;
    /**
     * Set just before the search dialog opens: true when the pick is the executor, false when the
     * pick adds a participant.
     */
    private boolean isPerformerClick;
    /**
     * Stays empty until an executor is picked and is sent as it is, so the presenter receives an
     * empty code when none was chosen.
     */
    private String performerCode = "";
    /**
     * Both dates start at the time the activity object is created and change only through the
     * picker.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * Stays 0 until an entry is picked in onNotificationClick.
     */
    private int reminder;
    /**
     * 10 = for execution, 20 = for approval, in the order of R.array.task_types.
     */
    private int type = 10;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddTaskActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter.init(this, dataLayer);
        commonDialog = new CommonDialog(this);
        fragmentManager = getSupportFragmentManager();
        searchDialog = new SearchUserDialogFragment();
        // The two date fields and the first entry of each array give the form its initial text.
        // The board spinner stays empty until the presenter calls setBoards.
        et_start_date.setText(BiDateUtils.getTaskSdeskCreationDate());
        et_end_date.setText(BiDateUtils.getTaskSdeskCreationDate());
        et_notification.setText(notifications_minutes[0]);
        et_task_type.setText(task_types[0]);
        configureParticipantsLayout();
        mvpPresenter.getBoards();
    }

    private void configureParticipantsLayout() {
        LayoutInflater inflater = LayoutInflater.from(this);
        participants_layout.setAdapter(participantsAdapter = new TagAdapter<Employee>(participants) {
            @Override
            public View getView(FlowLayout parent, int position, Employee employee) {
                View view = inflater.inflate(R.layout.tags_layout, participants_layout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(employee.getFullName());
                return view;
            }
        });
        // A tap on a participant removes it.
        participants_layout.setOnTagClickListener((view, position, parent) -> {
            // position is the tag's index in participants, because the adapter was built over that
            // same list.
            participants.remove(position);
            participantsAdapter.notifyDataChanged();
            return true;
        });
    }

    void onCloseClick() {
        finish();
    }

    void onStartDateClick() {
        // The picker opens on the current startDate. The chosen date is kept for sending and shown
        // in TASKS_SERVICES_DISPLAY_FORMAT.
        showDateTimePicker(startDate, date -> {
            startDate = date;
            et_start_date.setText(BiDateUtils.TASKS_SERVICES_DISPLAY_FORMAT.format(date));
        });
    }

    void onEndDateClick() {
        showDateTimePicker(endDate, date -> {
            endDate = date;
            et_end_date.setText(BiDateUtils.TASKS_SERVICES_DISPLAY_FORMAT.format(date));
        });
    }

    private interface DateCallback {
        void onDate(Date date);
    }

    private void showDateTimePicker(Date initial, DateCallback callback) {
        // Shows a picker that starts at initial and uses a 24-hour clock. callback runs from
        // onDateTimeSet with the picked date.
        new SlideDateTimePicker.Builder(fragmentManager)
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        callback.onDate(date);
                    }
                })
                .setInitialDate(initial)
                .setIs24HourTime(true)
                .build()
                .show();
    }

    void onNotificationClick() {
        new AlertDialog.Builder(this)
                .setItems(notifications_minutes, (dialog, which) -> {
                    et_notification.setText(notifications_minutes[which]);
                    reminder = minutes(notifications_minutes[which]);
                })
                .show();
    }

    /**
     * The leading number of an entry of R.array.notify_minutes, e.g. 15 of "15 мин"; 0 when there is none.
     */
    private static int minutes(String entry) {
        // Digits are collected from the start of the entry, stopping at the first non-digit. "30
        // min" gives 30, "1 hour" gives 1, and an entry that begins with a letter gives 0.
        StringBuilder digits = new StringBuilder();
        for (char c : entry.toCharArray()) {
            if (!Character.isDigit(c)) break;
            digits.append(c);
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }

    void onAddTaskType() {
        new AlertDialog.Builder(this)
                .setItems(task_types, (dialog, which) -> {
                    et_task_type.setText(task_types[which]);
                    // Index 0 maps to 10 and every other index maps to 20, consistent with the
                    // default value of type.
                    type = which == 0 ? 10 : 20;
                })
                .show();
    }

    void onSelectPerformerClick() {
        isPerformerClick = true;
        searchDialog.show(fragmentManager, "");
    }

    void onAddParticipants() {
        isPerformerClick = false;
        searchDialog.show(fragmentManager, "");
    }

    @Override
    public void onEmployeeSelected(Employee employee) {
        // An executor pick replaces the previous executor. Participants are deduplicated by code,
        // so picking someone already listed changes nothing.
        if (isPerformerClick) {
            performerCode = employee.getCode();
            et_performer.setText(employee.getFullName());
            return;
        }
        for (Employee e : participants) {
            if (e.getCode().equals(employee.getCode())) return;
        }
        participants.add(employee);
        participantsAdapter.notifyDataChanged();
    }

    void onAttachFileClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mvpPresenter.onSelectMultipleFiles(
                    PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleFiles();
        }
    }

    void onSendClick() {
        int position = spinner_board_names.getSelectedItemPosition();
        // With no boards loaded, the position is -1 (INVALID_POSITION) or falls outside the list,
        // and an empty board id is sent.
        String boardId = position >= 0 && position < boards.size() ? boards.get(position).getId() : "";
        List<String> codes = new ArrayList<>();
        // Only the participants' codes are sent, in the order the participants were added.
        for (Employee e : participants) codes.add(e.getCode());
        // Dates are sent as getCreatingDate formats them, reminder as minutes parsed it, and type
        // as 10 or 20.
        mvpPresenter.addTask(boardId, et_title.getText().toString(), et_content.getText().toString(),
                BiDateUtils.getCreatingDate(startDate), BiDateUtils.getCreatingDate(endDate), cb_all_day.isChecked(),
                reminder, type, performerCode, codes, files);
    }

    @Override
    public void setBoards(List<BiBoardsType> list) {
        // Replaces any earlier boards. names is built in the same order as boards, so spinner
        // positions and list indexes stay aligned. Both the shown item and the drop-down rows use
        // spinner_item_status.
        boards.clear();
        boards.addAll(list);
        List<String> names = new ArrayList<>();
        for (BiBoardsType b : list) names.add(b.getName());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_status, names);
        adapter.setDropDownViewResource(R.layout.spinner_item_status);
        spinner_board_names.setAdapter(adapter);
    }

    private void showInputFieldError(MaterialEditText editText, @StringRes int res) {
        editText.setError(getString(res));
    }

    @Override
    public void showTitleError(int field_error) {
        showInputFieldError(et_title, field_error);
    }

    @Override
    public void showPerformerError(int field_error) {
        showInputFieldError(et_performer, field_error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4000 matches the code passed to reqPermissions in showRequestPermissionDialog. A denial
        // goes back to the presenter together with the current rationale flag.
        if (requestCode == 4000) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                mvpPresenter.selectMultipleFiles();
            } else {
                mvpPresenter.onPermissionNotGranted(
                        PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                // If true, asks the system for storage permission; if false, opens the app's
                // details page in Settings. Answering no only closes the dialog.
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(AddTaskActivity.this, PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                } else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 4000);
                }
            }

            @Override
            public void onClickNo() {
            }
        });
    }

    @Override
    public void selectMultipleFiles() {
        // Only one Uri is read from the result, so each pick adds one path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            try {
                String path = FileUtils.getPath(this, data.getData());
                // A path that is null or fails isStringOk is skipped. Otherwise a toast shows the
                // new count, so attaching a third file shows 3.
                if (StringUtils.isStringOk(path)) {
                    files.add(path);
                    ToastUtils.showToast(this, getString(R.string.task_file_attached, files.size()));
                }
            } catch (Exception e) {
                // An exception while resolving the Uri is shown by its message, and nothing is
                // added.
                ToastUtils.showToast(this, e.getMessage());
            }
        }
    }

    @Override
    public void taskAddedSuccessfully() {
        ToastUtils.showCenteredToast(this, R.string.success_response);
        finish();
    }
}
