/*
 * Acts as the view side of ChatPresenter. User input (text, taps on the bars, picked files,
 * recordings, search queries) is passed to the presenter, and the presenter drives the screen back
 * through the ChatView methods at the end of the class. onCreate calls init, hands the
 * MessagesAdapter to the presenter and wires the listeners before initChat starts loading the
 * chat. onNewIntent reuses the same activity for another chat by clearing local state and the
 * presenter's chat, then calling initChat again. Local state is biChat and isGroup (set through
 * showCallIcon, setGroupStatus and setDogMembers), the camera and voice files of captures in
 * progress, and the found messages the arrows step through.
 */
package bi.bigroup.life.ui.main.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.main.chat.ChatPresenter;
import bi.bigroup.life.mvp.main.chat.ChatView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import in.myinnos.awesomeimagepicker.activities.AlbumSelectActivity;
import in.myinnos.awesomeimagepicker.models.Image;

/**
 * A chat's page: its messages, the send bar with the attach panel and the voice recorder, the
 * selection bar (reply, delete, edit, copy, forward) and the header with the status, options,
 * search and call. The intent's extras (KEY_CHAT_TYPE with KEY_CHAT_ID, chatContactID or
 * KEY_CHAT_NAME) pick the chat, as ChatPresenter.initChat reads them.
 */
public class ChatPageActivity extends BaseSwipeRefreshActivity implements ChatView {

    /**
     * Request codes for the pickers started with startActivityForResult; onActivityResult tells
     * their results apart by these codes. The two permission requests use
     * REQUEST_LOCATION_PERMISSION and that value plus one.
     */
    private static final int REQUEST_FILE = 3001;
    private static final int REQUEST_CONTACT = 3002;
    private static final int REQUEST_CAMERA = 3003;
    private static final int REQUEST_GALLERY = 2000;
    private static final int REQUEST_LOCATION_PERMISSION = 3005;
    /**
     * Bundle key under which the photo path survives a rebuild of the activity while the camera
     * app is open.
     */
    private static final String KEY_CAMERA_FILE = "camera_file";

    @InjectPresenter
    ChatPresenter mvpPresenter;

    EditText et_chat_enter_text;
    ImageView img_avatar;
    TextView tv_chat_name;
    TextView tv_is_online;
    TextView tv_selected_count;
    RecyclerView recycler_dog;
    ImageView ivSend;
    LinearLayout llRecorder;
    ImageView iv_chat_back;
    Chronometer timer_voice;
    LinearLayout page_container;
    RelativeLayout rl_find_result;
    TextView tv_find_count;
    TextView tv_find_position;
    ImageView iv_arrow_down;
    ImageView iv_arrow_up;
    LinearLayout ll_options;
    LinearLayout ll_search;
    LinearLayout ll_notifications;
    LinearLayout ll_call;
    ImageView iv_notifications;
    TextView tv_is_notifications;
    ImageView iv_message_reply;
    ImageView iv_message_delete;
    ImageView iv_message_edit;
    ImageView iv_message_copy;
    ImageView iv_selected_reset;
    ImageView iv_message_forward;
    LinearLayout ll_chat_info;
    ImageView iv_options;
    LinearLayout ll_row_reply;
    TextView tv_message_reply_name;
    TextView tv_message_reply_text;
    LinearLayout ll_row_send_toolbar;
    SearchView searchView;
    RelativeLayout toolbar_rl;
    LinearLayout chat_bottom_toolbar;
    LinearLayout chat_bottom_infobar;

