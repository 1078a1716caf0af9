/*
 * Renders an outgoing video message row in the chat list and keeps its file area in step with the
 * file's state. bind(message, position) fills time, forward info, status, file name and size, then
 * processFileInfo picks one of four looks: upload progress, download progress, a thumbnail that
 * opens the file, or a download button. bind with a payload Bundle refreshes only the parts named
 * by its keys. Each processFileInfo call bumps fileBindId, so late disk and database results from
 * an earlier binding are dropped. Downloads started here are registered in the shared socket
 * singleton and removed when they complete.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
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
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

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

/**
 * Holder for an outgoing video message with its delivery status. While the file uploads, a progress
 * ring that cancels on tap; then, as for incoming files, a preview once the file is on disk or a
 * download button.
 */
public class VHOutVideo extends RecyclerView.ViewHolder {
    /**
     * Last bound message and position. Click handlers and the upload and download callbacks read
     * these fields when they fire, not when they were created, so they act on the holder's current
     * binding.
     */
    public BiMessage bindedObject;
    public int bindedPosition;
    /**
     * Generation counter for processFileInfo. Each call takes the next value, and async results
     * are ignored once it has moved on: a row rebound from call 3 to call 4 drops the disk check
     * started by call 3.
     */
    private int fileBindId;

    @BindView(R.id.tv_message_text) public TextView tv_message_text;
    @BindView(R.id.tv_message_time) public TextView tv_message_time;
    @BindView(R.id.iv_message_status) public ImageView iv_message_status;

    @BindView(R.id.cpb) public CircularProgressBar cpb;
    @BindView(R.id.rl_progress) public RelativeLayout rl_progress;
    @BindView(R.id.iv_message_download) public ImageView iv_message_download;
    @BindView(R.id.tv_file_size) public TextView tv_file_size;
    @BindView(R.id.iv_image_out) public ImageView iv_image_out;
    @BindView(R.id.ll_status) public LinearLayout ll_status;
    @BindView(R.id.tv_message_forward_info) TextView tv_message_forward_info;
    @BindView(R.id.card_view) CardView card_view;
    public MessagesAdapter adapter;
    /**
     * Singleton that keeps running uploads and downloads, so they are not tied to any one holder.
     */
    BiChatSocket socket = BiChatSocket.INSTANCE;
    View view;

