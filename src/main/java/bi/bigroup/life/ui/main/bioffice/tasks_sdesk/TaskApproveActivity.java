/*
 * Loads one approval task by id, shows its header, attachments and answer buttons, and fetches its
 * protocol when the extra-info section is opened. onCreate settles the id and starts the load, and
 * setApproveTask and setApproveTaskProtocol are the view callbacks that receive the results and
 * rebuild the adapters. A tapped attachment goes through onDownLoad, which checks storage
 * permission and runs DownloadFileFromURL to save into the public Download folder and then open
 * the file. A tapped answer sends the task id, the button code and the comment text, and
 * requestAddedSuccessfully closes the screen.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;
import bi.bigroup.life.mvp.main.bioffice.doocuments.ApproveTaskServicePresenter;
import bi.bigroup.life.mvp.main.bioffice.doocuments.ApproveTaskView;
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
import com.r0adkll.slidr.Slidr;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Shows one approval task: header text, attached files, answer buttons, and a collapsible protocol
 * list. The task id comes from the Intent built by getIntent, so this screen must be started
 * through getIntent.
 */
public class TaskApproveActivity extends BaseActivity implements ApproveTaskView {

    @BindView(R.id.tv_title)
    TextViewRobotoMedium tv_title;
    @BindView(R.id.tv_description)
    TextViewRobotoMedium tv_description;
    @BindView(R.id.tv_number)
    TextViewRobotoMedium tv_number;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view_protocol)
    RecyclerView recycler_view_protocol;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recycler_view_answer;
    @BindView(R.id.et_content)
    MaterialEditText et_content;

    @BindView(R.id.move_up)
    ImageView move_up;
    @BindView(R.id.move_down)
    ImageView move_down;
    @BindView(R.id.exp_layout)
    ExpandableLayout exp_layout;

    /**
     * Each adapter is created anew in the callback that fills it, replacing any earlier one.
     */
    TaskApproveAdapter mAdapter;
    TaskApproveProtocolAdapter mAdapterProtocol;
    TaskApproveAnswersAdapter mAdapterAnswers;


    private CommonDialog commonDialog;
    /**
     * Built in onCreateDialog on the first download and updated from onProgressUpdate.
     */
    private ProgressDialog pDialog;
    /**
     * Set to this activity in onCreate. The answers adapter and the download task use it for
     * inflation, toasts and the FileProvider URI.
     */
    Context context;
    private static final String EXTRA_TASK_ID = "task_id";
    /**
     * Task id used for the initial load, for every protocol fetch and for every answer sent.
     */
    private String currentTaskId;
    /**
     * Set only by getIntent; onCreate falls back to it when the Intent carries no task id.
     */
    public static String taskId;
    /**
     * Dialog id handed to showDialog and dismissDialog and matched in onCreateDialog.
     */
    public static final int progress_bar_type = 0;

    /**
     * Stores the id in the Intent extras and also in the static field.
     */
    public static Intent getIntent(Context context, String id) {
        taskId = id;
        return new Intent(context, TaskApproveActivity.class).putExtra(EXTRA_TASK_ID, id);
    }


    @InjectPresenter
    ApproveTaskServicePresenter mvpPresenter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_approve_task_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slidr lets the user close the screen with a swipe.
        Slidr.attach(this);

        context =this;
        commonDialog = new CommonDialog(this);
        // The Intent extra wins and the static taskId is only a fallback. If both are missing, the
        // presenter is asked for a null id.
        String extraTaskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        currentTaskId = extraTaskId != null ? extraTaskId : taskId;

        // The presenter is given this view and dataLayer before the first request is made.
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.approveTaskInfo(currentTaskId);

    }

    @Override
    public void setApproveTask(ApproveTask approveTask) {
        tv_title.setText(approveTask.getTitle());

        // Keeps only the last 11 characters of long numbers, so the 16-character 0000012345678901
        // becomes 12345678901, while shorter numbers are shown whole. getNumber must not be null.
        String number = approveTask.getNumber().length() > 11 ?  approveTask.getNumber().substring(approveTask.getNumber().length() - 11) :approveTask.getNumber();

        // Builds the line from the number, then the author, then the date.
        tv_number.setText("№" + number +" от " + approveTask.getAuthor() + " " + approveTask.getDate());
        // Newlines become <br> first because Html.fromHtml treats plain newlines as spaces. The
        // description must not be null.
        tv_description.setText(Html.fromHtml(approveTask.getDescription().replace("\n", "<br>")));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);

        mAdapter = new TaskApproveAdapter(dataLayer.getPicasso(), this, approveTask.getFiles());
        // A tapped file's guid, name and extension go straight to onDownLoad.
        mAdapter.setCallback((guid, name, extension) -> {
            onDownLoad(guid, name, extension);
        });
        recycler_view.setAdapter(mAdapter);


        // Answer buttons come from the task's answer variants and are rebuilt whenever the task is
        // set again.
        setUpButtons(approveTask.getAnswersVariants());


    }

    public void setUpButtons(List<ApproveTask.AnswersVariants> list){

        // Answers are laid out side by side in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_answer.setLayoutManager(layoutManager);


        mAdapterAnswers = new TaskApproveAnswersAdapter(dataLayer.getPicasso(), context, list);
        mAdapterAnswers.setCallback((action) -> {
            // The comment is read when the button is tapped, so whatever is typed at that moment
            // is sent, empty text included.
            mvpPresenter.sendAnswer(currentTaskId, action, et_content.getText().toString());
        });
        recycler_view_answer.setAdapter(mAdapterAnswers);

    }

    @Override
    public void setApproveTaskProtocol(ApproveTaskProtocol approveTask) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view_protocol.setLayoutManager(layoutManager);

        // Replaces any earlier adapter, so each expand shows the results of the latest fetch.
        mAdapterProtocol = new TaskApproveProtocolAdapter(dataLayer.getPicasso(), this, approveTask.getResults());
        mAdapterProtocol.setCallback((guid, name) -> {

        });
        recycler_view_protocol.setAdapter(mAdapterProtocol);

    }



    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.ll_extra)
    void onExtraInfoEduClick(){

        // The arrows show the opposite state: an expanded section shows move_up and a collapsed
        // one shows move_down.
        if (exp_layout.isExpanded()) {
            move_up.setVisibility(View.GONE);
            move_down.setVisibility(View.VISIBLE);
            exp_layout.collapse();
        } else {
            move_up.setVisibility(View.VISIBLE);
            move_down.setVisibility(View.GONE);
            exp_layout.expand();
            // The protocol is fetched on every expand and never on collapse, so a collapsed list
            // keeps its last contents.
            mvpPresenter.approveTaskProtocol(currentTaskId);
        }
    }

    public void onDownLoad(String guid, String name, String extension) {

        // With write access the download starts at once. Otherwise the rationale dialog is shown
        // and this tap does not download.
        if (PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE)) {
            new DownloadFileFromURL().execute(guid, name, extension);
        } else {
            showRequestPermissionDialog(PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * isRequestPermission decides what Yes does. True asks again for the storage permissions, and
     * false opens this app's details page in system settings. Both use request code 4000, and No
     * does nothing.
     */
    public void showRequestPermissionDialog(final boolean isRequestPermission) {
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {

            @Override
            public void onClickYes() {
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(TaskApproveActivity.this, PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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


    private File resolveDownloadFile(String fileName) throws IOException {
        // Files go into the Download folder at the root of external storage.
        File baseDir = new File(Environment.getExternalStorageDirectory(), "Download");
        File file = new File(baseDir, fileName);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        // Canonical paths resolve '..', so a name like ../x.pdf lands outside Download and gives
        // null. The trailing separator keeps a sibling folder such as DownloadX from passing the
        // prefix test.
        if (!file.getCanonicalPath().startsWith(basePath)) {
            return null;
        }
        return file;
    }

    /**
     * Showing Dialog
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Only id 0 gets a dialog; any other id returns null.
            case progress_bar_type: // we set this to 0
                // Activity.showDialog calls this only the first time an id is shown and reuses the
                // dialog after that, so pDialog keeps pointing at it.
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                // A maximum of 100 matches the percentages published by doInBackground.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }


    /**
     * Params are URL, file name and extension, in that order. The result is the bare
     * "name.extension", or null when the download fails; onPostExecute checks the name against
     * Download again.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is up before any progress
            // arrives.
            showDialog(progress_bar_type);
        }


        @Override
        protected String doInBackground(String... params) {
            int count;
            HttpURLConnection connection = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                // onDownLoad passes the file's guid as this first parameter, so it must be a full
                // URL.
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(connection.getInputStream(),
                        8192);

                // Output stream
                File outFile = resolveDownloadFile(params[1] + "." + params[2]);
                // The input is closed before throwing, and the catch turns the error into a null
                // result.
                if (outFile == null) {
                    input.close();
                    throw new IOException("Invalid file name");
                }
                // An existing file with the same name is truncated and overwritten.
                output = new FileOutputStream(outFile);

                byte data[] = new byte[1024];

                // A long total keeps total * 100 from overflowing for files over about 21 MB.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Progress is sent as a percentage string, so 1024 of 4096 bytes gives "25".
                    // When the server gives no length, getContentLength returns -1 and no progress
                    // is sent.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Failures are logged and null is returned, so onPostExecute neither reports
                // success nor opens the file.
                Log.e("Error: ", "Download failed", e);
                return null;
            } finally {
                // Runs after success and failure alike, so streams opened before an error are
                // closed and the connection is released.
                FileUtils.closeQuietly(output);
                FileUtils.closeQuietly(input);
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return "" + params[1] + "." + params[2];
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String guid) {
            // The dialog is dismissed on both outcomes, before any toast.
            dismissDialog(progress_bar_type);

            if (guid == null) {
                ToastUtils.showToast(context, "Не удалось загрузить файл");
                return;
            }
            ToastUtils.showToast(context, "Файл сохранен в папке Download");
            try {
                Thread.sleep(10);

            } catch (InterruptedException e) {
            }
            File pdfFile;
            try {
                // The name is resolved again to get the File to open. If that fails nothing is
                // opened, although the success toast has already been shown.
                pdfFile = resolveDownloadFile(guid);
            } catch (IOException e) {
                pdfFile = null;
            }
            if (pdfFile == null) {
                return;
            }
            MimeTypeMap m = MimeTypeMap.getSingleton();
            // The MIME type comes from the extension, so report.pdf gives pdf and then
            // application/pdf. An unknown extension gives a null type.
            String ext = MimeTypeMap.getFileExtensionFromUrl(pdfFile.getName());
            String type = m.getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The authority must match a FileProvider declared by the app, and the file must lie
            // under one of its configured paths, or getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(context, "bi.bigroup.life.fileprovider", pdfFile);
            // Lets the viewer read the content URI without storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, type);
            try {
                // When no installed app handles the type, the exception is caught and the file
                // stays in Download.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }

        }

    }



    @Override
    public void showPerformerError(@StringRes int eduObjErrorId) {
        // Errors from the presenter are shown on the comment field.
        showInputFieldError(et_content, eduObjErrorId);
    }



    private void showInputFieldError(MaterialEditText editText, @StringRes int errorResId) {
        editText.setError(getString(errorResId));
    }

    @Override
    public void requestAddedSuccessfully() {
        // After a successful answer the screen closes.
        ToastUtils.showCenteredToast(this, R.string.success_response);
        finish();
    }

}
