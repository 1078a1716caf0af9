/*
 * Drives one open chat screen. initChat turns the launch bundle into a BiChat, fillChatInfo binds
 * the view to it through database and socket subscriptions, and getMessages keeps the adapter's
 * list in step with the stored messages. All subscriptions live in compositeDisposable, and
 * chatInfoDisposables and messagesDisposable mark the per-chat ones so a chat switch can replace
 * them. User actions such as send, reply, edit, delete, copy and forward read the adapter's
 * selected positions and go through the shared BiChatSocket. Two java.util.Timer debounces run on
 * background threads: one for the typing indicator and one for message search through SearchTask.
 */
package bi.bigroup.life.mvp.main.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.data.network.chat.UploadFileToSocket;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.ui.main.chat.contacts.ChatContactsActivity;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.chat.MessageDiffUtilCallback;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

import timber.log.Timber;

@InjectViewState
public class ChatPresenter extends BaseMvpPresenter<ChatView> {

    /**
     * Delay in milliseconds before a non-empty search query runs; a new query within that time
     * cancels the pending one.
     */
    private static final long TEXT_WATCHER_QUERY_DELAY = 300;
    /**
     * Shared singleton, so the current chat and the chat-type listener set here stay in effect
     * until reset, as clearChat and onDestroy do.
     */
    private BiChatSocket socket = BiChatSocket.INSTANCE;
    private MessagesAdapter messagesAdapter;
    /**
     * isEdit and isReply decide what sendMessage does with the text; showReply and showEdit each
     * set one and clear the other, so at most one is true.
     */
    private boolean isEdit = false;
    private boolean isReply = false;
    private boolean showSendToolbar = false;
    private boolean autoScrollToEnd = true;
    /**
     * Typing-stop timer; it is replaced rather than reused because a cancelled Timer cannot
     * schedule again.
     */
    private Timer messageTimer = new Timer();
    /**
     * Package-private so SearchTask can read the chat id; null before the first chat is filled and
     * after clearChat.
     */
    BiChat currentChat;
    private boolean isTyping = false;
    private java.util.Timer timer;
    private Disposable messagesDisposable;
    /**
     * Per-chat subscriptions that are also held in compositeDisposable; fillChatInfo removes
     * exactly these on a refill and leaves messagesDisposable running.
     */
    private final List<Disposable> chatInfoDisposables = new ArrayList<>();

    public void initChat(Bundle data) {
        // Types 0 to 2 open an existing chat by id, 3 builds one from a stored contact, 4 starts a
        // new group from its name; any other value leaves the screen unbound.
        int type = data.getInt("KEY_CHAT_TYPE");
        switch (type) {
            case 0:
            case 1:
            case 2:
                getChat(data.getString("KEY_CHAT_ID"));
                break;
            case 3:
                getContact(data.getString("chatContactID"));
                break;
            case 4:
                BiChat chat = new BiChat();
                chat.setName(data.getString("KEY_CHAT_NAME"));
                chat.setChatType(4);
                fillChatInfo(chat);
                break;
            default:
                break;
        }
    }