    public VHOutVideo(View v, MessagesAdapter adapter) {
        super(v);
        this.adapter = adapter;
        ButterKnife.bind(this, v);
        view = v;
    }

    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position, Bundle payloads) {
        bindedObject = message;
        bindedPosition = position;
        Set<String> keys = payloads.keySet();
        for (String key : keys) {
            switch (key) {
                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, payloads.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                case "KEY_UPDATE_STATUS":
                    ChatUtils.processStatus(message, iv_message_status);
                    break;
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(message, tv_message_time);
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;
            }
        }
    }

    /**
     * Full bind. bindedObject must be set before processFileInfo runs, because that method reads
     * the message from the field and not from a parameter.
     */
    public void bind(BiMessage message, int position) {
        bindedObject = message;
        bindedPosition = position;
        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processStatus(message, iv_message_status);
        tv_message_text.setText(message.getFileInfo().getFilename());
        tv_file_size.setText(StringUtils.getFileSize(message.getFileInfo().getSize()));
        processFileInfo();
    }


    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        // A plain tap only toggles selection while at least one message is already selected;
        // otherwise it does nothing.
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    @OnLongClick({R.id.ll_row, R.id.message_item, R.id.iv_image_out})
    boolean onRowLongClick() {
        // Returning true consumes the long press, so the plain click handler does not also fire
        // for it.
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    @SuppressLint("CheckResult")
    public void processFileInfo() {

        BiMessage message = bindedObject;
        FileInfo fileInfo = message.getFileInfo();
        if ( fileInfo == null) {
            return;
        }
        // Claims a new generation before any async work starts, so that every later callback can
        // compare against it.
        int bindId = ++fileBindId;

        //reset row items
        rl_progress.setVisibility(View.GONE);
        tv_message_text.setVisibility(View.VISIBLE);
        // Restores the plain time style in case this recycled holder last showed a thumbnail with
        // the overlaid time.
        setTimeDefaultMargins(ll_status, tv_message_time);
        iv_message_download.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);
        iv_image_out.setVisibility(View.GONE);
        card_view.setVisibility(View.GONE);

        // A running upload (by client message id) or download (by file id) is kept in the socket,
        // so it outlives this binding. A rebound holder attaches its own listener and resumes
        // showing the current progress.
        if (socket.isUploading(message.getClientMessageId())) {
            iv_message_download.setVisibility(View.GONE);
            rl_progress.setVisibility(View.VISIBLE);
            UploadFileToSocket uploadFile = socket.getUploadFile(message.getClientMessageId());
            // Shows the current progress at once instead of waiting for the next update.
            cpb.setProgress(uploadFile.getProgressPercent());
            // Tapping the progress ring cancels the upload.
            cpb.setOnClickListener(v -> uploadFile.cancel());
            uploadFile.setOnProgressUpdateListener(new UploadFileToSocket.OnProgressUpdateListener() {
                @Override
                public void update(float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onSuccessUpload(boolean sended) {
                    // When sended is true the row is first marked changed;
                    // removeItem(bindedPosition) then runs for both outcomes.
                    if (sended)
                        adapter.notifyItemChanged(bindedPosition);
                    adapter.removeItem(bindedPosition);
                }
            });
            return;
        } else if (socket.isDownloading(fileInfo.getId())) {
            rl_progress.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.GONE);
            DownloadFileFromChat d = socket.getDownloadFile(fileInfo.getId());

            // Starts the ring at the download's current progress so a rebound row does not flash
            // back to zero.
            cpb.setProgress(d.getProgress());
            d.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
                @Override
                public void onProgressChanged(Float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onComplete(Boolean success) {
                    // The file id is the one this download started with; bindedPosition is read
                    // when the download finishes. On success the row is redrawn, so
                    // processFileInfo runs again and finds the file.
                    socket.removeDownloadFile(fileInfo.getId());
                    if (success) {
                        adapter.notifyItemChanged(bindedPosition);
                    } else {
                        prepareToDownload();
                    }
                }
            });
            // Tapping the ring cancels the running download.
            cpb.setOnClickListener(view1 -> {
                d.cancel();
            });
            return;
        }

        // The local name is the file id plus the last dot-separated part of the original name: id
        // "abc" and "clip.final.mp4" give "abc.mp4". A name with no dot is used whole as the
        // extension, so "clip" gives "abc.clip".
        String fileNameToLoad = fileInfo.getId();
        if (fileInfo.getFilename().split("\\.").length > 0) {
            String extention = fileInfo.getFilename().split("\\.")[fileInfo.getFilename().split("\\.").length - 1];
            fileNameToLoad = fileNameToLoad + "." + extention;
        }

        String filePath = "";
        VHOutVideo vh = this;
        // The directory depends on inOutType: 0 is Incoming and 1 is Outgoing. Any other value
        // leaves the path without a directory.
        switch (message.getInOutType()) {
            case 0:
                filePath = Environment.getExternalStorageDirectory() + "/BIChat/Incoming/";
                break;
            case 1:
                filePath = Environment.getExternalStorageDirectory() + "/BIChat/Outgoing/";
                break;
        }
        File fileToShow = new File(filePath + fileNameToLoad);
        // The existence check runs on the io scheduler and its result returns on the main thread.
        // Errors only print a stack trace.
        Observable.fromCallable(fileToShow::exists).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(exists -> {
            // Drops the result if processFileInfo ran again in the meantime, so a recycled row
            // never shows another message's file.
            if (bindId != vh.fileBindId) {
                return;
            }
            if (exists) {
                vh.processFileShow(fileToShow);
            } else {

                // An incoming file that is not on disk only gets the download button.
                if (message.getInOutType().equals(0)) {
                    Handler threadHandler = new Handler(Looper.getMainLooper());
                    threadHandler.post(() -> {
                        vh.prepareToDownload();
                    });

                } else {

                    // An outgoing file missing from the usual folder is looked up by client
                    // message id to find the path it was sent from. Each outcome is posted to the
                    // main looper and rechecked against fileBindId, because the lookup can finish
                    // after a rebind.
                    AppDatabase db = AppDatabase.getInMemoryDatabase(vh.iv_message_download.getContext());
                    db.biFileSendDao().getFileSended(message.getClientMessageId()).subscribe(biFileSend -> {
                        File loclaSendPath = new File(biFileSend.getLocalPath());
                        Handler threadHandler = new Handler(Looper.getMainLooper());

                        if (loclaSendPath.exists()) {
                            threadHandler.post(() -> {
                                if (bindId == vh.fileBindId) vh.processFileShow(loclaSendPath);
                            });
                        } else {
                            threadHandler.post(() -> {
                                if (bindId == vh.fileBindId) vh.prepareToDownload();
                            });
                        }
                    }, e -> {
                        // Any lookup error falls back to the download button.
                        Timber.e("NOT IN DB");
                        Handler threadHandler = new Handler(Looper.getMainLooper());
                        threadHandler.post(() -> {
                            if (bindId == vh.fileBindId) vh.prepareToDownload();
                        });
                    });
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Shows the download button with its icon and background, hides the progress ring, and makes a
     * tap start a download. It is also the failure path of both download listeners.
     */
    private void prepareToDownload() {
        rl_progress.setVisibility(View.GONE);
        tv_message_text.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);
        iv_message_download.setVisibility(View.VISIBLE);
        iv_message_download.setImageResource(R.drawable.ic_chat_download);
        iv_message_download.setBackgroundResource(R.drawable.background_round_download);
        iv_message_download.setOnClickListener(v -> {
            startDownload();
        });
    }

    @SuppressLint("CheckResult")
    private void startDownload() {
        iv_message_download.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        DownloadFileFromChat d = new DownloadFileFromChat(bindedObject);
        String fileId = bindedObject.getFileInfo().getId();
        d.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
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
        socket.addDownloadFile(bindedObject.getFileInfo().getId(), d);
        cpb.setOnClickListener(view1 -> {
            d.cancel();
        });
        d.execute();
    }

    /**
     * Switches the row to preview mode: the text, size and download button are hidden, the time is
     * laid over the image, and the video thumbnail is loaded from the file.
     */
    private void processFileShow(File file) {
        tv_file_size.setVisibility(View.GONE);
        tv_message_text.setVisibility(View.GONE);
        iv_message_download.setVisibility(View.GONE);
        iv_image_out.setVisibility(View.GONE);
        setTimeImageMargins(ll_status, tv_message_time);
        card_view.setVisibility(View.VISIBLE);
        iv_image_out.setVisibility(View.VISIBLE);
        PicassoUtils.showChatVideoThumbImage(iv_image_out, file);
        // A tap opens the file in another app through a content URI, with read permission granted
        // to the receiver.
        iv_image_out.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under its configured paths, or getUriForFile throws.
            intent.setData(FileProvider.getUriForFile(v.getContext(), "bi.bigroup.life.fileprovider", file));

            Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
            v.getContext().startActivity(chooser);
        });

    }

    /**
     * Time style for preview mode: white text on the message_time_background drawable, 4dp by 2dp
     * padding and a 4dp bottom margin. The new RelativeLayout params replace any layout rules
     * ll_status had before.
     */
    private static void setTimeImageMargins(LinearLayout ll, TextView tv) {
        Context c = ll.getContext();
        tv.setTextColor(c.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setBackground(ll.getResources().getDrawable(R.drawable.message_time_background));
        ll.setPadding((int) ContextUtils.dp2px(c, 4), (int) ContextUtils.dp2px(c, 2), (int) ContextUtils.dp2px(c, 4), (int) ContextUtils.dp2px(c, 2));
        p.setMargins((int) ContextUtils.dp2px(c, 3), 0, (int) ContextUtils.dp2px(c, 6), (int) ContextUtils.dp2px(c, 4));
        ll.setLayoutParams(p);
    }

    /**
     * Plain time style with RelativeLayout params (ll_status's parent), a transparent background,
     * no padding and a 2dp bottom margin.
     */
    private static void setTimeDefaultMargins(LinearLayout ll, TextView tv) {
        Context c = ll.getContext();
        tv.setTextColor(c.getResources().getColor(R.color.time_message_color));
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setBackgroundColor(ll.getResources().getColor(R.color.transparent));
        ll.setPadding(0, 0, 0, 0);
        p.setMargins((int) ContextUtils.dp2px(c, 3), 0, (int) ContextUtils.dp2px(c, 6), (int) ContextUtils.dp2px(c, 2));
        ll.setLayoutParams(p);
    }

}
