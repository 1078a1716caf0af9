/*
 * Screen for filing a profile-error task: the user picks a performer, adds participants, types
 * content, attaches files and sends. Clicks arrive through the view-binding class.
 * ProfileErrorPresenter makes most decisions and calls back into the ProfileErrorView methods here
 * to show field errors, ask for storage permission, open the file chooser or close on success. The
 * presenter is initialised in onCreate before any click can reach it. On send, only the performer
 * code, content text and file path list are passed; the participant tags are not.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.profile.profile_data.ProfileErrorPresenter;
import bi.bigroup.life.mvp.profile.profile_data.ProfileErrorView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.DialogFragmentCallback;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.EmployeesLayoutAdapter;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Add task in profile errors screen.
 */

public class AddProfileErrorActivity extends BaseActivity implements ProfileErrorView, DialogFragmentCallback {

    @InjectPresenter
    ProfileErrorPresenter mvpPresenter;

    @BindView(R.id.et_content)
    MaterialEditText et_content;
    @BindView(R.id.et_performer)
    MaterialEditText et_performer;
    @BindView(R.id.participants_layout)
    TagFlowLayout participants_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private int task_value = 0;
    /**
     * Participants shown as tags, created in configureUsersLayout and shared with
     * selectedUsersAdapter, so each change must be followed by notifyDataChanged for the tags to
     * match.
     */
    private List<Employee> selectedUsersList;
    private TagAdapter<Employee> selectedUsersAdapter;
    private SearchHrDialogFragment searchDialog;
    private FragmentManager fragmentManager;
    /**
     * Set when the performer field opens the search dialog; onEmployeeSelected reads it to decide
     * whether a pick fills the performer field or adds a participant.
     */
    private boolean isPerformerClick;
    /**
     * Stays empty until a performer is picked in onEmployeeSelected.
     */
    private String performerCode = "";
    /**
     * Attached paths in the order chosen; a removal replaces this field with a fresh copy rather
     * than editing it in place.
     */
    private List<String> files;
    private AttachedFilesAdapter mAdapter;
    Context context;
    private CommonDialog commonDialog;
    private FilePickerDialog filePickerDialog;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AddProfileErrorActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_profile_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list exists before any result arrives; this first adapter has no data and is not
        // attached, since configureAttachedFilesLayout builds a new one once there is a file.
        files = new ArrayList<>();
        mAdapter = new AttachedFilesAdapter();

        context = this;
        // Gives the presenter this view and the inherited dataLayer.
        mvpPresenter.init(this, dataLayer);
        commonDialog = new CommonDialog(this);

        DialogProperties properties = new DialogProperties();
        properties.selection_mode = 1;
        properties.selection_type = 0;
        properties.root = new File("/mnt");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        properties.extensions = null;
        fragmentManager = getSupportFragmentManager();

        searchDialog = new SearchHrDialogFragment();

        EmployeesLayoutAdapter studentWorksLayoutAdapter = new EmployeesLayoutAdapter(this, R.layout.adapter_tags_list);
        studentWorksLayoutAdapter.setCallback(employee -> {
            addEmployee(employee);
        });

        configureUsersLayout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 4000 is the code used when showRequestPermissionDialog asks again; on grant the
        // presenter goes on to pick files, otherwise it gets whether the write-storage rationale
        // should still be shown.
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

