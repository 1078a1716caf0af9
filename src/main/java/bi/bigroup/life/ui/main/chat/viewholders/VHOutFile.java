/*
 * Shows one file message in the chat list and manages the transfer of its file. A full bind fills
 * in the time, forward info, status, name and size. It then calls processFileInfo, which decides
 * whether the row shows upload progress, download progress, an open-file button or a download
 * button. Running uploads and downloads are held in the shared BiChatSocket singleton, keyed by
 * client message id or by file id, so a rebound holder reattaches its listeners to a transfer that
 * is already running. The on-disk check runs off the main thread, and the fileBindId counter lets
 * the holder discard late results from an earlier bind. Payload binds refresh only the parts named
 * by the bundle's keys, and row clicks feed the adapter's selection.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.FileInfo;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.data.network.chat.DownloadFileFromChat;
import bi.bigroup.life.data.network.chat.UploadFileToSocket;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.chat.ChatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Set;

import timber.log.Timber;

public class VHOutFile extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_row_message)
    RelativeLayout cl_row_message;
    @BindView(R.id.tv_message_text)
    public TextView tv_message_text;
    @BindView(R.id.tv_message_time)
    public TextView tv_message_time;
    @BindView(R.id.iv_message_status)
    public ImageView iv_message_status;

    @BindView(R.id.cpb)
    public CircularProgressBar cpb;
    @BindView(R.id.rl_progress)
    public RelativeLayout rl_progress;
    @BindView(R.id.iv_message_download)
    public ImageView iv_message_download;
    @BindView(R.id.tv_file_size)
    public TextView tv_file_size;
    @BindView(R.id.ll_status)
    public LinearLayout ll_status;

    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;

    public BiMessage bindedObject;
    public int bindedPosition;
    /**
     * Incremented on every processFileInfo call. Async callbacks capture the value they started
     * with and do nothing if it has since changed, which happens when the holder is rebound to
     * another message before the disk or database lookup finishes.
     */
    private int fileBindId;
    public MessagesAdapter adapter;
    View view;

    /**
     * Shared transfer registry; the holder asks it which uploads and downloads are in progress
     * instead of keeping that state itself.
     */
    private BiChatSocket socket = BiChatSocket.INSTANCE;


    public VHOutFile(View itemView, MessagesAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        view = itemView;
    }

    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position, Bundle payload) {
        this.bindedObject = message;
        this.bindedPosition = position;

        Set<String> keys = payload.keySet();
        for (String key : keys) {
            switch (key) {
                case "KEY_UPDATE_STATUS":
                    // For an in/out type 0 message this returns from the whole method, so any keys
                    // not yet visited in the set are left unapplied.
                    if (message.getInOutType() == 0) return;
                    ChatUtils.processStatus(message, iv_message_status);
                    break;
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(message, tv_message_time);
                    break;
                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, payload.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;
            }
        }
    }

    /**
     * processFileInfo reads the message through bindedObject, so the two fields must be assigned
     * before it is called.
     */
    public void bind(BiMessage message, int position) {
        this.bindedObject = message;
        this.bindedPosition = position;

        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processStatus(message, iv_message_status);

        processFileInfo();

        tv_message_text.setText(message.getFileInfo().getFilename());
        tv_file_size.setText(StringUtils.getFileSize(message.getFileInfo().getSize()));

    }

    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    @SuppressLint("CheckResult")
    public void processFileInfo() {

        BiMessage m = bindedObject;

        FileInfo fileInfo = m.getFileInfo();
        // Taken before the null check, so even a message without file info invalidates callbacks
        // from the previous bind.
        int bindId = ++fileBindId;

        if (fileInfo == null) return;

        // Resets to the idle layout, because the holder may be recycled from a row that was
        // showing progress.
        rl_progress.setVisibility(View.GONE);
        iv_message_download.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);

        if (socket.isUploading(m.getClientMessageId())) {
            iv_message_download.setVisibility(View.GONE);
            rl_progress.setVisibility(View.VISIBLE);
            // The socket holds the upload under the client message id. The ring starts at the
            // upload's current percent, and tapping it cancels the upload.
            UploadFileToSocket upload = socket.getUploadFile(m.getClientMessageId());
            cpb.setProgress(upload.getProgressPercent());
            cpb.setOnClickListener(v -> upload.cancel());
            upload.setOnProgressUpdateListener(new UploadFileToSocket.OnProgressUpdateListener() {
                @Override
                public void onSuccessUpload(boolean successUpload) {
                    if (successUpload) {
                        adapter.notifyItemChanged(bindedPosition);
                    }
                    adapter.removeItem(bindedPosition);
                }

                @Override
                public void update(float progress) {
                    cpb.setProgress(progress);
                }
            });
            return;
        }

        if (socket.isDownloading(fileInfo.getId())) {
            rl_progress.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.GONE);
            // Downloads are keyed by the server file id, so any holder showing the same file id
            // picks up the same transfer.
            DownloadFileFromChat downloadFile = socket.getDownloadFile(fileInfo.getId());
            cpb.setProgress(downloadFile.getProgress());
            downloadFile.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
                @Override
                public void onProgressChanged(Float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onComplete(Boolean success) {
                    // The registry entry is removed first, so the rebind triggered by
                    // notifyItemChanged no longer sees the file as downloading. On failure the row
                    // falls back to the download button.
                    socket.removeDownloadFile(fileInfo.getId());
                    if (success) {
                        adapter.notifyItemChanged(bindedPosition);
                    } else {
                        prepareToDownload();
                    }
                }
            });
            cpb.setOnClickListener(v -> downloadFile.cancel());
            return;
        }

        // Local copy is named after the file id plus the original file's extension
        String fileName = fileInfo.getId();
        // Example: for id "42" and filename "report.final.pdf", the last dot-separated segment
        // gives "42.pdf".
        if (fileInfo.getFilename().split("\\.").length > 0) {
            fileName += "." + fileInfo.getFilename().split("\\.")[fileInfo.getFilename().split("\\.").length - 1];
        }
        String path = "";
        // In/out type 0 maps to the Incoming folder and type 1 to the Outgoing folder on external
        // storage.
        switch (m.getInOutType()) {
            case 0:
                path = Environment.getExternalStorageDirectory() + "/BIChat/Incoming/";
                break;
            case 1:
                path = Environment.getExternalStorageDirectory() + "/BIChat/Outgoing/";
                break;
        }
        File f = new File(path + fileName);
        // File.exists touches storage, so it runs on the io scheduler, and the result comes back
        // on the main thread before any view is changed.
        Observable.fromCallable(f::exists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Drops the result if processFileInfo ran again in the meantime, so a recycled
                    // holder never shows another message's file state.
                    if (bindId != fileBindId) return;
                    if (aBoolean) {
                        processFileShow(f);
                    } else {
                        // An incoming file that is missing on disk only gets the download button.
                        // An outgoing one may still exist at the path it was sent from, which the
                        // in-memory database records under the client message id.
                        if (m.getInOutType().equals(0)) {
                            new Handler(Looper.getMainLooper()).post(this::prepareToDownload);
                        } else {
                            AppDatabase.getInMemoryDatabase(iv_message_download.getContext())
                                    .biFileSendDao()
                                    .getFileSended(m.getClientMessageId())
                                    .subscribe(biFileSend -> {
                                                // This is the path recorded when the file was sent.
                                                // Its existence is checked on whatever thread the
                                                // DAO emits on, and the view work is then posted to
                                                // the main looper and re-checked against the bind
                                                // counter.
                                                File fs = new File(biFileSend.getLocalPath());
                                                boolean exists = fs.exists();
                                                new Handler(Looper.getMainLooper()).post(() -> {
                                                    if (bindId != fileBindId) return;
                                                    if (exists) processFileShow(fs);
                                                    else prepareToDownload();
                                                });
                                            },
                                            err -> {
                                                // No record exists for this message, so the row
                                                // falls back to offering a download, still guarded
                                                // by the bind counter.
                                                Timber.e("NOT IN DB");
                                                new Handler(Looper.getMainLooper()).post(() -> {
                                                    if (bindId == fileBindId) prepareToDownload();
                                                });
                                            });
                        }
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * Type 1 messages start downloading at once; any other type shows the download icon and waits
     * for a tap.
     */
    private void prepareToDownload() {
        if (bindedObject.getType() != 1) {
            rl_progress.setVisibility(View.GONE);
            tv_message_text.setVisibility(View.VISIBLE);
            tv_file_size.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.VISIBLE);
            iv_message_download.setImageResource(R.drawable.ic_chat_download);
            iv_message_download.setBackgroundResource(R.drawable.background_round_download);
            iv_message_download.setOnClickListener(v -> {
                startDownload();
            });
        } else {
            startDownload();
        }
    }

    @SuppressLint("CheckResult")
    private void startDownload() {
        iv_message_download.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        DownloadFileFromChat download = new DownloadFileFromChat(bindedObject);
        // Captured now, so onComplete removes the right registry entry even if bindedObject
        // changes after a rebind.
        String fileId = bindedObject.getFileInfo().getId();
        download.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
            @Override
            public void onProgressChanged(Float progress) {
                cpb.setProgress(progress);
            }

            @Override
            public void onComplete(Boolean success) {
                socket.removeDownloadFile(fileId);
                if (success) {
                    adapter.notifyItemChanged(bindedPosition);
                } else {
                    prepareToDownload();
                }
            }
        });
        socket.addDownloadFile(bindedObject.getFileInfo().getId(), download);
        cpb.setOnClickListener(v -> {
            download.cancel();
        });
        download.execute();
    }

    /**
     * Shows the file icon. Tapping it opens the file through a content URI with temporary read
     * permission and lets the user pick the viewer app from a chooser.
     */
    private void processFileShow(File fileToPreview) {
        tv_message_text.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);
        iv_message_download.setVisibility(View.VISIBLE);
        iv_message_download.setImageResource(R.drawable.ic_file);
        iv_message_download.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string passed to FileProvider must match the provider declared for the
            // app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(view.getContext(), "bi.bigroup.life.fileprovider", fileToPreview);
            intent.setData(uri);
            Intent openInChooser = Intent.createChooser(intent, "Choose an application to open with:");
            view.getContext().startActivity(openInChooser);
        });
    }
}
