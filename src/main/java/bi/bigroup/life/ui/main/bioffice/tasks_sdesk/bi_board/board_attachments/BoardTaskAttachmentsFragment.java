/*
 * Shows a board task's attachments in a three-column grid and saves the one the user taps.
 * newInstance stores the host activity in a static field and the list in a static weak map keyed
 * by that activity. onViewCreated reads the list back for whatever activity the fragment is
 * attached to. A tap records the attachment in pending and downloads it at once when storage
 * writing is allowed; otherwise the presenter is told. The rationale dialog can then ask for the
 * permission under request code 4000, and a granted result downloads the pending file.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_attachments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments.AddAttachmentPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments.AddAttachmentView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardTaskInfoActivity;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;

/**
 * The Attachments tab of a board task. A tap on a file saves it to Download (through the host's
 * onDownLoad) once the storage permission is there; the pickers of the host add new files.
 */
public class BoardTaskAttachmentsFragment extends BaseFragment implements AddAttachmentView,
        TaskInfoImagesAdapter.ItemClickListener {

    @InjectPresenter
    AddAttachmentPresenter mvpPresenter;

    /**
     * Looked up in onViewCreated rather than bound by annotation.
     */
    RecyclerView recycler_view;

    /**
     * Set by newInstance, like the other tabs of the task card.
     */
    static BoardTaskInfoActivity host;
    /**
     * The latest list of each card: the pager re-attaches a card's first fragment after each reload.
     */
    private static final Map<BoardTaskInfoActivity, List<TaskInfo.Attachments>> attachments = new WeakHashMap<>();

    private TaskInfoImagesAdapter mAdapter;
    private CommonDialog commonDialog;
    /**
     * The attachment tapped while the storage permission was still missing; download clears it, so
     * one tap saves at most once.
     */
    private TaskInfo.Attachments pending;

    public static BoardTaskAttachmentsFragment newInstance(BoardTaskInfoActivity activity, List<TaskInfo.Attachments> data) {
        host = activity;
        // A second call for the same activity replaces its list. The weak keys let an entry go
        // once its activity is no longer referenced elsewhere.
        attachments.put(activity, data);
        return new BoardTaskAttachmentsFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_board_attachments;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        mvpPresenter.init(getContext(), dataLayer);
        commonDialog = new CommonDialog(getContext());
        recycler_view = rootView.findViewById(R.id.recycler_view);
        // Three columns: seven attachments fill rows of 3, 3 and 1.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<TaskInfo.Attachments> items = attachments.get(getActivity());
        // When no list is stored for this activity, for instance after the activity was rebuilt
        // without newInstance, the grid starts empty instead of failing.
        mAdapter = new TaskInfoImagesAdapter(getContext(), items != null ? items : new ArrayList<TaskInfo.Attachments>());
        mAdapter.setClickListener(this);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // NO_POSITION comes from the adapter while the tapped row has no place in the current
        // data, so there is nothing to fetch.
        if (position == RecyclerView.NO_POSITION) return;
        pending = mAdapter.getItem(position);
        // Below API 23 the storage permission is granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < 23
                || PermissionUtils.isPermissionGranted(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE)) {
            download();
        } else {
            // The flag says whether the system may still show its permission prompt;
            // showRequestPermissionDialog takes the same kind of flag to choose between asking
            // again and opening settings.
            mvpPresenter.onPermissionNotGranted(
                    PermissionUtils.shouldShowRequestPermission(getContext(), PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        }
    }

    private void download() {
        if (pending != null) {
            host().onDownLoad(pending.getStreamId(), pending.getName());
            pending = null;
        }
    }

    private BoardTaskInfoActivity host() {
        // Prefers the activity the fragment is attached to. The static host is only the fallback,
        // and it is null once any instance has gone through onDestroy.
        return getActivity() instanceof BoardTaskInfoActivity ? (BoardTaskInfoActivity) getActivity() : host;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        host = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4000 is the code passed to requestPermissions in showRequestPermissionDialog, so only
        // that request's grant starts the waiting download; other codes and denials go to the base
        // class.
        if (requestCode == 4000 && PermissionUtils.verifyPermissions(grantResults)) {
            download();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void selectMultipleImages() {
        host().selectMultipleImages();
    }

    @Override
    public void selectMultipleFiles() {
        host().selectMultipleFiles();
    }

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                // true asks for the storage permissions again. false opens this app's system
                // settings page, where the user grants it by hand; pending stays set until the
                // next tap replaces it.
                if (isRequestPermission) {
                    requestPermissions(PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                } else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package-scheme URI names this app, which
                    // ACTION_APPLICATION_DETAILS_SETTINGS needs to open the right page.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }
            }

            @Override
            public void onClickNo() {
            }
        });
    }

    @Override
    public void showToastError(int message) {
        ToastUtils.showToast(getContext(), message);
    }
}
