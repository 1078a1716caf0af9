/*
 * Renders an outgoing audio-file chat row and keeps its transfer state in step with the shared
 * BiChatSocket. The full bind fills the static text and then calls processFileInfo, which picks
 * one of three states: an upload in progress, a download in progress, or a search for a local
 * copy. That search ends either in processFileShow, which shows a play icon and the duration, or
 * in prepareToDownload and startDownload. Transfers live in the socket's registry, so a holder
 * rebound to the same message re-attaches its listener to the running transfer instead of starting
 * a new one. The fileBindId counter lets late asynchronous results see that the holder has moved
 * on and drop them.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VHOutAudio extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_message_status)
    public ImageView iv_message_status;

    @BindView(R.id.rl_progress)
    public RelativeLayout rl_progress;

    @BindView(R.id.iv_message_download)
    public ImageView iv_message_download;

    @BindView(R.id.cpb)
    public CircularProgressBar cpb;

    /**
     * Message currently shown, set by both bind overloads. The click handlers and the transfer
     * code read it, so it must be set before processFileInfo runs.
     */
    public BiMessage bindedObject;
    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;
    @BindView(R.id.tv_message_time)
    public TextView tv_message_time;
    @BindView(R.id.tv_message_text)
    public TextView tv_message_text;
    @BindView(R.id.tv_file_size)
    public TextView tv_file_size;
    @BindView(R.id.ll_status)
    public LinearLayout ll_status;
    private BiChatSocket socket = BiChatSocket.INSTANCE;
    /**
     * Adapter position captured at the last bind. Selection uses it, and so do notifyItemChanged
     * and removeItem when a transfer finishes, so it is the position at bind time rather than
     * necessarily the current one.
     */
    public int bindedPosition;
    /**
     * Incremented on every processFileInfo call. Async callbacks capture the value they started
     * with and return early if it has changed, which keeps a recycled holder from showing another
     * message's file state.
     */
    private int fileBindId;
    public MessagesAdapter adapter;
    View view;

    public VHOutAudio(View itemView, MessagesAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        this.view = itemView;
    }

    /**
     * Partial rebind for payload updates: only the parts named by keys in the payload are
     * refreshed, unknown keys are skipped, and file state is left as it is. The message and
     * position are still replaced, so later clicks and callbacks act on the current item.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage item, int pos, Bundle payload) {
        bindedObject = item;
        bindedPosition = pos;
        for (String key : payload.keySet()) {
            switch (key) {
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;
                case "KEY_UPDATE_STATUS":
                    ChatUtils.processStatus(item, iv_message_status);
                    break;
                case "KEY_UPDATE_IS_SELECTED":
                    // Passes the boolean stored under the same key that selected this case.
                    ChatUtils.processSelected(view, payload.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(item, tv_message_time);
                    break;
            }

        }

    }

    /**
     * Full bind: sets the time, forward line, status, file name and size, then works out the
     * transfer state. If a local copy is found, the size text is later replaced by the duration.
     */
    public void bind(BiMessage message, int pos) {
        bindedObject = message;
        bindedPosition = pos;

        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processStatus(message, iv_message_status);
        tv_message_text.setText(message.getFileInfo().getFilename());

        tv_file_size.setText(StringUtils.getFileSize(message.getFileInfo().getSize()));

        processFileInfo();

    }

    /**
     * A plain tap toggles selection only while at least one message is already selected. Otherwise
     * the tap does nothing here.
     */
    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    /**
     * A long press always toggles selection of this row and returns true so the press is consumed.
     */
    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    @SuppressLint("CheckResult")
    public void processFileInfo() {
        BiMessage item = bindedObject;
        final FileInfo fileInfo = item.getFileInfo();
        // Taken before the null check, so even a message without file info invalidates callbacks
        // left over from an earlier bind.
        int bindId = ++fileBindId;
        if (fileInfo == null)
            return;

        // Resets to the idle layout first, because a recycled holder may still show the progress
        // view from its previous message.
        rl_progress.setVisibility(View.GONE);
        iv_message_download.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);

        // Upload branch: the running upload is looked up by client message id and its current
        // percent is shown at once. Tapping the progress ring cancels it.
        if (socket.isUploading(item.getClientMessageId())) {
            iv_message_download.setVisibility(View.GONE);
            rl_progress.setVisibility(View.VISIBLE);

            UploadFileToSocket uploadFile = socket.getUploadFile(item.getClientMessageId());
            cpb.setProgress(uploadFile.getProgressPercent());
            cpb.setOnClickListener(v -> uploadFile.cancel());
            // After a sent result the row is redrawn, and then the row at the bound position is
            // removed.
            uploadFile.setOnProgressUpdateListener(new UploadFileToSocket.OnProgressUpdateListener() {
                @Override
                public void update(float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onSuccessUpload(boolean sended) {
                    if (sended)
                        adapter.notifyItemChanged(bindedPosition);
                    adapter.removeItem(bindedPosition);
                }
            });

        } else if (socket.isDownloading(fileInfo.getId())) {
            // Download branch: a download for this file id is already registered with the socket.
            // The ring shows its progress and this holder's listener is attached to it rather than
            // starting a second download.
            rl_progress.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.GONE);
            DownloadFileFromChat downloadFile = socket.getDownloadFile(fileInfo.getId());
            cpb.setProgress(downloadFile.getProgress());

            downloadFile.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {

                @Override
                public void onProgressChanged(Float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onComplete(Boolean success) {
                    // The registry entry is dropped first, so the rebind on success falls through
                    // to the local-file branch instead of this one. A failed download returns to
                    // the download button.
                    socket.removeDownloadFile(fileInfo.getId());
                    if (success) {
                        adapter.notifyItemChanged(bindedPosition);
                    } else {
                        prepareToDownload();
                    }
                }

            });
            cpb.setOnClickListener(v -> downloadFile.cancel());

        } else {
            // Local file is stored under the file id plus the original extension
            String fileName = fileInfo.getId();
            // The extension is the text after the last dot: for id abc and filename voice.m4a, the
            // file name becomes abc.m4a. A name with no dot splits into one segment, so the whole
            // name becomes the extension (note gives abc.note).
            if (fileInfo.getFilename().split("\\.").length > 0)
                fileName += "." + fileInfo.getFilename().split("\\.")[fileInfo.getFilename().split("\\.").length - 1];

            String filePath = "";
            // Picks the directory by direction: 0 maps to the incoming folder and 1 to the
            // outgoing folder on external storage.
            switch (item.getInOutType()) {
                case 0: {
                    filePath = Environment.getExternalStorageDirectory() + "/BIChat/Incoming/";
                    break;
                }

                case 1: {
                    filePath = Environment.getExternalStorageDirectory() + "/BIChat/Outgoing/";
                    break;
                }
            }

            File file = new File(filePath + fileName);
            // The existence check runs on the IO scheduler and its result is handled on the main
            // thread. The bindId guard drops the result if the holder was rebound meanwhile.
            Observable.fromCallable(file::exists)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isExist -> {
                        if (bindId != fileBindId)
                            return;
                        if (isExist) {
                            processFileShow(file);
                        } else {
                            // An incoming file missing locally goes straight to the download flow.
                            // For an outgoing file, the local path stored in the database for this
                            // client message id is checked next.
                            if (item.getInOutType().equals(0)) {
                                new Handler(Looper.getMainLooper()).post(VHOutAudio.this::prepareToDownload);
                            } else {
                                AppDatabase.getInMemoryDatabase(iv_message_download.getContext()).biFileSendDao()
                                        .getFileSended(item.getClientMessageId())
                                        .subscribe(fileSend -> {
                                            File file1 = new File(fileSend.getLocalPath());
                                            // Posted to the main looper because this database
                                            // result is not observed on any scheduler here. The
                                            // bindId guard is repeated because this result arrives
                                            // even later.
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                if (bindId != fileBindId) return;
                                                if (file1.exists()) processFileShow(file1);
                                                else prepareToDownload();
                                            });
                                        }, throwable -> {
                                            // A lookup error, such as no stored record, falls back
                                            // to offering a download.
                                            Timber.e("NOT IN DB");
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                if (bindId == fileBindId) prepareToDownload();
                                            });
                                        });
                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Idle state for a file that is not on the device. Messages of type 1 skip the button and
     * start downloading at once; all others show the download icon and wait for a tap.
     */
    private void prepareToDownload() {
        if (bindedObject.getType() != 1) {
            rl_progress.setVisibility(View.GONE);
            tv_message_text.setVisibility(View.VISIBLE);
            tv_file_size.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.VISIBLE);
            iv_message_download.setImageResource(R.drawable.ic_chat_download);
            iv_message_download.setBackgroundResource(R.drawable.background_round_download);
            iv_message_download.setOnClickListener(view -> startDownload());
        } else {
            startDownload();
        }
    }

    @SuppressLint("CheckResult")
    private void startDownload() {
        iv_message_download.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        DownloadFileFromChat downloadFile = new DownloadFileFromChat(bindedObject);
        String fileId = bindedObject.getFileInfo().getId();
        downloadFile.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {

            @Override
            public void onProgressChanged(Float progress) {
                cpb.setProgress(progress);
            }

            @Override
            public void onComplete(Boolean success) {
                // On success the row is rebound and, with the entry gone, finds the saved file. On
                // failure the download button comes back.
                socket.removeDownloadFile(fileId);
                if (success) {
                    adapter.notifyItemChanged(bindedPosition);
                } else {
                    prepareToDownload();
                }
            }

        });
        socket.addDownloadFile(bindedObject.getFileInfo().getId(), downloadFile);
        cpb.setOnClickListener(v -> downloadFile.cancel());

        downloadFile.execute();
    }

    /**
     * Shows the play icon, replaces the size text with the track duration, and makes a tap open
     * the file in an external app.
     */
    private void processFileShow(File file) {
        iv_message_download.setVisibility(View.VISIBLE);
        iv_message_download.setImageResource(R.drawable.ic_action_voice_search);
        tv_file_size.setVisibility(View.VISIBLE);
        tv_message_text.setVisibility(View.VISIBLE);


        // Reading metadata can block, so it runs on a separate thread and only the finished text
        // is posted to the main thread. Any failure, such as a missing duration making
        // Integer.valueOf throw, is printed and the size text stays.
        new Thread(() -> {
            MediaMetadataRetriever mmr = null;
            try {
                mmr = new MediaMetadataRetriever();
                mmr.setDataSource(file.getAbsolutePath());
                int millSecond = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // Formats minutes and the leftover seconds: 125000 ms gives 2 minutes and 125 -
                // 120 = 5 seconds, so the text is 02:05.
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millSecond),
                        TimeUnit.MILLISECONDS.toSeconds(millSecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millSecond))
                );
                new Handler(Looper.getMainLooper()).post(() -> tv_file_size.setText(hms));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The retriever is released in every case, so its native resources are freed even
                // after a failure.
                if (mmr != null) {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        }).start();

        iv_message_download.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The file is shared as a content URI from the app's FileProvider with a read grant,
            // so the chosen app can open it without access to the raw path.
            Uri photoURI = FileProvider.getUriForFile(view.getContext(), "bi.bigroup.life.fileprovider", file);
            intent.setData(photoURI);
            Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
            view.getContext().startActivity(chooser);
        });
    }
}
