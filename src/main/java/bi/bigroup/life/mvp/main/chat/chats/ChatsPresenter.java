/*
 * Drives the chat list screen, which shows three things: stored chats, a pre-search view of up to
 * 15 chats, and combined contact, group and message search results. init registers a socket
 * listener that patches typing and file-sending flags into adapter rows, then loads all chats;
 * setAdapter must be called before socket events arrive. setPreSearch switches between the full
 * list and the pre-search view, and searchChatGlobal does nothing unless pre-search is on.
 * Subscriptions are collected in compositeDisposable, which is cleared before each new load so
 * older queries stop updating the view. The timer field marks the current search so stale search
 * callbacks can discard themselves.
 */
package bi.bigroup.life.mvp.main.chat.chats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiChatFind;
import bi.bigroup.life.data.models.chat.LastMessage;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.ui.main.chat.chats.ChatsAdapter;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

@InjectViewState
public class ChatsPresenter extends BaseMvpPresenter<ChatsView>
{
    /**
     * Rows the socket listener updates; assigned only through setAdapter.
     */
    private ChatsAdapter adapter;
    /**
     * Gate for searchChatGlobal; changed only by setPreSearch.
     */
    private boolean preSearch = false;
    Disposable disposableContacts;
    Disposable disposableMessages;

    /**
     * Timer of the most recent search; callbacks compare it with the timer they were created under
     * to drop results of superseded searches.
     */
    private Timer timer;
    /**
     * Debounce delay: a search runs 300 ms after the call unless a newer call cancels it first.
     */
    private static final long TEXT_WATCHER_QUERY_DELAY = 300; //ms

    /**
     * Shared socket singleton; the listener installed in init is replaced with a no-op in
     * onDestroy.
     */
    BiChatSocket socket = BiChatSocket.INSTANCE;

    /**
     * True while the pre-search view is showing, so a blank query does not reload it; getChats and
     * any non-blank search reset it.
     */
    boolean preSearchShowed = false;

    @Override
    public void init(Context context, DataLayer dataLayer)
    {
        super.init(context, dataLayer);

        ChatsPresenter presenter = this;
        // Finds the row whose chat id matches the event, ignoring case, copies the typing,
        // file-sending and author fields into it and refreshes only that row. The loop stops at
        // the first match, and events for chats not in the adapter change nothing. Every adapter
        // item is cast to BiChat.
        socket.setOnChangeStatusListenerChats(action -> {

            for (int i = 0; i < adapter.getData().size(); i++) {
                BiChat chat = (BiChat) adapter.getData().get(i);
                if (!chat.getId().equalsIgnoreCase(action.getChatId())) {
                    continue;
                }

                chat.setIsSendingFile(action.isSendingFile());
                chat.setIsTyping(action.isTyping());
                chat.setLastActionAuthorId(action.getActionAuthorId());
                presenter.adapter.notifyItemChanged(i);
                break;
            }
        });

        // Loads the full list right away, so the screen starts outside search mode.
        getChats();
    }

    private Disposable disposableChats;

    /**
     * Subscribes to all stored chats and shows each emitted list as the full chat list, passing
     * whether it is non-empty and freq false.
     */
    public void getChats()
    {
        preSearchShowed = false;
        // Drops earlier subscriptions, such as pre-search or search queries, so they cannot
        // overwrite the full list.
        compositeDisposable.clear();

        disposableChats = dataLayer.getDatabase().biChatDao().getAllChats(true)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(biChats -> {

                   if(biChats.size() > 0) {
                       getViewState().setChatsList(true, biChats, false);
                   }else {
                       getViewState().setChatsList(false, biChats, false);
                   }

        }, throwable -> throwable.printStackTrace());

        compositeDisposable.add(disposableChats);
    }

