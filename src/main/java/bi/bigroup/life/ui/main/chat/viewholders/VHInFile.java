/*
 * Shows an incoming file message and manages its local copy: finding it, downloading it with
 * progress and opening it. The full bind fills in the name and size, then calls processFileInfo.
 * That method either reattaches to a running download held in the shared socket registry, or
 * checks the disk off the main thread and then calls processFileShow or prepareToDownload.
 * startDownload registers each new download in that registry so later binds of the same file can
 * find it. The fileBindId counter lets asynchronous results notice that the holder was rebound and
 * drop themselves.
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

import timber.log.Timber;

public class VHInFile extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_message_text)
    public TextView tv_message_text;
    @BindView(R.id.tv_message_time)
    public TextView tv_message_time;
    @BindView(R.id.ll_row_message)
    RelativeLayout cl_row_message;
    @BindView(R.id.tv_message_name_sender)
    public TextView tv_message_name_sender;
    @BindView(R.id.img_avatar)
    public ImageView img_avatar;
    @BindView(R.id.cpb)
    public CircularProgressBar cpb;
    @BindView(R.id.rl_progress)
    public RelativeLayout rl_progress;
    @BindView(R.id.iv_message_download)
    public ImageView iv_message_download;
    @BindView(R.id.tv_file_size)
    public TextView tv_file_size;
    @BindView(R.id.text_ll)
    LinearLayout ll_text;
    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;

    public BiMessage bindedObject;
    public int bindedPosition;
    /**
     * Bind generation counter. processFileInfo increments it, and callbacks compare the value they
     * captured with the current one before touching views. For example, a disk check started as
     * bind 3 that finishes after a rebind made it 4 is ignored.
     */
    private int fileBindId;
    public MessagesAdapter adapter;
    View view;
    /**
     * Process-wide registry of running downloads keyed by file id. It outlives this holder, which
     * lets a rebound row pick up a download already in progress.
     */
    BiChatSocket socket = BiChatSocket.INSTANCE;

    public VHInFile(View view, MessagesAdapter adapter) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        this.view = view;
    }

    /**
     * Payload rebind that updates only the parts named by the keys and leaves the file and
     * download views as they are.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage bindedObject, int bindedPosition, Bundle b) {
        this.bindedObject = bindedObject;
        this.bindedPosition = bindedPosition;
        for (String key : b.keySet()) {
            switch (key) {
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(bindedObject, tv_message_time);
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;

                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, b.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
            }
        }
    }

    public void bind(BiMessage bindedObject, int bindedPosition) {
        this.bindedObject = bindedObject;
        this.bindedPosition = bindedPosition;
        ChatUtils.processTime(bindedObject, tv_message_time);
        ChatUtils.processForward(bindedObject, tv_message_forward_info);
        ChatUtils.processNameAvatar(bindedObject, tv_message_name_sender, img_avatar);
        // Name and size are set before processFileInfo, which then decides which of the icon and
        // progress views show.
        tv_message_text.setText(bindedObject.getFileInfo().getFilename());
        tv_file_size.setText(StringUtils.getFileSize(bindedObject.getFileInfo().getSize()));
        processFileInfo();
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
        BiMessage bindedObject = this.bindedObject;
        FileInfo fileInfo = bindedObject.getFileInfo();
        // Incremented before the null check, so even a bind without file info makes callbacks from
        // the previous bind stale.
        int bindId = ++fileBindId;
        if (fileInfo == null) {
            return;
        }
        // Default state with the icon and size shown and the progress ring hidden; the branches
        // below adjust it.
        rl_progress.setVisibility(View.GONE);
        iv_message_download.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);

        String idName = fileInfo.getId();
        int position = bindedPosition;

        // A download for this file id is already running, possibly started while another holder
        // showed it. The code shows its current progress, replaces its listener with one tied to
        // this bind, and returns without checking the disk.
        if (socket.isDownloading(fileInfo.getId())) {
            rl_progress.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.GONE);
            DownloadFileFromChat chat = socket.getDownloadFile(fileInfo.getId());
            cpb.setProgress(chat.getProgress());
            chat.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
                @Override
                public void onProgressChanged(Float progress) {
                    cpb.setProgress(progress);
                }

                @Override
                public void onComplete(Boolean isSuccess) {
                    // The registry entry is removed either way. On success the adapter is asked to
                    // refresh the item. On failure the download button comes back only if this
                    // holder still shows the same bind.
                    socket.removeDownloadFile(fileInfo.getId());
                    if (isSuccess)
                        adapter.notifyItemChanged(position);
                    else if (bindId == fileBindId)
                        prepareToDownload();
                }
            });
            cpb.setOnClickListener(view -> {
                chat.cancel();
            });
            return;
        }

        // The local name is the file id plus the last dot-separated part of the filename. For
        // example, id "ab12" with "report.v2.pdf" gives "ab12.pdf", and a name with no dot such as
        // "notes" gives "ab12.notes".
        if (fileInfo.getFilename().split("\\.").length > 0)
            idName += "." + fileInfo.getFilename().split("\\.")[fileInfo.getFilename().split("\\.").length - 1];

        String path="";

        // 0 = incoming, 1 = outgoing
        switch (bindedObject.getInOutType()) {
            case 0:
                path = Environment.getExternalStorageDirectory() + "/BIChat/Incoming/";
                break;
            case 1:
                path = Environment.getExternalStorageDirectory() + "/BIChat/Outgoing/";
        }
        File file = new File(path + idName);

        // exists() runs on an IO thread and its result is delivered on the main thread. A result
        // from a stale bind is dropped.
        Observable.fromCallable(file::exists).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (bindId != fileBindId) return;
            if (aBoolean) {
                processFileShow(file);
            } else {

                if (bindedObject.getInOutType().equals(0)) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (bindId == fileBindId) prepareToDownload();
                    });
                } else {
                    // Outgoing files may be elsewhere. The in-memory database maps the message's
                    // client id to the local path recorded when it was sent. This callback's
                    // thread is not set here, so the existence check runs inside it and the view
                    // changes are posted to the main looper behind the bind check.
                    AppDatabase.getInMemoryDatabase(iv_message_download.getContext()).biFileSendDao().getFileSended(bindedObject.getClientMessageId()).subscribe(file1 -> {
                        File file2 = new File(file1.getLocalPath());
                        boolean exists = file2.exists();
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (bindId != fileBindId) return;
                            if (exists) processFileShow(file2);
                            else prepareToDownload();
                        });
                    }, throwable -> {
                        Timber.e("NOT IN DB");
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (bindId == fileBindId) prepareToDownload();
                        });
                    });
                }

            }
        }, Throwable::printStackTrace);

    }

    private void prepareToDownload() {
        // Type 1 messages start downloading at once. Any other type shows the download button and
        // waits for a tap.
        if (bindedObject.getType() != 1) {

            rl_progress.setVisibility(View.GONE);
            tv_message_text.setVisibility(View.VISIBLE);
            tv_file_size.setVisibility(View.VISIBLE);
            iv_message_download.setVisibility(View.VISIBLE);
            iv_message_download.setImageResource(R.drawable.ic_chat_download);
            iv_message_download.setBackgroundResource(R.drawable.background_round_download);
            iv_message_download.setOnClickListener(view -> {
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
        DownloadFileFromChat chat = new DownloadFileFromChat(bindedObject);
        BiMessage message = bindedObject;
        int position = bindedPosition;
        // The message, position and bind generation are captured so the callbacks refer to the
        // state at start, even after the holder is rebound.
        int bindId = fileBindId;
        chat.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
            @Override
            public void onProgressChanged(Float progress) {
                cpb.setProgress(progress);
            }

            @Override
            public void onComplete(Boolean isSuccess) {
                // Removing the entry lets the next processFileInfo check the disk instead of
                // reattaching to a finished download.
                socket.removeDownloadFile(message.getFileInfo().getId());
                if (isSuccess)
                    adapter.notifyItemChanged(position);
                else if (bindId == fileBindId)
                    prepareToDownload();
            }
        });
        // Registered before execute so that a rebind during the download finds it through
        // isDownloading. A tap on the progress ring cancels it.
        socket.addDownloadFile(bindedObject.getFileInfo().getId(), chat);
        cpb.setOnClickListener(view1 -> {
            chat.cancel();
        });
        chat.execute();


    }

    /**
     * Leaves the progress ring untouched. processFileInfo, the only caller shown, has already
     * hidden it.
     */
    private void processFileShow(File file) {
        tv_message_text.setVisibility(View.VISIBLE);
        tv_file_size.setVisibility(View.VISIBLE);
        iv_message_download.setVisibility(View.VISIBLE);
        iv_message_download.setImageResource(R.drawable.ic_file);
        iv_message_download.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest, and getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths. The flag
            // grants the chosen viewer read access to the content URI.
            Uri fileUri = FileProvider.getUriForFile(view1.getContext(), "bi.bigroup.life.fileprovider", file);
            intent.setData(fileUri);

            Intent openInChooser = Intent.createChooser(intent, "Choose an application to open with:");
            view1.getContext().startActivity(openInChooser);


        });
    }


}