    /**
     * Ties the tag layout to selectedUsersList through an inline TagAdapter that inflates one tag
     * per employee showing the full name. A tap removes that participant by position, which works
     * only while the adapter and selectedUsersList are the same list.
     */
    private void configureUsersLayout() {
        selectedUsersList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(this);

        participants_layout.setAdapter(selectedUsersAdapter = new TagAdapter<Employee>(selectedUsersList) {
            @Override
            public View getView(FlowLayout parent, int postion, Employee employee) {
                View view = mInflater.inflate(R.layout.tags_layout, participants_layout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(employee.getFullName());
                return view;
            }
        });


        participants_layout.setOnTagClickListener((view, position, parent) -> {
            selectedUsersList.remove(position);
            selectedUsersAdapter.notifyDataChanged();
            return true;
        });

    }

    /**
     * Rebuilds the adapter and layout manager on every change instead of notifying the old
     * adapter. A delete copies the list, drops the tapped position, stores the copy in files and
     * rebuilds from it; example: with [a, b, c] and position 1 tapped, files becomes [a, c] and
     * two rows show.
     */
    private void configureAttachedFilesLayout(List<String> files) {
        mAdapter = new AttachedFilesAdapter(context, files);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(mAdapter);
        mAdapter.setCallback(new AttachedFilesAdapter.Callback() {
            @Override
            public void onFileClick(int position) {
                List<String> files1 = new ArrayList<>(AddProfileErrorActivity.this.files);
                files1.remove(position);
                AddProfileErrorActivity.this.files = files1;
                configureAttachedFilesLayout(AddProfileErrorActivity.this.files);
            }
        });
    }

    /**
     * No duplicate check here; onEmployeeSelected does it before calling. Focus is cleared and the
     * keyboard hidden on the inherited fl_parent view.
     */
    void addEmployee(Employee employee){
        selectedUsersList.add(employee);
        selectedUsersAdapter.notifyDataChanged();
        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.et_performer)
    void onSelectPerformerClick() {
        isPerformerClick = true;
        searchDialog.show(fragmentManager, "");
    }


    /**
     * From API 23 storage is a runtime permission, so the presenter gets both whether it is
     * granted and whether a rationale should be shown; older versions open the chooser at once.
     */
    @OnClick(R.id.ll_attach_file)
    void onAttachFileClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mvpPresenter.onSelectMultipleFiles(
                    PermissionUtils.isPermissionGranted(
                            this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(
                            this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleFiles();
        }
    }

    @OnClick(R.id.btn_send)
    void onSendClick() {
        mvpPresenter.addTask(performerCode, et_content.getText().toString(), files);
    }


    // SHOW ERROR

    private void showInputFieldError(MaterialEditText editText, @StringRes int res) {
        editText.setError(getString(res));
    }

    @Override
    public void showRequestPermissionDialog(boolean isRequested) {
        // isRequested selects what Yes does: true asks for the storage permissions again with code
        // 4000, handled in onRequestPermissionsResult; false opens this app's details page in
        // system settings, where the user must grant it by hand. No does nothing.
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));

        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                if (isRequested)
                    PermissionUtils.reqPermissions(AddProfileErrorActivity.this, PermissionRequestCodes.PERMISSIONS_STORAGE,
                            4000);
                else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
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
        // Opens the system chooser for any MIME type; code 7 links the result to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with code 7 is handled; the settings screen started with 4000
        // falls through. If getPath throws, its message is shown as a toast and no path is added.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            Uri selectedFileUri = data.getData();
            try {
                String path = FileUtils.getPath(this, selectedFileUri);
                files.add(path);
                configureAttachedFilesLayout(files);
            } catch (Exception ex) {
                ToastUtils.showToast(this, ex.getMessage());
            }
        }
    }



    @Override
    public void showPerformerError(int stringId) {
        showInputFieldError(et_performer, stringId);
    }

    @Override
    public void showContentError(int stringId) {
        showInputFieldError(et_content, stringId);
    }

    @Override
    public void taskAddedSuccessfully() {
        ToastUtils.showCenteredToast(this, R.string.success_response);
        finish();
    }



    /**
     * Receives picks from the search dialog. In performer mode the code and name replace any
     * earlier choice. Otherwise the employee must be non-null with a code accepted by
     * StringUtils.isStringOk and is added only if no participant has the same code; example: with
     * codes [A1, B2] selected, picking B2 shows the already-exists toast and leaves the list
     * unchanged.
     */
    @Override
    public void onEmployeeSelected(Employee employee) {
        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);
        if (isPerformerClick) {
            performerCode = employee.getCode();
            et_performer.setText(employee.getFullName());
        } else {
            if (employee != null && StringUtils.isStringOk(employee.getCode())) {
                boolean isExist = false;
                for (int i = 0; i < selectedUsersList.size(); i++) {
                    if (employee.getCode().equals(selectedUsersList.get(i).getCode())) {
                        isExist = true;
                        break;
                    }
                }

                if (isExist) {
                    ToastUtils.showCenteredToast(this, R.string.employee_already_exist);
                } else {
                    addEmployee(employee);
                }
            } else {
                ToastUtils.showCenteredToast(this, R.string.field_error);
            }
        }
    }
}
