/*
 * Loads one board task by the id in its intent, and when the presenter delivers it to
 * showTaskInfo, fills five tab pages and wires the bottom bar for adding photos, files and check
 * lists. Edits from the pages and pickers go out as presenter calls, and most rebuild the task's
 * editable state from the last delivered TaskInfo with one field changed, so a load must have
 * finished first. Uploads pass a permission check in the presenter, then a picker, then path
 * resolution. Downloads run in an inner AsyncTask that saves into the Download folder under a
 * progress dialog and then offers the file to a viewer.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.boards.BoardExecutor;
import bi.bigroup.life.data.models.bioffice.boards.CheckListDto;
import bi.bigroup.life.data.models.bioffice.boards.CheckListItemDto;
import bi.bigroup.life.data.models.bioffice.boards.LablesDto;
import bi.bigroup.life.data.models.bioffice.boards.NewLabelColor;
import bi.bigroup.life.data.models.bioffice.boards.ParticipantsDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TaskInfoPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TaskInfoView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.DialogFragmentCallback;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_actions.BoardTaskActionsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_attachments.BoardTaskAttachmentsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_comments.BoardTaskCommentsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_connections.BoardTaskConnectionsFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main.BoardTaskMainInfoFragment;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import gun0912.tedbottompicker.TedBottomPicker;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one board task in five tabs and turns each edit into a presenter call. Every call names
 * the task by the id carried in the intent extra set by getIntent.
 */
public class BoardTaskInfoActivity extends BaseActivity implements TaskInfoView, DialogFragmentCallback, ParticipantDialogFragment {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    @BindView(R.id.v_bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @InjectPresenter
    TaskInfoPresenter mvpPresenter;
    /**
     * Read from this screen's own intent extra in onCreate.
     */
    private String taskId;
    private static final String EXTRA_TASK_ID = "extra_task_id";
    List<TaskInfo.Labels> colors;
    /**
     * Both this and colors hold what the last showTaskInfo delivered; taskInfo stays null until
     * then, so the edit methods below must not run before the first load.
     */
    TaskInfo taskInfo;
    /**
     * Kept so the anonymous callbacks and the download task can reach this activity as a Context.
     */
    Context context;


    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    private CommonDialog commonDialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_show_board_task;
    }

    /**
     * Open this screen through this factory. The returned intent carries the id, which onCreate
     * reads.
     */
    public static Intent getIntent(Context context, String taskIdNew) {
        return new Intent(context, BoardTaskInfoActivity.class).putExtra(EXTRA_TASK_ID, taskIdNew);
    }

    /**
     * Overwritten by each image chosen in the bottom picker.
     */
    private String imageSinglePath;
    private FilePickerDialog filePickerDialog;
    private List<String> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        files = new ArrayList<>();
        colors = new ArrayList<>();
        // The presenter gets this view and the data layer before any request, so the load below
        // can report back.
        mvpPresenter.init(this, dataLayer);
        // The id is read before the load because getTaskInfo, refresh and nearly every edit name
        // the task by this field.
        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        mvpPresenter.getTaskInfo(taskId);
        commonDialog = new CommonDialog(context, dataLayer.getPicasso(), dataLayer.getPreferences());
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = 1;
        properties.selection_type = 0;
        properties.root = new File("/mnt");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        properties.extensions = null;