    private MessagesAdapter messagesAdapter;
    private ChatDogAdapter dogAdapter;
    private BiChat biChat;
    private boolean isGroup;
    private File cameraFile;
    private File voiceFile;
    private MediaRecorder recorder;
    /**
     * Messages matched by the last search, replaced whole by setSearchedMessagesList;
     * foundPosition is the index of the one shown, kept inside this list by showFound.
     */
    private List<BiMessage> foundMessages = new ArrayList<>();
    private int foundPosition;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chat_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity was rebuilt while the camera app was open, cameraFile comes back from
        // the saved path, so the REQUEST_CAMERA result still finds the photo.
        String cameraPath = savedInstanceState == null ? null : savedInstanceState.getString(KEY_CAMERA_FILE);
        if (cameraPath != null) cameraFile = new File(cameraPath);
        mvpPresenter.init(this, dataLayer);
        configureRecyclerView();
        // The adapter is built only after init and is given to the presenter; the scroll listener
        // below reads its item count too.
        messagesAdapter = new MessagesAdapter(mvpPresenter);
        recycler_view.setAdapter(messagesAdapter);
        mvpPresenter.setMessagesAdapter(messagesAdapter);
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // With 50 messages, a last visible index of 48 is >= 48 and keeps auto-scroll on; at
            // 47 it turns off.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // New messages scroll the list only while its end is in sight.
                mvpPresenter.setAutoScrollToEnd(
                        mLayoutManager.findLastVisibleItemPosition() >= messagesAdapter.getItemCount() - 2);
            }
        });

        dogAdapter = new ChatDogAdapter(recycler_dog, et_chat_enter_text, this);
        recycler_dog.setLayoutManager(new LinearLayoutManager(this));
        recycler_dog.setAdapter(dogAdapter);

        et_chat_enter_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, deletions included, is reported as typing. count is the number of
                // characters just inserted, so only a single typed "@" opens the list; pasting
                // "@ann" inserts 4 and does not.
                mvpPresenter.publishUserActionTyping();
                // "@" typed in a group opens its member list, to mention one of them.
                if (isGroup && count == 1 && s.charAt(start) == '@') {
                    recycler_dog.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of only spaces counts as empty: the send button gives way to the recorder,
                // matching onSendClick, which ignores blank text.
                boolean empty = s.toString().trim().isEmpty();
                ivSend.setVisibility(empty ? View.GONE : View.VISIBLE);
                llRecorder.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
        ivSend.setOnClickListener(v -> onSendClick());
        // The recorder reacts to touch rather than click, so it records for as long as the finger
        // is down.
        llRecorder.setOnTouchListener(this::onRecorderTouch);
        iv_selected_reset.setOnClickListener(v -> messagesAdapter.clearSelectedMessages());
        iv_options.setOnClickListener(v ->
                ll_options.setVisibility(ll_options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        ll_search.setOnClickListener(v -> showSearch(true));
        ll_notifications.setOnClickListener(v -> {
            // biChat stays null until showCallIcon delivers the chat, and onNewIntent resets it,
            // so taps before that do nothing.
            if (biChat == null) return;
            BiChatSocket.INSTANCE.groupNotificationsDisabling(biChat.getId());
            // A null flag counts as enabled, so the first tap turns notifications off and the row
            // shows off. The socket call goes out first and the local state flips without waiting
            // for an answer.
            boolean disabled = !Boolean.TRUE.equals(biChat.isNotificationsDisabled());
            biChat.setNotificationsDisabled(disabled);
            showNotificationsState(!disabled);
        });
        ll_call.setOnClickListener(v -> {
            // The options panel closes even when there is no chat to call yet.
            ll_options.setVisibility(View.GONE);
            if (biChat != null) mvpPresenter.getBiContact(biChat);
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mvpPresenter.searchMessages(query);
                // Both submit and each change run the search; returning true marks the event as
                // handled, so the SearchView does nothing more.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mvpPresenter.searchMessages(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(() -> {
            showSearch(false);
            // Returning false lets the SearchView still collapse in its usual way after the search
            // bar is hidden.
            return false;
        });
        // showFound ignores out-of-range steps: with three results at index 0, up does nothing and
        // down moves to index 1.
        iv_arrow_up.setOnClickListener(v -> showFound(foundPosition - 1));
        iv_arrow_down.setOnClickListener(v -> showFound(foundPosition + 1));

        // Runs last, once the adapter and listeners are ready; a missing extras bundle becomes an
        // empty one instead of null.
        mvpPresenter.initChat(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new chat's intent.
        setIntent(intent);
        // The old chat's group flag, chat object, mention list and hidden send bar must not carry
        // over to the new chat.
        isGroup = false;
        biChat = null;
        recycler_dog.setVisibility(View.GONE);
        chat_bottom_toolbar.setVisibility(View.VISIBLE);
        mvpPresenter.clearChat();
        mvpPresenter.initChat(intent.getExtras() != null ? intent.getExtras() : new Bundle());
    }

    @Override
    protected void swipeToRefresh() {
        // A pull only stops the refresh spinner; nothing is reloaded here.
        showRefreshLoading(false);
    }

    /**
     * Sends the typed text, or the reply or edit that the panel above the bar stands for. Blank
     * text is not sent.
     */
    private void onSendClick() {
        String text = et_chat_enter_text.getText().toString();
        if (text.trim().isEmpty()) return;
        mvpPresenter.sendMessage(text);
        // Clearing the field fires afterTextChanged, which swaps the send button back for the
        // recorder.
        et_chat_enter_text.setText("");
    }

    private void showSearch(boolean show) {
        // Opening or closing search also closes the options panel, and the chat header and the
        // search view take each other's place.
        ll_options.setVisibility(View.GONE);
        searchView.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_chat_info.setVisibility(show ? View.GONE : View.VISIBLE);
        if (!show) {
            rl_find_result.setVisibility(View.GONE);
            // Closing resets the query and sends "" to the presenter, clearing the earlier
            // results.
            searchView.setQuery("", false);
            mvpPresenter.searchMessages("");
        }
    }

    /**
     * Scrolls to the found message at that index of the results, the newest first.
     */
    private void showFound(int index) {
        if (index < 0 || index >= foundMessages.size()) return;
        foundPosition = index;
        // The counter is 1-based: index 0 shows "1".
        tv_find_position.setText(String.valueOf(index + 1));
        // The found message's id is mapped to its adapter position, and scrollTo then marks that
        // row; errors are only printed.
        ChatUtils.findPositionMessage(foundMessages.get(index).getId(), messagesAdapter.getData())
                .subscribe(position -> scrollTo(position, true), Throwable::printStackTrace);
    }

    /**
     * Pressing the recorder records a voice message; releasing it sends the recording.
     */
    private boolean onRecorderTouch(View v, MotionEvent event) {
        // A cancelled gesture, such as one taken over by a parent view, stops without sending;
        // other actions such as moves are not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                stopRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecording(false);
                return true;
            default:
                return false;
        }
    }

    private void startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the microphone permission this press only asks for it and records nothing.
            // Its code, REQUEST_LOCATION_PERMISSION + 1, is not acted on in
            // onRequestPermissionsResult, so recording starts on a later press.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_LOCATION_PERMISSION + 1);
            return;
        }
        // A timestamp in the name gives each recording its own file in the app's external files
        // folder.
        voiceFile = new File(getExternalFilesDir(null), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then output format, then encoder and file,
            // then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is freed and nulled, so the coming ACTION_UP finds no
            // recorder and sends nothing.
            recorder.release();
            recorder = null;
            return;
        }
        timer_voice.setVisibility(View.VISIBLE);
        timer_voice.setBase(SystemClock.elapsedRealtime());
        timer_voice.start();
    }

    private void stopRecording(boolean send) {
        // There is nothing to stop when recording never started, for instance without the
        // permission, or when called from onDestroy.
        if (recorder == null) return;
        timer_voice.stop();
        timer_voice.setVisibility(View.GONE);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before anything was recorded.
            send = false;
        }
        // The recorder is released in every case, including a failed stop, and the field is
        // cleared for the next press.
        recorder.release();
        recorder = null;
        if (send) mvpPresenter.sendFile(voiceFile.getAbsolutePath());
    }

    void chatDetails() {
        mvpPresenter.startChatDetails(this);
    }

    void closeReplyEditToolbar() {
        mvpPresenter.closeReplyEditPanel();
        messagesAdapter.clearSelectedMessages();
    }

    void showSendToolbar() {
        mvpPresenter.showSendToolbar();
    }

    void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is allowed; CATEGORY_OPENABLE limits the choice to files that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_FILE);
    }

    void chooseContact() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
    }

    void openCamera() {
        cameraFile = new File(getExternalFilesDir(null), "photo_" + System.currentTimeMillis() + ".jpg");
        // The camera app writes to cameraFile through a content URI from the FileProvider with
        // this authority, and the write-grant flag lets it do so.
        Uri uri = FileProvider.getUriForFile(this, "bi.bigroup.life.fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void choosePicture() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        // The picker extra "limit" caps the choice at five images.
        intent.putExtra("limit", 5);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @SuppressLint("MissingPermission")
    void sendLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The last GPS fix is tried first, then the network one; with neither, the user gets a
        // toast and nothing is sent.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            ToastUtils.showToast(this, R.string.location_unknown);
            return;
        }
        mvpPresenter.sendLocation(location.getLatitude(), location.getLongitude());
        mvpPresenter.showSendToolbar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is resumed after a grant; sendLocation then checks the
        // permission again and sends.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendLocation();
        }
    }

    void clickShowReply() {
        mvpPresenter.showReply();
    }

    void deleteMessage() {
        mvpPresenter.deleteMessage();
    }

    void editMessage() {
        mvpPresenter.showEdit();
    }

    void copyMessageToClipboard() {
        mvpPresenter.copyToClipboard();
    }

    void forwardMessages() {
        // The selected positions are read before the selection is cleared.
        mvpPresenter.forwardMessages(this, messagesAdapter.getPosSelectedMessages());
        messagesAdapter.clearSelectedMessages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers send nothing, and unknown request codes return before
        // showSendToolbar.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_FILE:
                try {
                    // getPath gets null when no data came back; an IllegalArgumentException from
                    // it is shown to the user as a toast with its message.
                    mvpPresenter.sendFile(FileUtils.getPath(this, data == null ? null : data.getData()));
                } catch (IllegalArgumentException e) {
                    ToastUtils.showToast(this, e.getMessage());
                }
                break;
            case REQUEST_CAMERA:
                // The camera wrote to the file chosen in openCamera, so the result intent carries
                // nothing to read.
                mvpPresenter.sendFile(cameraFile.getAbsolutePath());
                break;
            case REQUEST_GALLERY:
                if (data == null) break;
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                if (images == null) break;
                // Each picked image is sent as a separate file, in the picker's order.
                for (Image image : images) {
                    mvpPresenter.sendFile(image.path);
                }
                break;
            case REQUEST_CONTACT:
                if (data == null || data.getData() == null) break;
                // try-with-resources closes the cursor. getString(0) and getString(1) follow the
                // projection order, name then number, and only the first row is sent.
                try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        mvpPresenter.sendContact(cursor.getString(0), cursor.getString(1));
                    }
                }
                break;
            default:
                return;
        }
        // Every handled result, whether or not something was sent, then shows the send toolbar.
        mvpPresenter.showSendToolbar();
    }

    @Override
    public void scrollTo(int position, boolean indicate) {
        // Positions outside the adapter are ignored, which covers a message that could not be
        // found.
        if (position < 0 || position >= messagesAdapter.getItemCount()) return;
        recycler_view.scrollToPosition(position);
        if (indicate) messagesAdapter.indicateItem(position);
    }

    @Override
    public void showCallIcon(boolean isShow, BiChat biChat) {
        // Stores the chat for the notifications and call rows, which do nothing while it is null.
        this.biChat = biChat;
        ll_call.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // A group's notifications can be switched off from its options.
        ll_notifications.setVisibility(biChat.getChatType() == 2 ? View.VISIBLE : View.GONE);
        // A null flag counts as enabled.
        showNotificationsState(!Boolean.TRUE.equals(biChat.isNotificationsDisabled()));
    }

    private void showNotificationsState(boolean enabled) {
        tv_is_notifications.setText(enabled ? R.string.notifications_on : R.string.notifications_off);
        // The activated state lets the icon's drawable show on or off.
        iv_notifications.setActivated(enabled);
    }

    @Override
    public void makeCall(String phoneNumber) {
        ChatUtils.makeCall(this, phoneNumber);
    }

    @Override
    public void showWidgets(boolean showReply, boolean showDelete, boolean showCopy, boolean showEdit, boolean showForward, int selectedCount) {
        // Each of the five action icons follows its flag. While any message is selected, the info
        // bar replaces the header, and a count of 0 brings the header back.
        iv_message_reply.setVisibility(showReply ? View.VISIBLE : View.GONE);
        iv_message_delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        iv_message_copy.setVisibility(showCopy ? View.VISIBLE : View.GONE);
        iv_message_edit.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        iv_message_forward.setVisibility(showForward ? View.VISIBLE : View.GONE);
        tv_selected_count.setText(String.valueOf(selectedCount));
        chat_bottom_infobar.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
        toolbar_rl.setVisibility(selectedCount > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void changeChatIndicator(String status) {
        tv_is_online.setText(status);
    }

    @Override
    public void setNameChat(String name) {
        tv_chat_name.setText(name);
    }

    @Override
    public void setAvatar(String url, String id, String name) {
        PicassoUtils.showAvatarCircle(img_avatar, url, id, name);
    }

    @Override
    public void setGroupStatus(Member yourMember) {
        // Only groups report a member status, so this marks the chat as a group for the "@" check
        // in the text watcher.
        isGroup = true;
        // A member who has left the group reads it but no longer writes to it.
        boolean active = !Boolean.TRUE.equals(yourMember.isDeleted());
        chat_bottom_toolbar.setVisibility(active ? View.VISIBLE : View.GONE);
        dogAdapter.setAdmin(Boolean.TRUE.equals(yourMember.isAdmin()));
    }

    @Override
    public void setDogMembers(List<? extends Member> list) {
        isGroup = true;
        // The members are copied into a new list before they reach the mention adapter, along with
        // the page's current height.
        dogAdapter.setSearchResult(new ArrayList<>(list));
        dogAdapter.setHeaderHeight(page_container.getHeight());
    }

    @Override
    public void showReplyPanel(BiMessage biMessage) {
        ll_row_reply.setVisibility(View.VISIBLE);
        tv_message_reply_name.setText(ChatUtils.getName(biMessage, false));
        tv_message_reply_text.setText(biMessage.getText());
    }

    @Override
    public void showEditPanel(BiMessage biMessage) {
        ll_row_reply.setVisibility(View.VISIBLE);
        tv_message_reply_name.setText(R.string.edit_message);
        tv_message_reply_text.setText(biMessage.getText());
        et_chat_enter_text.setText(biMessage.getText());
        // The cursor goes after the copied text, ready for further typing.
        et_chat_enter_text.setSelection(et_chat_enter_text.getText().length());
    }

    @Override
    public void hideReplyEditPanel() {
        ll_row_reply.setVisibility(View.GONE);
    }

    @Override
    public void showAttachPanel(boolean show) {
        ll_row_send_toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Item loading uses the same indicator as the whole screen.
        showLoadingIndicator(show);
    }

    @Override
    public void setSearchedMessagesList(List<? extends BiMessage> list) {
        // The list is copied and the count shows its size. With results, the first one is shown at
        // once; with none, the position reads "0".
        foundMessages = new ArrayList<>(list);
        rl_find_result.setVisibility(View.VISIBLE);
        tv_find_count.setText(String.valueOf(list.size()));
        if (list.isEmpty()) {
            tv_find_position.setText("0");
        } else {
            showFound(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that onCreate can restore the photo path after a rebuild.
        if (cameraFile != null) outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        // A recording still running is stopped and discarded, not sent, before the activity goes.
        stopRecording(false);
        super.onDestroy();
    }
}
