/*
 * Loads chat contacts or chats from the local database and pushes them to the view. It also sends
 * group-member and forward requests over the chat socket. setChatID must come first: it stores the
 * chat id and a command code, and refreshContacts uses that code to pick a loader. Each loader
 * subscribes through the shared compositeDisposable and clears that composite after its first
 * result, so a load delivers one list and then stops. Search waits for typing to pause using a
 * Timer, and forwarding sorts the selected items by type into chat and group id arrays.
 */
package bi.bigroup.life.mvp.main.chat.contacts;

import android.content.Intent;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.ui.main.chat.ChatPageActivity;
import bi.bigroup.life.ui.main.chat.group.CreateGroupSecondActivity;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

import timber.log.Timber;

@InjectViewState
public class ChatContactsPresenter extends BaseMvpPresenter<ChatContactsView> {
    /**
     * Debounce delay in milliseconds; a search runs only if no new keystroke arrives within it.
     */
    private static final long TEXT_WATCHER_QUERY_DELAY = 500;
    /**
     * Holds the pending search; it is replaced on each non-empty keystroke and cancelled on empty
     * input and in onDestroy.
     */
    private Timer timer;
    private String chatID;
    /**
     * Code set by setChatID that refreshContacts maps to a loader.
     */
    private int command;

    public void onQueryTextChange(final String keyword) {
        // Empty input drops any pending search and restores the full list at once, without the
        // delay.
        if (keyword.isEmpty()) {
            if (timer != null)
                timer.cancel();
            getAllContacts();
        } else {
            if (timer != null)
                timer.cancel();

            // A cancelled Timer cannot take new tasks, so each keystroke gets a fresh one;
            // keystrokes giving a, ab and abc within 500 ms run only the search for abc.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Timber.d("SEARCH QUERY: " + keyword);
                    // Runs on the Timer's own thread; the keyword is wrapped in percent signs, so
                    // ann becomes %ann%, and results are delivered on the main thread.
                    Disposable disposable = dataLayer.getDatabase().biChatContactsDao().searchContacts("%" + keyword + "%")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(biChatContactEntities -> {
                                Timber.d("SEARCH SIZE: " + biChatContactEntities.size());
                                getViewState().setChatContactsList(biChatContactEntities);
                                // clear disposes every subscription in the composite, which ends
                                // this query after its first emission.
                                compositeDisposable.clear();
                            }, Throwable::printStackTrace);
                    compositeDisposable.add(disposable);
                }
            }, TEXT_WATCHER_QUERY_DELAY);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a search still waiting on its delay from firing after the presenter is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    public void getAllContacts() {
        Disposable disposable = dataLayer.getDatabase().biChatContactsDao().getAllContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(biChatContacts -> {
                    getViewState().setChatContactsList(biChatContacts);
                    compositeDisposable.clear();
                });
        compositeDisposable.add(disposable);
    }

    public void getAllContactsExclude() {
        // Chains three reads: the chat for chatID, then the user IDs from the first emission of
        // its member list, then all contacts whose IDs are not in that list. For example, members
        // u1 and u2 give the exclude list [u1, u2]. Each step adds its own subscription to the
        // composite.
        Disposable disposable = dataLayer.getDatabase().biChatDao().getChat(chatID).subscribe(biChat -> {
            compositeDisposable.add(dataLayer.getDatabase().memberDao().getMembers(chatID, true).firstOrError()
                    .flatMapObservable(Observable::fromIterable)
                    .map(Member::getUserId)
                    .toList()
                    .subscribe(list -> {
                        compositeDisposable.add(dataLayer.getDatabase().biChatContactsDao().getAllContactsExclude(list)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(biChatContacts -> {
                                    getViewState().setChatContactsList(biChatContacts);
                                    compositeDisposable.clear();
                                }, Throwable::printStackTrace));
                    }, Throwable::printStackTrace));
        }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void getAllChats() {
        // The list is created once, outside the subscriber, so every emission would append to it;
        // clearing after the first emission limits it to one batch.
        List<BiChatContact> contactsList = new ArrayList<>();
        Disposable disposable = dataLayer.getDatabase().biChatDao().getChats(true, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chats -> {
                    // Each chat becomes a contact that carries only the chat's name and id.
                    for (BiChat chat : chats) {
                        BiChatContact contact = new BiChatContact();
                        contact.setFullname(chat.getName());
                        contact.setId(chat.getId());
                        contactsList.add(contact);
                    }
                    getViewState().setChatContactsList(contactsList);
                    compositeDisposable.clear();
                });
        compositeDisposable.add(disposable);
    }

    public void getAllContactsAndGroups() {
        // Takes only the first emission of the chat list. Each chat becomes a contact whose type
        // is the chat type and whose workPhoneNumber holds the last message text when there is
        // one. forwardMessages later sorts targets by that type.
        Disposable disposable = dataLayer.getDatabase().biChatDao().getAllChats(true).firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(Observable::fromIterable)
                .map(it -> {
                    BiChatContact contact = new BiChatContact();
                    contact.setFullname(it.getName());
                    contact.setId(it.getId());
                    if (it.getLastMessage() != null)
                        contact.setWorkPhoneNumber(it.getLastMessage().getText());
                    contact.setType(it.getChatType());
                    return contact;
                })
                .toList()
                .subscribe(contactsList -> {
                    getViewState().setChatContactsList(contactsList);
                    compositeDisposable.clear();
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void refreshContacts() {
        // 1000 and 1003 load all contacts, 1001 loads contacts outside chatID's members, and 1002
        // loads chats and groups; any other code leaves the list unchanged.
        switch (command) {
            case 1000:
            case 1003:
                getAllContacts();
                break;
            case 1001:
                getAllContactsExclude();
                break;
            case 1002:
                getAllContactsAndGroups();
                break;
            default:
                break;
        }
    }

    public void addMembers(List<BiChatContact> contactsList) {
        getViewState().showLoadingItemIndicator(true);
        // Sends one addGroupMember call per contact on the io thread, with a 200 ms pause after
        // each, so five contacts take about one second. The view is then finished, and the
        // indicator is hidden on completion. On an error only the stack trace is printed.
        Disposable disposable = Observable.fromCallable(() -> {
            for (BiChatContact contact : contactsList) {
                BiChatSocket.INSTANCE.addGroupMember(chatID, contact.getId());
                Thread.sleep(200);
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().showLoadingItemIndicator(false))
                .subscribe(aBoolean -> getViewState().finishActivity(), Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void setChatID(String id, int command) {
        // Stored before loading, because getAllContactsExclude and addMembers read chatID.
        chatID = id;
        this.command = command;
        refreshContacts();
    }

    public void forwardMessages(List<BiChatContact> contactsList, ArrayList<String> messageIDs) {
        if (contactsList.size() == 0) {
            getViewState().showRequestError("Необходимо выбрать чаты или группы для пересылки");
            return;
        }
        JSONArray chatIds = new JSONArray();
        JSONArray groupIds = new JSONArray();
        for (BiChatContact contact : contactsList) {
            // Type 1 goes to chatIds and type 2 to groupIds; any other type is skipped.
            switch (contact.getType()) {
                case 1:
                    chatIds.put(contact.getId());
                    break;
                case 2:
                    groupIds.put(contact.getId());
                    break;
            }
        }

        // Zero targets happens only when no selected contact had type 1 or 2; nothing is sent.
        if (chatIds.length() + groupIds.length() == 0) {
            getViewState().showRequestError("Необходимо выбрать получателя");
            return;
        }

        getViewState().showLoadingItemIndicator(true);
        // Although subscribeOn comes after observeOn, this callable still runs on the io thread;
        // only the downstream callbacks move to the main thread.
        Disposable disposable = Observable.fromCallable(() -> {
            // Message IDs are copied in order into one JSON array, which is sent together with
            // both target arrays in a single forwardMessage call.
            JSONArray array = new JSONArray();
            for (String messageID : messageIDs) {
                array.put(messageID);
            }

            BiChatSocket.INSTANCE.forwardMessage(array, chatIds, groupIds);

            return true;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().showLoadingItemIndicator(false))
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    // One target opens that chat directly; for example, a single group id goes to
                    // ChatPageActivity. Two or more targets return to MainActivity.
                    getViewState().finishActivity();
                    // Example: one type-1 and two type-2 contacts give 3 targets, so MainActivity
                    // opens.
                    switch (chatIds.length() + groupIds.length()) {
                        case 1:
                            Intent intent = new Intent(context, ChatPageActivity.class);
                            // When there are no chat ids, the single target must be the group id.
                            intent.putExtra("KEY_CHAT_ID", (chatIds.length() == 0 ? groupIds.get(0) : chatIds.get(0)).toString());
                            context.startActivity(intent);
                            break;
                        default:
                            intent = new Intent(context, MainActivity.class);
                            context.startActivity(intent);
                            break;
                    }
                }, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void nextCreateGroupActivity(List<BiChatContact> selectedList) {
        if (selectedList.size() > 0) {
            // The cast requires the caller to pass an ArrayList; the selection is stored on the
            // BiChatSocket singleton before the next screen opens.
            BiChatSocket.INSTANCE.setNewMembersList((ArrayList) selectedList);
            context.startActivity(new Intent(context, CreateGroupSecondActivity.class));
        } else {
            getViewState().showRequestError(context.getString(R.string.need_add_members));
        }
    }
}