        // After the dialog's finish callback this screen closes; a title entered for a new check
        // list goes to addCheckList.
        commonDialog.setCallback(new CommonDialog.CallbackNewCL() {
            @Override
            public void onFinish() {
                BoardTaskInfoActivity.this.finish();
            }

            @Override
            public void onAddCL(String arrangeCheckListTitle) {

                addCheckList(arrangeCheckListTitle);
            }
        });
    }


    @Override
    public void showTaskInfo(TaskInfo taskInfo, List<TaskInfo.Labels> colors) {
        // Installed again on each load; returning true keeps the tapped item shown as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_photo:
                        selectPhoto();
                        break;
                    case R.id.action_file:
                        selectFile();
                        break;
                    case R.id.action_check_list:
                        commonDialog.showAddNewCLDialog();
                        break;
                }
                return true;
            }
        });
        this.colors = colors;
        this.taskInfo = taskInfo;
        // A new adapter on each load replaces every page, so the tabs reflect the latest data; the
        // addFrag order fixes the tab order: main, attachments, comments, actions, connections.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        tabs.setupWithViewPager(viewPager);
        adapter.addFrag(BoardTaskMainInfoFragment.newInstance(this, taskInfo, colors), getString(R.string.board_main));
        adapter.addFrag(BoardTaskAttachmentsFragment.newInstance(this, taskInfo.getAttachments()), getString(R.string.board_attachments));
        adapter.addFrag(BoardTaskCommentsFragment.newInstance(taskInfo.getMessages(), taskInfo.getId()), getString(R.string.board_comments));
        adapter.addFrag(BoardTaskActionsFragment.newInstance(taskInfo.getActions()), getString(R.string.board_actions));
        adapter.addFrag(BoardTaskConnectionsFragment.newInstance(taskInfo.getSubtasks()), getString(R.string.board_connections));
        viewPager.setAdapter(adapter);
    }

    /**
     * Each change method sends a full BoardExecutor: every field is copied from taskInfo except
     * the edited one, and setEditableProperty gets a different value per method (20 here, 30
     * executor, 45 title, 40 description, 10 status). For example, changeTitle("Plan") sends the
     * stored status, old end date, executor, description and archive flag with topic "Plan". Here
     * only the end date is new.
     */
    public void changeDateTime(String endDate) {
        BoardExecutor boardExecutor = new BoardExecutor();
        boardExecutor.setStatusCode(taskInfo.getStatusCodeInt());
        boardExecutor.setEndDate(endDate);
        boardExecutor.setExecutorCode(taskInfo.getExecutorCode());
        boardExecutor.setDescription(taskInfo.getDescription());
        boardExecutor.setArchived(taskInfo.isArchived);
        boardExecutor.setTopic(taskInfo.getTopic());
        boardExecutor.setEditableProperty(20);
        mvpPresenter.changeTaskInfo(taskId, boardExecutor);
    }

    @Override
    public void onEmployeeSelected(Employee employee) {
        BoardExecutor boardExecutor = new BoardExecutor();
        boardExecutor.setStatusCode(taskInfo.getStatusCodeInt());
        boardExecutor.setEndDate(taskInfo.getEndDateOld());
        boardExecutor.setExecutorCode(employee.getCode());
        boardExecutor.setDescription(taskInfo.getDescription());
        boardExecutor.setArchived(taskInfo.isArchived);
        boardExecutor.setTopic(taskInfo.getTopic());
        boardExecutor.setEditableProperty(30);
        mvpPresenter.changeTaskInfo(taskId, boardExecutor);
    }

    @Override
    public void onParticipantSelected(Employee employee) {
        ParticipantsDto participantsDto = new ParticipantsDto();
        participantsDto.setEmployeeCode(employee.getCode());
        mvpPresenter.addParticipants(taskId, participantsDto);
    }

    public void changeTitle(String title) {
        BoardExecutor boardExecutor = new BoardExecutor();
        boardExecutor.setStatusCode(taskInfo.getStatusCodeInt());
        boardExecutor.setEndDate(taskInfo.getEndDateOld());
        boardExecutor.setExecutorCode(taskInfo.getExecutorCode());
        boardExecutor.setDescription(taskInfo.getDescription());
        boardExecutor.setArchived(taskInfo.isArchived);
        boardExecutor.setTopic(title);
        boardExecutor.setEditableProperty(45);
        mvpPresenter.changeTaskInfo(taskId, boardExecutor);
    }

    public void changeDescription(String description) {
        BoardExecutor boardExecutor = new BoardExecutor();
        boardExecutor.setStatusCode(taskInfo.getStatusCodeInt());
        boardExecutor.setEndDate(taskInfo.getEndDateOld());
        boardExecutor.setExecutorCode(taskInfo.getExecutorCode());
        boardExecutor.setDescription(description);
        boardExecutor.setArchived(taskInfo.isArchived);
        boardExecutor.setTopic(taskInfo.getTopic());
        boardExecutor.setEditableProperty(40);
        mvpPresenter.changeTaskInfo(taskId, boardExecutor);
    }

    /**
     * The given code replaces the stored status; all other fields come from taskInfo.
     */
    public void changeStatus(int code) {
        BoardExecutor boardExecutor = new BoardExecutor();
        boardExecutor.setStatusCode(code);
        boardExecutor.setEndDate(taskInfo.getEndDateOld());
        boardExecutor.setExecutorCode(taskInfo.getExecutorCode());
        boardExecutor.setDescription(taskInfo.getDescription());
        boardExecutor.setArchived(taskInfo.isArchived);
        boardExecutor.setTopic(taskInfo.getTopic());
        boardExecutor.setEditableProperty(10);
        mvpPresenter.changeTaskInfo(taskId, boardExecutor);
    }


    /**
     * Called from the check-list dialog's callback; every new check list is sent with position
     * index 0.
     */
    public void addCheckList(String mTitle) {
        CheckListDto boardExecutor = new CheckListDto();
        boardExecutor.setTitle(mTitle);
        boardExecutor.setPositionIndex(0);
        mvpPresenter.addCheckList(taskId, boardExecutor);
    }

    /**
     * Returns the list reference stored by the last showTaskInfo, so callers see whatever a later
     * load replaces it with.
     */
    public List<TaskInfo.Labels> getLables() {
        return colors;
    }

    public void addCheckListItem(CheckListItemDto checkListItemDto, String checkListId) {
        mvpPresenter.addCheckListItem(taskId, checkListId, checkListItemDto);
    }

    /**
     * The presenter takes the item id before the check-list id, the reverse of this method's
     * parameters.
     */
    public void isCheckedClItem(CheckListItemDto checkListItemDto, String checkListId, String checkItemId) {
        mvpPresenter.isCheckedClItem(taskId, checkItemId, checkListId, checkListItemDto);
    }

    /**
     * The task id goes last in this presenter call.
     */
    public void onDeleteClItem(String checkListId, String checkListItemId) {
        mvpPresenter.onDeleteClItem(checkListId, checkListItemId, taskId);
    }

    /**
     * Sends the label only if the task has none with that id. For example, with stored label ids
     * "a" and "b", onAddLabel("b") sets the flag and sends nothing, while onAddLabel("c") sends
     * one LablesDto.
     */
    public void onAddLabel(String labelId) {
        LablesDto lablesDto = new LablesDto();
        boolean isContant = false;
        for (int i = 0; i < taskInfo.getLabels().size(); i++) {
            if (taskInfo.getLabels().get(i).getBoardLabelId().equals(labelId)) {
                isContant = true;
            }
        }
        if (!isContant) {
            lablesDto.setBoardLabelId(labelId);
            mvpPresenter.onAddLabel(taskId, lablesDto);
        }
    }

    /**
     * These two address the board by taskInfo's board id rather than by taskId.
     */
    public void onDeletelable(String labelId) {
        mvpPresenter.onDeleteLabel(taskInfo.getBoardId(), labelId);
    }

    public void onAddNewLabel(NewLabelColor labelColor) {
        mvpPresenter.onAddNewLabel(taskInfo.getBoardId(), labelColor);
    }

    /**
     * Used for both images and chosen files; it names the task by taskInfo's id, not taskId.
     */
    public void onAddPhoto(String strFile) {
        mvpPresenter.addPhoto(strFile, taskInfo.getId());
    }

    /**
     * The file name given here becomes the name of the saved file under Download.
     */
    public void onDownLoad(String strUrl, String fileName) {
        new DownloadFileFromURL().execute(strUrl, fileName);
    }

    public void onParticipantDelete(String participantId) {
        mvpPresenter.deleteParticipant(taskId, participantId);
    }


    public void onLableDelete(String lableId) {
        mvpPresenter.deleteLable(taskId, lableId);
    }

    @Override
    public void refresh() {
        mvpPresenter.getTaskInfo(taskId);
    }

    /**
     * From API 23 storage access is a runtime permission, so the presenter gets the granted state
     * and whether to show a rationale; below that the picker opens directly.
     */
    public void selectPhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            mvpPresenter.onSelectMultipleImages(
                    PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleImages();
        }
    }

    public void selectFile() {
        if (Build.VERSION.SDK_INT >= 23) {
            mvpPresenter.onSelectMultipleFiles(
                    PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleFiles();
        }
    }

    @Override
    public void selectMultipleImages() {
        // The picker hides the camera tile and title; each chosen image is resolved to a file path
        // and uploaded at once.
        TedBottomPicker.Builder builder = new TedBottomPicker.Builder(this)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        imageSinglePath = FileUtils.getPath(context, uri);
                        onAddPhoto(imageSinglePath);
                    }

                }).showCameraTile(false).showTitle(false).setPreviewMaxCount(100).setGalleryTile(R.drawable.ic_gallery).setGalleryTileBackgroundResId(R.color.time_background_transparent);
        TedBottomPicker tedBottomPicker = builder.create();
        tedBottomPicker.show(getSupportFragmentManager());

    }

    @Override
    public void selectMultipleFiles() {
        // Lets the user pick content of any MIME type; request code 7 is what onActivityResult
        // matches.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 7);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragments' results (the photo picker's gallery tile) go on to them; here only the
        // file picker's (code 7) is handled. The settings and permission result (4000) falls
        // through. If resolving the path throws, the path is neither listed nor uploaded.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without RESULT_OK and is ignored.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            Uri selectedUri = data.getData();
            try {
                String path = FileUtils.getPath(this, selectedUri);
                files.add(path);
                onAddPhoto(path);
            } catch (Exception e) {
                ToastUtils.showToast(context, "Не удалось загрузить файл");
            }
        }
    }

    @Override
    public void showRequestPermissionDialog(final boolean isRequestPermission) {
        // The same dialog shows the storage rationale; Yes acts on the flag the presenter passed
        // in.
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {

            @Override
            public void onClickYes() {
                // True asks the system for the storage permissions; false opens this app's details
                // page in system settings, where permissions are changed by hand; both use request
                // code 4000.
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(context, PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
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


    /**
     * Set when showDialog first builds the progress dialog; onProgressUpdate writes into it.
     */
    private ProgressDialog pDialog;
    /**
     * The id given to showDialog and dismissDialog for the download progress dialog.
     */
    public static final int progress_bar_type = 0;

    /**
     * Keeps the target inside the Download folder by comparing canonical paths. For example,
     * "../Download2/x" resolves outside it, and the trailing separator makes the prefix test fail,
     * so an IOException is thrown instead of a file being written.
     */
    private static File resolveDownloadFile(String fileName) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Download/");
        File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + fileName);
        String dirPath = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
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
     * Takes two params, URL and file name. Progress values are percentage strings. The result is
     * the file name, or null if the download failed, in which case onPostExecute reports the error
     * instead of opening the file.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(progress_bar_type);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Runs on a worker thread with the URL in f_url[0] and the file name in f_url[1].
            int count;
            HttpURLConnection httpConnection = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                httpConnection = (HttpURLConnection) conection;
                httpConnection.connect();
                Log.i("DHXFCJGVHKB", httpConnection.getResponseMessage() + "   " + httpConnection.getResponseCode());
                // The length is -1 when the server does not report it; progress is then not
                // published.
                int lenghtOfFile = conection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                // A name that escapes Download throws here, before anything is written, and ends
                // in the catch below.
                output = new FileOutputStream(resolveDownloadFile(f_url[1]));
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percent is computed in long, so large files do not overflow. For
                    // example, with a length of 2048, after the first 1024-byte read it publishes
                    // "50".
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure, from the URL, the connection, the name check or a write, returns
                // null so onPostExecute reports it.
                Log.e("Error: ", "Download failed", e);
                return null;
            } finally {
                // The closes here also cover failure paths; the disconnect frees the connection
                // opened above.
                FileUtils.closeQuietly(output);
                FileUtils.closeQuietly(input);
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            }

            // Only a finished download returns the name, which onPostExecute uses to find the
            // file.
            return f_url[1];
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog after the file was downloaded
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);

            // Null means doInBackground failed, so a failure toast replaces opening the file.
            if (file_url == null) {
                ToastUtils.showToast(context, "Не удалось скачать файл");
                return;
            }
            ToastUtils.showToast(context, "Файл сохранен в папке Download");
            File file = new File(Environment.getExternalStorageDirectory() + "/Download/" + file_url);
            // The MIME type is looked up from the name's extension; an unknown extension leaves it
            // null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider that the app declares, or this call throws;
            // the read grant below lets the viewer open the URI.
            Uri apkURI = FileProvider.getUriForFile(
                    context,
                    "bi.bigroup.life.fileprovider",
                    new File(Environment.getExternalStorageDirectory() + "/Download/" + file_url));
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            myIntent.setDataAndType(apkURI, mimetype);
            // With no app able to view the type, the error is swallowed after the saved toast.
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
            }
        }

    }

}