    private void getContact(String chatId) {
        // Clearing first disposes every earlier subscription the presenter holds, not only a
        // previous contact lookup.
        compositeDisposable.clear();
        Disposable disposable = dataLayer.getDatabase().biChatContactsDao().getContactFromId(chatId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // This chat has only a name, type 3 and the contact's user id; fillChatInfo
                    // uses that id for the avatar and to recognize the real chat once the socket
                    // reports it.
                    BiChat chat = new BiChat();
                    chat.setName(data.getFullname());
                    chat.setChatType(3);
                    chat.setContactUserId(data.getId());
                    fillChatInfo(chat);
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    private void getChat(String chatId) {
        compositeDisposable.clear();
        Disposable disposable = dataLayer.getDatabase().biChatDao().getChat(chatId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(chat -> {
                    // The query keeps emitting as the database changes. For a type 1 chat already
                    // shown, an emission with the same id and history-cleared flag is skipped, so
                    // the view is not rebound; any other change or chat type refills.
                    if (chat.getChatType() == 1 && currentChat != null &&
                            chat.getIsHistoryCleared() == currentChat.getIsHistoryCleared() &&
                            chat.getId().equalsIgnoreCase(currentChat.getId()))
                        return;
                    fillChatInfo(chat);
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    /**
     * Unbinds the screen from the socket, empties the adapter in place and hides the selection
     * widgets; afterwards currentChat is null, so the next fillChatInfo reloads messages.
     */
    public void clearChat() {
        socket.setOnChangeChatTypeListener(null);
        socket.setCurrentBiChat(null);
        // Must run before currentChat is set to null below, since it needs the chat being closed.
        socket.unSubscribeToStatus(currentChat);
        messagesAdapter.clearSelectedMessages();
        messagesAdapter.getData().clear();
        messagesAdapter.notifyDataSetChanged();
        getViewState().showWidgets(false, false, false, false, false, 0);
        compositeDisposable.clear();
        currentChat = null;
        isEdit = false;
        showSendToolbar = false;
        isReply = false;
    }

    private void fillChatInfo(BiChat chat) {
        // CompositeDisposable.remove also disposes, so the previous chat's status, contact and
        // member streams stop here.
        for (Disposable chatInfoDisposable : chatInfoDisposables) compositeDisposable.remove(chatInfoDisposable);
        chatInfoDisposables.clear();
        // Messages are reloaded only when no chat was shown or the id differs; refilling the same
        // chat keeps the running message subscription and the adapter contents.
        if (currentChat != null) {
            if (!currentChat.getId().equalsIgnoreCase(chat.getId())) getMessages(chat);
        } else getMessages(chat);
        currentChat = chat;
        socket.setCurrentBiChat(chat);
        Disposable disposable = socket.subscribeToStatus(chat).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::changeChatIndicator);

        compositeDisposable.add(disposable);
        chatInfoDisposables.add(disposable);

        getViewState().setNameChat(chat.getName());
        // Starts with an empty picture; for types 1 and 3 the contact lookup below replaces it
        // once the contact loads.
        getViewState().setAvatar("", chat.getId(), chat.getName());
        switch (chat.getChatType()) {

            case 1:
                // Type 1 shows the call icon and loads the avatar from the contact's employee
                // code.
                getViewState().showCallIcon(true, chat);
                Disposable contactDisposable = dataLayer.getDatabase().biChatContactsDao().getContactFromId(chat.getContactUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> getViewState().setAvatar(Constants.getProfilePicture(data.getEmployeeCode()), data.getId(), chat.getName()),
                                Throwable::printStackTrace);
                compositeDisposable.add(contactDisposable);
                chatInfoDisposables.add(contactDisposable);
                break;
            case 2:
                getViewState().showCallIcon(false, chat);

                Disposable groupCHat1Disposable = dataLayer.getDatabase().memberDao().getAllMembers(chat.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> getViewState().setDogMembers(getActiveMembers(list)),
                                Throwable::printStackTrace);
                compositeDisposable.add(groupCHat1Disposable);
                chatInfoDisposables.add(groupCHat1Disposable);

                // Needs the socket's own chat profile; requireNonNull throws if getMyChatProfile
                // returns null.
                Disposable groupChatDisposable = dataLayer.getDatabase().memberDao().getMember(chat.getId(), Objects.requireNonNull(socket.getMyChatProfile()).getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getViewState()::setGroupStatus, Throwable::printStackTrace);
                compositeDisposable.add(groupChatDisposable);
                chatInfoDisposables.add(groupChatDisposable);

                getViewState().showLoadingItemIndicator(false);
                break;
            case 3:
                Disposable contactChatDisposable = dataLayer.getDatabase().biChatContactsDao().getContactFromId(chat.getContactUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> getViewState().setAvatar(Constants.getProfilePicture(data.getEmployeeCode()), data.getId(), chat.getName()),
                                Throwable::printStackTrace);
                compositeDisposable.add(contactChatDisposable);
                chatInfoDisposables.add(contactChatDisposable);
                // When the socket reports a chat whose contact user id matches this one, the
                // screen is cleared and reopened through getChat with that chat's id.
                socket.setOnChangeChatTypeListener(newChat -> {
                    if (currentChat.getContactUserId().equalsIgnoreCase(newChat.getContactUserId())) {
                        clearChat();
                        getChat(newChat.getId());
                    }
                });
                break;
            case 4:
                // Puts the ids of the members chosen earlier into a JSON array for the socket's
                // group creation request; the loading indicator stays on until the created chat
                // arrives.
                JSONArray jsonArray = new JSONArray();
                for (BiChatContact contact : BiChatSocket.INSTANCE.getListNewMembers()) {
                    jsonArray.put(contact.getId());
                }
                BiChatSocket.INSTANCE.createGroup(chat.getName(), jsonArray);
                getViewState().showLoadingItemIndicator(true);

                // The created group is recognized only by its name, compared case-insensitively.
                socket.setOnChangeChatTypeListener(newChat -> {
                    if (currentChat.getName().equalsIgnoreCase(newChat.getName())) {
                        clearChat();
                        getChat(newChat.getId());
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * The page is closed for good: its chat is no longer open, so its messages are notified again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        socket.setCurrentBiChat(null);
    }

    public void setMessagesAdapter(MessagesAdapter messagesAdapter) {
        this.messagesAdapter = messagesAdapter;
    }

    private void getMessages(BiChat chat) {
        // Only the previous message stream is replaced; other subscriptions keep running.
        if (messagesDisposable != null) compositeDisposable.remove(messagesDisposable);
        messagesDisposable = dataLayer.getDatabase().biMessageDao().getMessagesFromChat(chat.getId())
                .map(messages -> {
                    // Drop file messages that are neither uploading nor complete
                    Iterator<BiMessage> it = messages.iterator();
                    while (it.hasNext()) {
                        BiMessage biMessage = it.next();
                        // This filter runs before observeOn, so it runs on the thread the database
                        // query emits on rather than the main thread, and it removes items from
                        // the emitted list in place.
                        if (biMessage.getFileInfo() != null && !socket.isUploading(biMessage.getClientMessageId())) {
                            if (!biMessage.getFileInfo().getStatus().equalsIgnoreCase("complete")) {
                                it.remove();
                            }
                        }
                    }
                    return messages;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // Copy of the shown list, taken before setData replaces it, so the diff
                    // compares against what the adapter was displaying.
                    final ArrayList<BiMessage> oldItems = new ArrayList<>(messagesAdapter.getData());
                    MessageDiffUtilCallback diffUtilCallback = new MessageDiffUtilCallback(oldItems, messages);
                    // The diff runs with move detection off and is applied at once, on the main
                    // thread, so that each list is diffed against the one shown before it.
                    Observable.fromCallable(() -> DiffUtil.calculateDiff(diffUtilCallback, false))
                            .firstOrError()
                            .subscribe(diffResult -> {
                                messagesAdapter.setData(messages);
                                diffResult.dispatchUpdatesTo(messagesAdapter);
                                // Scrolls only when auto-scroll is on and the list grew; for
                                // example, 10 shown and 11 emitted scrolls to position 10 without
                                // animation, while a same-size or shorter list leaves the position
                                // alone.
                                if (autoScrollToEnd && messages.size() > oldItems.size()) {
                                    getViewState().scrollTo(messages.size() - 1, false);
                                }
                            }, Throwable::printStackTrace);
                }, Throwable::printStackTrace);
        compositeDisposable.add(messagesDisposable);
    }

    public void sendMessage(String message) {
        // Sends plainly when neither a reply nor an edit panel is active; otherwise the first
        // selected message is the target, and with nothing selected the method returns without
        // sending.
        if (!isReply && !isEdit) {
            socket.sendMessage(currentChat, message);
            getViewState().scrollTo(messagesAdapter.getItemCount() - 1, true);
        } else {
            if (messagesAdapter.getPosSelectedMessages().size() == 0) return;
            BiMessage biMessage = messagesAdapter.getData().get(messagesAdapter.getPosSelectedMessages().get(0));
            if (isReply) {
                socket.replyToMessage(currentChat, message, biMessage);
                getViewState().scrollTo(messagesAdapter.getItemCount() - 1, true);
                isReply = false;
            }
            if (isEdit) {
                // Edits send trimmed text, while new messages and replies pass the text unchanged.
                socket.editMessage(biMessage, message.trim());
                isEdit = false;
            }
            // After a reply or edit, the panel, the selection and the widgets are all reset
            // together.
            getViewState().hideReplyEditPanel();
            messagesAdapter.clearSelectedMessages();
            hideWidgets();
        }
    }

    public void deleteMessage() {
        // Resolves each selected adapter position to its message and asks the socket to delete it;
        // here only the selection is cleared, not the adapter list.
        for (int i = 0; i < messagesAdapter.getPosSelectedMessages().size(); i++) {
            BiMessage message = messagesAdapter.getData().get(messagesAdapter.getPosSelectedMessages().get(i));
            socket.deleteMessage(message);
        }
        messagesAdapter.clearSelectedMessages();
        hideWidgets();
    }

    public void sendFile(final String filePath) {
        UploadFileToSocket uploadFileToSocket = new UploadFileToSocket();
        uploadFileToSocket.upload(currentChat, filePath);
    }

    private void hideWidgets() {
        getViewState().showWidgets(false, false, false, false, false, 0);
    }

    //Dealing with message typing functionality
    public void publishUserActionTyping() {
        if (currentChat == null)
            return;
        // The typing start is sent once per burst of calls; later calls only push the stop back.
        if (!isTyping) {
            isTyping = true;
            socket.publishCurrentUserTyping(currentChat, true);
        }
        // Captured so the stop notice goes to the chat being typed in, even if currentChat changes
        // or is cleared within the delay.
        final BiChat chat = currentChat;
        messageTimer.cancel();
        messageTimer = new Timer();
        // Fires on the timer's own thread 2000 ms after the last call; for example, keystrokes at
        // 0, 500 and 1200 ms send one start and one stop at about 3200 ms.
        messageTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                isTyping = false;
                socket.publishCurrentUserTyping(chat, false);
            }

        }, 2000);
    }

    public void showReply() {
        isEdit = false;
        isReply = true;
        // Uses the first selected position, so a selection must exist before this is called.
        getViewState().showReplyPanel(messagesAdapter.getData().get(messagesAdapter.getPosSelectedMessages().get(0)));
    }

    public void showEdit() {
        isReply = false;
        isEdit = true;
        getViewState().showEditPanel(messagesAdapter.getData().get(messagesAdapter.getPosSelectedMessages().get(0)));
    }

    /**
     * Toggles the attach panel; opening it first closes any reply or edit panel, so the two are
     * not open together.
     */
    public void showSendToolbar() {
        if (showSendToolbar) {
            getViewState().showAttachPanel(false);
            showSendToolbar = false;
        } else {
            closeReplyEditPanel();
            getViewState().showAttachPanel(true);
            showSendToolbar = true;
        }
    }

    public void sendContact(String displayName, String phoneNumber) {
        socket.sendContact(currentChat, displayName, phoneNumber);
    }

    public void searchMessages(final String query) {
        // An empty query cancels any pending search and restarts the live message list for
        // currentChat.
        if (query.isEmpty()) {
            if (timer != null) timer.cancel();
            getMessages(currentChat);
        } else {
            // Each call cancels the pending task and schedules a new one on a fresh Timer; typing
            // a and then ab within 300 ms runs only the ab search.
            if (timer != null) timer.cancel();
            timer = new java.util.Timer();
            timer.schedule(
                    new SearchTask(this, query),
                    TEXT_WATCHER_QUERY_DELAY
            );
        }
    }


    public void copyToClipboard() {
        if (messagesAdapter.getPosSelectedMessages().size() > 0) {
            // Builds one line per selected message in selection order; two messages give sender1:
            // hi and sender2: ok, each followed by a newline.
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < messagesAdapter.getPosSelectedMessages().size(); i++) {
                BiMessage message = messagesAdapter.getData().get(messagesAdapter.getPosSelectedMessages().get(i));
                buffer.append(message.getSenderName());
                buffer.append(": ");
                buffer.append(message.getText());
                buffer.append("\n");
            }

            // context comes from the base presenter; with no clipboard service the copy is
            // skipped.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("BI Chat", buffer.toString());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clip);
            }

            ToastUtils.showToast(context, context.getString(R.string.copy_to_clipboard));
            messagesAdapter.clearSelectedMessages();
            hideWidgets();
        }
    }

    public void setSelectedMessages(ArrayList<Integer> selectedMessages, List<BiMessage> messages) {
        int selectedSize = selectedMessages.size();
        Timber.d("Selected messages - " + selectedSize);
        // The five flags passed to showWidgets depend on the selection size and on each message's
        // in/out type and message type; with nothing selected all are hidden.
        if (selectedSize == 0) {
            hideWidgets();
        } else if (selectedSize == 1) {
            BiMessage message = messages.get(selectedMessages.get(0));
            // For one message, in/out type 1 with message type 0 turns all five flags on, in/out
            // type 1 with another message type turns off the fourth, and in/out type 0 turns off
            // the second and fourth; other values leave the widgets unchanged.
            switch (message.getInOutType()) {
                case 1:
                    if (message.getType() == 0)
                        getViewState().showWidgets(true, true, true, true, true, selectedSize);
                    else
                        getViewState().showWidgets(true, true, true, false, true, selectedSize);

                    break;
                case 0:
                    getViewState().showWidgets(true, false, true, false, true, selectedSize);
                    break;
                default:
                    break;
            }
        } else {
            // For several messages the first and fourth flags are off. editButtonVisible drops if
            // any message has in/out type 0, and copyMomButtonVisible drops if any has a message
            // type other than 0; two type-0 messages, one with in/out type 0, give false, false,
            // true, false, true with count 2.
            boolean editButtonVisible = true;
            boolean copyMomButtonVisible = true;
            for (Integer selected : selectedMessages) {
                BiMessage message = messages.get(selected);
                if (message.getInOutType() == 0)
                    editButtonVisible = false;
                if (message.getType() != 0)
                    copyMomButtonVisible = false;
            }
            getViewState().showWidgets(false, editButtonVisible, copyMomButtonVisible, false, true, selectedSize);
        }
    }

    public void forwardMessages(Context context, ArrayList<Integer> selectedMessages) {
        ArrayList<String> ids = new ArrayList<>();
        // Collects the ids of the selected messages from the adapter; the contacts screen receives
        // them together with the current chat id.
        for (Integer integer : selectedMessages) {
            BiMessage message = messagesAdapter.getData().get(integer);
            ids.add(message.getId());
        }

        Intent intent = new Intent(context, ChatContactsActivity.class);
        intent.putExtra("KEY_CONTACTS_COMMAND", 1002);
        intent.putExtra("KEY_CHAT_ID", currentChat.getId());
        intent.putExtra("KEY_FORWARD_MESSAGES", ids);
        context.startActivity(intent);
    }

    public void setAutoScrollToEnd(boolean autoScrollToEnd) {
        this.autoScrollToEnd = autoScrollToEnd;
    }

    public void startChatDetails(Context context) {
        // Types 1 and 3 open the contact's details by contact user id, type 2 opens the group's
        // details by chat id, and other types do nothing.
        switch (currentChat.getChatType()) {
            case 1:
            case 3:
                ChatUtils.startChatContactDetails(context, currentChat.getContactUserId());
                break;
            case 2:
                ChatUtils.startChatGroupDetails(context, currentChat.getId());
                break;
            default:
                break;
        }
    }

    public void closeReplyEditPanel() {
        isEdit = false;
        isReply = false;
        getViewState().hideReplyEditPanel();
    }

    /**
     * Returns a new list without the members marked deleted; an empty input gives an empty list.
     */
    private ArrayList<Member> getActiveMembers(List<Member> list) {
        ArrayList<Member> activeMembers = new ArrayList<>();
        for (Member member : list) {
            if (!member.isDeleted()) {
                activeMembers.add(member);
            }
        }
        return activeMembers;
    }

    public void sendLocation(double latitude, double longitude) {
        socket.sendGeoPosition(currentChat, longitude, latitude);
    }

    public void getBiContact(BiChat biChat) {
        Disposable disposable = dataLayer.getDatabase().biChatContactsDao().getContactFromId(biChat.getContactUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contact -> {
                    // Prefers the mobile number and falls back to the work number; when both are
                    // empty no call is made.
                    String phone = contact.getMobilePhoneNumber();
                    if (phone.equals(""))
                        phone = contact.getWorkPhoneNumber();

                    if (!phone.equals(""))
                        getViewState().makeCall(phone);
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }
}
