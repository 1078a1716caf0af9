/*
 * Binds one outgoing file message to its row. The full bind fills the time, forward line, status,
 * file name and size, then processFileInfo checks three states in order. First it looks for an
 * upload in progress, keyed by client message id, then a download in progress, keyed by file id.
 * If neither is running, the file is looked up on disk and, when found, drawn as a preview. Each
 * processFileInfo call first resets the row to its plain layout, because processFileShow moves the
 * time label onto the preview, and bumps fileBindId so late async replies for an older bind are
 * dropped.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import bi.bigroup.life.utils.GalleryInit;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.mzelzoghbi.zgallery.entities.ZColor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Holder for an outgoing image message with its delivery status. While the file uploads, a progress
 * ring that cancels on tap; then, as for incoming files, a preview once the file is on disk or a
 * download button.
 */
public class VHOutImage extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_message_text) public TextView tv_message_text;
    @BindView(R.id.tv_file_size) public TextView tv_file_size;
    @BindView(R.id.tv_message_time) public TextView tv_message_time;
    @BindView(R.id.iv_message_status) public ImageView iv_message_status;
    @BindView(R.id.cpb) public CircularProgressBar cpb;
    @BindView(R.id.rl_progress) public RelativeLayout rl_progress;
    @BindView(R.id.iv_message_download) public ImageView iv_message_download;
    @BindView(R.id.ll_status) public LinearLayout ll_status;
    /**
     * Preview of the image or the video thumbnail; hidden until processFileShow finds a file of
     * type 1 or 3.
     */
    @BindView(R.id.iv_image_out) public ImageView iv_image_out;
    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;

    public MessagesAdapter adapter;
    /**
     * Message of the latest bind; listeners read it and bindedPosition when they fire, not when
     * they were set.
     */
    public BiMessage bindedObject;
    public int bindedPosition;

    /**
     * Shared singleton holding uploads by client message id and downloads by file id.
     */
    BiChatSocket socket = BiChatSocket.INSTANCE;
    View view;
    /**
     * Counts processFileInfo calls, and async disk and database replies compare the value they
     * captured with it. A holder bound to message A takes 1, then takes 2 when rebound to B, so
     * A's late answer carrying 1 is ignored.
     */
    private int fileBindId;

    public VHOutImage(View view, MessagesAdapter adapter) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        this.view = view;
    }

    /**
     * Partial rebind from payload keys: each known key refreshes one part, such as the delivery
     * status, and the file area keeps its current state.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position, Bundle payload) {
        bindedObject = message;
        bindedPosition = position;
        for (String key : payload.keySet()) {
            switch (key) {
                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, payload.getBoolean("KEY_UPDATE_IS_SELECTED"));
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
     * Full rebind; the status icon is set here as well as by the KEY_UPDATE_STATUS payload.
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

    /**
     * A plain tap only toggles selection while some message is already selected.
     */
    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    /**
     * A long press on the preview also selects, since a plain tap there opens the image or video
     * instead.
     */
    @OnLongClick({R.id.ll_row, R.id.iv_image_out, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    @SuppressLint("CheckResult")
    public void processFileInfo() {
        BiMessage message = bindedObject;
        // Bumped before the null check, so pending replies from the previous message are cancelled
        // even when this one has no file.
        int bindId = ++fileBindId;
        FileInfo fileInfo = message.getFileInfo();
        if (fileInfo == null) return;

        // Back to the plain layout: no preview, text and size visible, and the time label without
        // the overlay style, since the recycled holder may have shown a preview.
        rl_progress.setVisibility(View.GONE);
        iv_message_download.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);
        tv_message_text.setVisibility(View.VISIBLE);
        iv_image_out.setVisibility(View.GONE);
        setTimeDefaultMargins(ll_status, tv_message_time);

        // Uploads are checked first and are looked up by client message id, while downloads below
        // use the file id.
        if (socket.isUploading(message.getClientMessageId())) {
            iv_message_download.setVisibility(View.GONE);
            rl_progress.setVisibility(View.VISIBLE);
            UploadFileToSocket uploadFile = socket.getUploadFile(message.getClientMessageId());
            cpb.setProgress(uploadFile.getProgressPercent());
            // Tapping the progress ring cancels the upload.
            cpb.setOnClickListener(v -> uploadFile.cancel());
            uploadFile.setOnProgressUpdateListener(new UploadFileToSocket.OnProgressUpdateListener() {
                @Override
                public void update(float progress) {
                    cpb.setProgress(progress);
                }

                // bindedPosition is read when the upload ends, not when the listener was set.
                @Override
                public void onSuccessUpload(boolean sended) {
                    if (sended)
                        adapter.notifyItemChanged(bindedPosition);
                    adapter.removeItem(bindedPosition);
                }
            });
        } else if (socket.isDownloading(fileInfo.getId())) {
            rl_progress.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.GONE);
            // Reattaches to the download already kept by the socket, taking over its progress and
            // its cancel tap.
            DownloadFileFromChat file = socket.getDownloadFile(fileInfo.getId());
            cpb.setProgress(file.getProgress());
            file.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
                @Override
                public void onProgressChanged(Float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onComplete(Boolean success) {
                    // Dropped from the socket registry on any outcome; on failure the download
                    // button returns.
                    socket.removeDownloadFile(fileInfo.getId());
                    if (success) adapter.notifyItemChanged(bindedPosition);
                    else showDownloadButton();
                }
            });
            cpb.setOnClickListener(v -> file.cancel());
        } else {
            String filename = fileInfo.getId();
            // The local name is the file id plus the last dot-separated piece of the original
            // name: id f1 with clip.v2.jpg gives f1.jpg.
            if (fileInfo.getFilename().split("\\.").length > 0)
                filename = filename + "." + fileInfo.getFilename().split("\\.")[fileInfo.getFilename().split("\\.").length - 1];
            String path = "";
            // 0 selects the incoming folder and 1 the outgoing one; other values leave no folder
            // prefix.
            switch (message.getInOutType()){
                case 0:
                    path = Environment.getExternalStorageDirectory() + "/BIChat/Incoming/";
                    break;
                case 1:
                    path = Environment.getExternalStorageDirectory() + "/BIChat/Outgoing/";
                    break;
            }
            File file = new File(path + filename);
            // The disk check runs on the IO scheduler, and the answer is handled on the main
            // thread.
            Observable.fromCallable(file::exists)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // The answer is dropped if processFileInfo ran again in the meantime.
                        if (bindId != fileBindId) return;
                        if (result){
                            processFileShow(file);
                        }else {
                            // A missing incoming file goes to the download path. An outgoing file
                            // is first sought at the local path saved when it was sent, found by
                            // client message id.
                            if (message.getInOutType().equals(0))
                                new Handler(Looper.getMainLooper()).post(this::prepareToDownload);
                            else {
                                AppDatabase.getInMemoryDatabase(iv_message_download.getContext())
                                        .biFileSendDao()
                                        .getFileSended(message.getClientMessageId())
                                        .subscribe(biFileSend -> {
                                            File localFile = new File(biFileSend.getLocalPath());
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                // Checked again because the database answer arrives
                                                // after the disk check, and the holder may have been
                                                // rebound in between.
                                                if (bindId != fileBindId) return;
                                                if (localFile.exists()) processFileShow(localFile);
                                                else prepareToDownload();
                                            });
                                        }, throwable -> {
                                            Timber.e("NOT IN DB");
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                // Lookup errors, such as no saved record, fall back
                                                // to the download path, but only for the same bind.
                                                if (bindId == fileBindId) prepareToDownload();
                                            });
                                        });

                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Images download by themselves; other types show a button and wait for a tap.
     */
    private void prepareToDownload() {
        // type 1 is an image message
        if (bindedObject.getType() != 1) showDownloadButton();
        else startDownload();
    }

    /**
     * Shows the download button, which starts a download on tap.
     */
    private void showDownloadButton() {
        // Hides the progress ring too, since this also runs after a failed download.
        rl_progress.setVisibility(View.GONE);
        tv_message_text.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);

        iv_message_download.setVisibility(View.VISIBLE);
        iv_message_download.setImageResource(R.drawable.ic_chat_download);
        iv_message_download.setBackgroundResource(R.drawable.background_round_download);

        // Each tap starts a fresh download through startDownload.
        iv_message_download.setOnClickListener(v -> startDownload());
    }

    /**
     * Creates a download for the current message and registers it in the socket under its file id
     * before execute, so a bind during the download reattaches to it instead of starting another.
     * fileId is captured so that completion clears the right entry even after a rebind.
     */
    @SuppressLint("CheckResult")
    private void startDownload() {
        iv_message_download.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        DownloadFileFromChat downloadFileFromChat = new DownloadFileFromChat(bindedObject);
        String fileId = bindedObject.getFileInfo().getId();
        downloadFileFromChat.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
            @Override
            public void onProgressChanged(Float progress) {
                cpb.setProgress(progress);
            }

            @Override
            public void onComplete(Boolean success) {
                socket.removeDownloadFile(fileId);
                // bindedPosition is read at completion, so the refresh targets the holder's
                // current position.
                if (success) adapter.notifyItemChanged(bindedPosition);
                else showDownloadButton();
            }
        });
        socket.addDownloadFile(bindedObject.getFileInfo().getId(), downloadFileFromChat);
        cpb.setOnClickListener(v -> downloadFileFromChat.cancel());
        downloadFileFromChat.execute();
    }

    /**
     * Hides the text, size, download icon and preview, then shows a preview only for type 1 and
     * type 3; any other type leaves all four hidden.
     */
    private void processFileShow(File localFile) {
        tv_file_size.setVisibility(View.GONE);
        tv_message_text.setVisibility(View.GONE);
        iv_message_download.setVisibility(View.GONE);
        iv_image_out.setVisibility(View.GONE);
        switch (bindedObject.getType()) {
            // image
            case 1:
                // The time label is restyled to sit on top of the preview.
                setTimeImageMargins(ll_status, tv_message_time);
                iv_image_out.setVisibility(View.VISIBLE);
                PicassoUtils.showChatMessageImage(iv_image_out, localFile);
                iv_image_out.setOnClickListener(v -> {
                    ArrayList<String> imagesZoom = new ArrayList<>();
                    imagesZoom.add(localFile.getAbsolutePath());
                    // The zoom gallery opens with this one file at index 0, titled with the
                    // message text read at tap time.
                    GalleryInit.with(iv_image_out.getContext(), imagesZoom)
                            .setToolbarTitleColor(ZColor.WHITE)
                            .setToolbarColorResId(R.color.colorPrimary)
                            .setSelectedImgPosition(0)
                            .setTitle(bindedObject.getText())
                            .show();
                });
                break;
            // video
            case 3:
                setTimeImageMargins(ll_status, tv_message_time);
                iv_image_out.setVisibility(View.VISIBLE);
                PicassoUtils.showChatVideoThumbImage(iv_image_out, localFile);
                iv_image_out.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A content URI from FileProvider with a read grant lets the chosen player
                    // open the file; the authority must match a provider declared for the app.
                    Uri uri = FileProvider.getUriForFile(v.getContext(), "bi.bigroup.life.fileprovider", localFile);
                    intent.setData(uri);
                    intent = Intent.createChooser(intent, "Choose an application to open with:");
                    v.getContext().startActivity(intent);
                });
                break;
        }
    }

    /**
     * Overlay style for the time on a preview: white text on a background drawable, 4 dp side and
     * 2 dp top and bottom padding, and margins of 3 dp left, 6 dp right and 4 dp bottom. Pixel
     * values are cut to int, dropping fractions. New WRAP_CONTENT params replace the old ones on
     * each call.
     */
    private static void setTimeImageMargins(LinearLayout ll_status, TextView tv) {
        Context context = ll_status.getContext();
        tv.setTextColor(context.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_status.setBackground(ll_status.getResources().getDrawable(R.drawable.message_time_background));
        ll_status.setPadding(
                (int) ContextUtils.dp2px(context, 4),
                (int) ContextUtils.dp2px(context, 2),
                (int) ContextUtils.dp2px(context, 4),
                (int) ContextUtils.dp2px(context, 2));
        params.setMargins(
                (int) ContextUtils.dp2px(context, 3),
                0,
                (int) ContextUtils.dp2px(context, 6),
                (int) ContextUtils.dp2px(context, 4));
        ll_status.setLayoutParams(params);
    }

    /**
     * Plain style that undoes setTimeImageMargins: the time color, a transparent background, no
     * padding, and the same margins except 2 dp at the bottom instead of 4. Fresh params are
     * installed each time, so nothing from the overlay style is left behind.
     */
    private static void setTimeDefaultMargins(LinearLayout ll_status, TextView tv) {
        Context context = ll_status.getContext();
        tv.setTextColor(context.getResources().getColor(R.color.time_message_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_status.setBackgroundColor(ll_status.getResources().getColor(R.color.transparent));
        ll_status.setPadding(
                0, 0, 0, 0);
        params.setMargins(
                (int) ContextUtils.dp2px(context, 3),
                0,
                (int) ContextUtils.dp2px(context, 6),
                (int) ContextUtils.dp2px(context, 2));
        ll_status.setLayoutParams(params);
    }
}
