/*
 * Collects a service-desk request and hands its fields, together with the attached file paths, to
 * the presenter. The presenter answers through the AddSdeskView callbacks: field errors, the
 * employee's contact details, a permission prompt, the file picker, or success, which closes the
 * screen. Attaching a file goes through a storage-permission check on API 23 and above, then a
 * content picker whose resolved path is appended to files. The files list is shared between the
 * send call and the attachment list, and the attachment list is rebuilt after every add or remove.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_sdesk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;
import bi.bigroup.life.views.edittext.SettingsEditText;

/**
 * New service-desk request: title, category, description, address, phone and attached files.
 */
public class AddSdeskActivity extends BaseActivity implements AddSdeskView {

    @InjectPresenter
    AddSdeskPresenter mvpPresenter;

    MaterialEditText et_content;
    MaterialEditText et_title;
    MaterialEditText et_category;
    SettingsEditText et_address;
    SettingsEditText et_phone;
    RecyclerView recycler_view;

    /**
     * Paths of the attached files, sent with the request.
     */
    private List<String> files;
    private CommonDialog commonDialog;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddSdeskActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_sdesk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // files must exist before configureAttachedFilesLayout runs, because its adapter reads the
        // list's size and entries.
        files = new ArrayList<>();
        commonDialog = new CommonDialog(this);
        mvpPresenter.init(this, dataLayer);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        configureAttachedFilesLayout();
    }

    /**
     * Lists the attached files by name; a tap on one removes it.
     */
    private void configureAttachedFilesLayout() {
        // A new adapter is set on every call. Adding or removing a file calls this method again,
        // which redraws the whole list from files.
        recycler_view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(new File(files.get(position)).getName());
                holder.itemView.setOnClickListener(v -> {
                    // getAdapterPosition gives the row's position at the moment of the tap.
                    // NO_POSITION means the row is not currently placed, and the tap is then
                    // ignored so that files.remove is never given -1.
                    int index = holder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) return;
                    files.remove(index);
                    configureAttachedFilesLayout();
                });
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        });
    }

    void onCloseClick() {
        finish();
    }

    void onAddRequestClick() {
        mvpPresenter.addRequest(et_title.getText().toString(), et_category.getText().toString(),
                et_content.getText().toString(), et_address.getText().toString(), et_phone.getText().toString(), files);
    }

    void onAttachFileClick() {
        // From API 23 on, storage access is a runtime permission. The presenter therefore gets two
        // flags, whether the permission is granted and whether a rationale should be shown, and
        // chooses between the picker and the prompt. Below API 23 the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mvpPresenter.onSelectMultipleFiles(
                    PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleFiles();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4000 is the request code passed to reqPermissions in showRequestPermissionDialog. Any
        // other code goes to the base class.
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
                // When isRequestPermission is false, the system prompt is not used; the app's
                // details page in Settings opens instead so the permission can be granted there.
                // Answering no only closes the dialog.
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(AddSdeskActivity.this, PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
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
        // ACTION_GET_CONTENT with any MIME type opens a picker. Only the result's single Uri is
        // read, so each pick attaches one file.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 matches selectMultipleFiles. A cancelled pick or a result without data
        // leaves files unchanged.
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            try {
                String path = FileUtils.getPath(this, data.getData());
                // A null path is skipped. Any exception while resolving the Uri is shown as a
                // toast with its message, and no file is added.
                if (path != null) {
                    files.add(path);
                    configureAttachedFilesLayout();
                }
            } catch (Exception e) {
                ToastUtils.showToast(this, e.getMessage());
            }
        }
    }

    private void showInputFieldError(MaterialEditText editText, @StringRes int res) {
        // Besides showing the error text, the field takes focus so the user lands on the field to
        // correct.
        editText.setError(getString(res));
        editText.requestFocus();
    }

    @Override
    public void showContentError(int field_error) {
        showInputFieldError(et_content, field_error);
    }

    @Override
    public void showAddressError(int field_error) {
        showInputFieldError(et_address, field_error);
    }

    @Override
    public void showPhoneError(int field_error) {
        showInputFieldError(et_phone, field_error);
    }

    @Override
    public void requestAddedSuccessfully() {
        ToastUtils.showCenteredToast(this, R.string.success_response);
        finish();
    }

    /**
     * Fills the contact fields that are still empty from the employee's card.
     */
    @Override
    public void showEmployeeInfo(Employee employee) {
        // Only empty fields are filled, so text the user typed before the employee data arrived is
        // kept. replaceNull is applied to both values before they are shown.
        if (!StringUtils.isStringOk(et_phone.getText().toString())) {
            et_phone.setText(StringUtils.replaceNull(employee.mobilePhoneNumber));
        }
        if (!StringUtils.isStringOk(et_address.getText().toString())) {
            et_address.setText(StringUtils.replaceNull(employee.address));
        }
    }
}