    /**
     * Debounced search: each call cancels the pending timer and its subscriptions, then schedules
     * the query 300 ms later. A blank keyword shows the pre-search view instead. Otherwise
     * contacts, groups and messages are queried one after another, each from the previous query's
     * callback, into one result list. Example: calls with 'a', 'ab' and 'abc' within 300 ms cancel
     * the first two timers, so only 'abc' is queried.
     */
    public void searchChatGlobal(String keyword) {
        
        if (!preSearch) {
            return;
        }

        // Shown at once; hidden later by the final message callback or by the blank-keyword
        // branch.
        getViewState().showLoadingItemIndicator(true);

        if (timer != null) {
            timer.cancel();
            compositeDisposable.clear();
        }

        // Captured locally so each callback can tell whether a newer call has replaced timer since
        // this search was scheduled.
        final Timer searchTimer = new Timer();
        timer = searchTimer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                Timber.d("SEARCH QUERY: " + keyword);

                // TimerTask runs on the timer's own thread, so view work for a blank query is
                // posted to the main looper.
                if(keyword.trim().isEmpty()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Drops the post if a newer search has started meanwhile.
                        if (timer != searchTimer) return;
                        if (!preSearchShowed) preSearchShow();
                        else getViewState().showLoadingItemIndicator(false);
                    });
                }else {
                    preSearchShowed = false;
                    // Collects results across the three nested queries in the order contacts,
                    // groups, marker entry, messages.
                    List<BiChatFind> list = new ArrayList<>();

                    // Wraps the trimmed keyword in %, e.g. ' ab ' becomes '%ab%'; the same pattern
                    // is used for all three queries.
                    disposableContacts = dataLayer.getDatabase().biChatContactsDao().searchContacts("%" + keyword.trim() + "%")
                            .map(contacts -> {

                                List<BiChatFind> finds = new ArrayList<>();

                                for (BiChatContact contact : contacts) {
                                    BiChatFind find = new BiChatFind();
                                    find.setId(contact.getId());
                                    // Contact results get type 1001 and chat type 1, with the
                                    // contact id used as both id and contactUserId.
                                    find.setType(1001);
                                    find.setChatType(1);
                                    find.setName(contact.getFullname());
                                    find.setContactUserId(contact.getId());
                                    find.setUniqueKey(contact.getUniqueKey());
                                    find.setEmployeeCode(contact.getEmployeeCode());
                                    find.setMobilePhoneNumber(contact.getMobilePhoneNumber());
                                    find.setWorkPhoneNumber(contact.getWorkPhoneNumber());
                                    finds.add(find);
                                }


                                return finds;

                            }).subscribe(finds -> {

                                Timber.d("SEARCH CONTACTS: " + finds.size());

                                if(finds.size() > 0) {
                                    list.addAll(finds);
                                }

                                //searching for groups
                                Disposable disposable = dataLayer.getDatabase().biChatDao().searchChats("%" + keyword.trim() + "%", 2)
                                        .subscribe(biChats -> {

                                            Timber.d("SEARCH GROUPS: " + biChats.size());

                                            for (BiChat biChat : biChats) {
                                                BiChatFind find = new BiChatFind();
                                                // Group results share type 1001 with contacts but
                                                // keep the chat's own chat type.
                                                find.setType(1001);
                                                find.setChatType(biChat.getChatType());
                                                find.setName(biChat.getName());
                                                find.setId(biChat.getId());

                                                list.add(find);
                                            }
                                            
                                            //searching for messages
                                            disposableMessages = dataLayer.getDatabase().biMessageDao()
                                                    .searchMessages("%" + keyword.trim() + "%")
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .flatMapObservable(biMessages1 -> Observable.fromIterable(biMessages1))
                                                    .map(biMessage -> {
                                                        BiChatFind find = new BiChatFind();

                                                        LastMessage lastMessage = new LastMessage();
                                                        lastMessage.setSenderName(biMessage.getSenderName());
                                                        lastMessage.setText(biMessage.getText());
                                                        lastMessage.setDate(biMessage.getCreatedDate());
                                                        find.setLastMessage(lastMessage);

                                                        find.setId(biMessage.getChatId());
                                                        find.setType(1002);

                                                        // Fills name and chat type from the stored chat; if
                                                        // none is found these stay unset and the entry keeps
                                                        // only the message text, sender, date and chat id.
                                                        BiChat chat = dataLayer.getDatabase().biChatDao().getChatMainThread(biMessage.getChatId());
                                                        if (chat != null) {
                                                            find.setChatType(chat.getChatType());
                                                            find.setName(chat.getName());
                                                        }

                                                        return find;

                                                    }).toList()
                                                    .subscribe(biMessagesStatuses -> {

                                                        Timber.d("SEARCH MESSAGES: " + biMessagesStatuses.size());

                                                        // Only the latest search may publish; older chains
                                                        // stop here before touching the list or the view.
                                                        if (timer != searchTimer) {
                                                            return;
                                                        }

                                                        if (biMessagesStatuses.size() > 0) {
                                                            // A marker entry of type 1003 with a fixed name goes
                                                            // before the message entries, and only when at least
                                                            // one message matched.
                                                            BiChatFind find = new BiChatFind();
                                                            find.setType(1003);
                                                            find.setName("Сообщения");
                                                            list.add(find);
                                                            list.addAll(biMessagesStatuses);
                                                        }

                                                        // An empty result is sent as false with a null list,
                                                        // not as an empty list.
                                                        if(list.size() > 0) {
                                                            getViewState().setFindContactList(true, list);
                                                        }else {
                                                            getViewState().setFindContactList(false, null);
                                                        }

                                                        getViewState().showLoadingItemIndicator(false);

                                                    }, throwable -> throwable.printStackTrace());

                                            compositeDisposable.add(disposableMessages);
                                        }, throwable -> throwable.printStackTrace());

                                compositeDisposable.add(disposable);

                            }, throwable -> throwable.printStackTrace());
    
                    compositeDisposable.add(disposableContacts);
                }
    
            }
        }, TEXT_WATCHER_QUERY_DELAY);
    }

    /**
     * Shows up to 15 chats twice: once as the frequent list, once as the chat list with freq true.
     * Only the second subscription hides the loading indicator. Example: with 40 chats, subList(0,
     * 15) passes the first 15; with 10 chats, all 10 are passed as they are.
     */
    public void preSearchShow() {

        getViewState().showLoadingItemIndicator(true);
        preSearchShowed = true;

        // Stops running searches so their results cannot replace the pre-search view.
        compositeDisposable.clear();

        Disposable disposable = dataLayer.getDatabase().biChatDao().getAllChats(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(biChats -> {

                    List<BiChat> list;
                    if(biChats.size() < 15) {
                        list = biChats;
                    }else {
                        list = biChats.subList(0, 15);
                    }

                    // The empty check uses the full list, and the trimmed list is empty only when
                    // the full one is.
                    if(biChats.size() > 0) {
                        getViewState().setFreqList(true, list);
                    }else {
                        getViewState().setFreqList(false, list);
                    }

                }, throwable -> throwable.printStackTrace());

        compositeDisposable.add(disposable);

        disposable = dataLayer.getDatabase().biChatDao().getAllChats(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(biChats -> {

                    List<BiChat> list;
                    if(biChats.size() < 15) {
                        list = biChats;
                    }else {
                        list = biChats.subList(0, 15);
                    }

                    if(biChats.size() > 0) {
                        getViewState().setChatsList(true, list, true);
                    }else {
                        getViewState().setChatsList(false, list, true);
                    }

                    getViewState().showLoadingItemIndicator(false);

                }, throwable -> throwable.printStackTrace());

        compositeDisposable.add(disposable);
    }

    public void setAdapter(ChatsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Cancels a pending search timer and swaps the socket listener for a no-op, so the singleton
     * socket stops calling into this presenter and its adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        socket.setOnChangeStatusListenerChats(action -> {});
    }

    /**
     * Clears all subscriptions first. true shows the pre-search view and enables searchChatGlobal;
     * false reloads the full chat list.
     */
    public void setPreSearch(boolean preSearch) {
        compositeDisposable.clear();
        this.preSearch = preSearch;
        if(preSearch) {
            preSearchShow();
        }else {
            getChats();
        }
    }
}
