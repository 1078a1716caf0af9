/*
 * Shows one vacancy, loaded by the code in the launch intent, and lets the user attach files, add
 * an optional motivation letter, and send either an application or a recommendation. onCreate sets
 * up the dialog and preferences, initialises the presenter, reads the code, and then requests the
 * vacancy. The presenter answers through the view methods setVacancy, showTransparentIndicator,
 * showRequestPermissionDialog, selectMultipleFiles and addedSuccessfully. Three pieces of state
 * are shared by both send buttons: vacancyId, set when the vacancy arrives; motivationLetter, set
 * through the checkbox dialog; and files, which grows with picker results and shrinks when
 * attachments are removed.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.mvp.main.employees.VacancyInfoPresenter;
import bi.bigroup.life.mvp.main.employees.VacancyInfoView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VacancyInfoActivity extends BaseActivity implements VacancyInfoView {

    /**
     * Extra key under which getIntent stores the vacancy code and handleIntent reads it back.
     */
    private static final String KEY_DATA = "code";

    /**
     * Assigned by the generated presenters binder, which needs package access to this field.
     */
    @InjectPresenter
    VacancyInfoPresenter mvpPresenter;

    /**
     * The views below are assigned by the generated view binding, so they must not be private.
     */
    @BindView(R.id.tv_organization)
    TextViewRobotoMedium tv_organization;
    @BindView(R.id.tv_position)
    TextViewRobotoMedium tv_position;
    @BindView(R.id.tv_departament)
    TextViewRobotoMedium tv_departament;
    @BindView(R.id.tv_author)
    TextViewRobotoMedium tv_author;
    @BindView(R.id.tv_hr)
    TextViewRobotoMedium tv_hr;
    @BindView(R.id.tv_end)
    TextViewRobotoMedium tv_end;
    @BindView(R.id.tv_reason)
    TextViewRobotoMedium tv_reason;
    @BindView(R.id.tv_requirement)
    TextViewRobotoMedium tv_requirement;
    @BindView(R.id.tv_responsibilities)
    TextViewRobotoMedium tv_responsibilities;
    @BindView(R.id.tv_already_sent)
    TextViewRobotoMedium tv_already_sent;
    @BindView(R.id.tv_city)
    TextViewRobotoMedium tv_city;
    @BindView(R.id.cb_motivation)
    CheckBox cb_motivation;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;

    Context context;
    CommonDialog commonDialog;
    /**
     * Taken from the loaded vacancy in setVacancy; it stays null until the vacancy has arrived.
     */
    String vacancyId;
    /**
     * Code read from the launch intent; it is null if the extra is absent.
     */
    private String code;
    /**
     * Null while the checkbox is unchecked or the letter has not been accepted; both send handlers
     * turn null into "".
     */
    String motivationLetter;
    Preferences preferences;
    /**
     * Paths of the attached files; removing an attachment replaces this with a new list.
     */
    private List<String> files;
    private FilePickerDialog filePickerDialog;
    /**
     * A new adapter is built each time the attachment list changes.
     */
    private VacancyAttachmentsAdapter mAdapter;


    /**
     * setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TASK alone.
     */
    public static Intent getIntent(Context context, String code) {
        Intent intent = new Intent(context, VacancyInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(KEY_DATA, code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so the attachment adapter and layout manager can be built from callbacks.
        context = this;
        files = new ArrayList<>();
        // One dialog serves both the motivation letter and the permission rationale; each use
        // installs its own callback, replacing the previous one.
        commonDialog = new CommonDialog(this, dataLayer.getPicasso(), dataLayer.getPreferences());
        preferences = dataLayer.getPreferences();

        DialogProperties dialogProperties = new DialogProperties();
        dialogProperties.selection_mode = 1;
        dialogProperties.selection_type = 0;
        dialogProperties.root = new File("/mnt");
        dialogProperties.error_dir = new File("/mnt");
        dialogProperties.offset = new File("/mnt");
        dialogProperties.extensions = null;

        // The presenter receives the view and data layer before any request is made.
        mvpPresenter.init(this, dataLayer);

        // Must run before the request so that code holds the intent extra instead of null.
        handleIntent();
        mvpPresenter.getVacancyInfo(code);
    }

    @Override
    public void setVacancy(VacancyInfo data) {
        // This value becomes the id that both send buttons pass to the presenter.
        vacancyId = data.getSsylka();
        tv_position.setText(data.getPozitsiya());
        tv_organization.setText(data.getOrganizaticya());
        tv_departament.setText(data.getPodrazdelenie());
        tv_author.setText(data.getInitiator());
        tv_hr.setText(data.getResponsibleHr());
        tv_end.setText(data.getPlanedCloseDate());
        tv_city.setText(data.getCity());

        // The label is only ever shown here and never hidden, so when isOffered is false it keeps
        // the layout's own visibility.
        if (data.isOffered)
            tv_already_sent.setVisibility(View.VISIBLE);

        tv_reason.setText(data.getReason());
        tv_requirement.setText(data.getTrebovaniya());
        tv_responsibilities.setText(data.getObyazannosti());

        // Checking opens the letter dialog; cancelling unchecks the box again; accepting stores
        // the text. Unchecking clears the letter, so it is not sent. Example: check, accept
        // "text", then uncheck, and the letter is sent as "".
        cb_motivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_motivation.isChecked()) {
                    commonDialog.showMotivationLatterDialog();
                    // The callback is attached after the dialog is shown; the dialog invokes it
                    // only when the user acts.
                    commonDialog.setCallback(new CommonDialog.CallbackAddMotivationLetter() {
                        @Override
                        public void onCancel() {
                            cb_motivation.setChecked(false);
                        }

                        @Override
                        public void onAccept(String motivation) {
                            motivationLetter = motivation;
                        }
                    });
                } else {
                    motivationLetter = null;
                }
            }
        });
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The code stays unchanged, and so null, when there is no intent.
        if (intent != null) {
            code = intent.getStringExtra(KEY_DATA);
        }
    }

    /**
     * Rebuilds the adapter and layout manager, and stores the list, so that later removals and
     * both send buttons see the current attachments.
     */
    private void configureAttachedFilesLayout(List<String> files) {
        mAdapter = new VacancyAttachmentsAdapter(context, files);
        this.files = files;
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(mAdapter);

        // Removal works on a copy and rebuilds from it, leaving the old adapter's list untouched.
        // Example: [a,b,c] with position 1 becomes [a,c], which is then shown and stored.
        mAdapter.setCallback(position -> {
            List<String> temp = new ArrayList<>(this.files);
            temp.remove(position);
            configureAttachedFilesLayout(temp);
        });
    }

    @OnClick(R.id.ll_attach_file)
    void onAttachFileClick() {
        // From API 23 on, storage access is granted at runtime, so the presenter receives whether
        // it is granted and whether a rationale should be shown, and decides the next step.
        if (Build.VERSION.SDK_INT >= 23) {
            mvpPresenter.onSelectMultipleFiles(
                    PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            // Below API 23 there is no runtime check, so the picker is opened directly.
            mvpPresenter.selectMultipleFiles();
        }
    }

    @OnClick(R.id.img_close)
    public void closeVacation() {
        finish();
    }

    @OnClick(R.id.btn_add)
    void onClickSend() {
        // The presenter always gets a non-null letter; the field keeps "" afterwards.
        if (motivationLetter == null) {
            motivationLetter = "";
        }
        // The final argument is true here and false in onClickRecommend; this is the only
        // difference between the two requests.
        VacancyInfoActivity.this.mvpPresenter.sendVacancy(vacancyId, preferences.getUser().getEmployeeCode(), motivationLetter, files, true);
    }

    @OnClick(R.id.btn_recommend)
    void onClickRecommend() {
        if (motivationLetter == null) {
            motivationLetter = "";
        }

        VacancyInfoActivity.this.mvpPresenter.sendVacancy(vacancyId, preferences.getUser().getEmployeeCode(), motivationLetter, files, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4000 is the request code used in showRequestPermissionDialog; any other code is passed
        // to the superclass.
        if (requestCode == 4000) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                mvpPresenter.selectMultipleFiles();
            } else {
                // On denial, the presenter is told whether the system will still show a rationale.
                mvpPresenter.onPermissionNotGranted(PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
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
                // If the permission can still be requested, it is asked for again with code 4000;
                // otherwise this app's details page in system settings is opened.
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(VacancyInfoActivity.this, PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                } else {
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    mIntent.setData(uri);
                    startActivityForResult(mIntent, 4000);
                }
            }

            @Override
            public void onClickNo() {
            }
        });
    }

    @Override
    public void selectMultipleFiles() {
        // Accepts any MIME type; the result comes back in onActivityResult under request code 7.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results are handled, and only when the user confirmed a selection.
        if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();

                try {
                    // If resolving the URI to a path throws, nothing is added and a toast is shown
                    // instead.
                    String path = FileUtils.getPath(this, selectedImage);
                    files.add(path);
                    // The same list object is passed, so files keeps its identity and simply gains
                    // the new path.
                    configureAttachedFilesLayout(files);

                } catch (Exception e) {
                    Log.i("xcfjgvkhbjkn", String.valueOf(e.getLocalizedMessage()));
                    ToastUtils.showCenteredToast(this, "Выбранный файл не существует", 1);
                }
            }
        }
    }

    @Override
    public void addedSuccessfully() {
        // On success the screen shows a toast and closes itself.
        ToastUtils.showCenteredToast(this, R.string.success_response);
        finish();
    }

    @Override
    public void showTransparentIndicator(boolean anim) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        pb_indicator_transparent.setVisibility(anim ? View.VISIBLE : View.GONE);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vacancy_info;
    }

}
