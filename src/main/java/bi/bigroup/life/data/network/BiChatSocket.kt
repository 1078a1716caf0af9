/*
 * Keeps one Socket.IO chat connection, authenticates it with the stored login and copies server
 * pushes about messages, chats, members and user actions into the local database. After each
 * connect, authInChat emits USER_CONNECTED. Its acknowledgement stores the chat profile, marks the
 * socket authorised, subscribes to four server feeds and calls updateData, which fetches contacts,
 * groups and messages changed since the newest stored message. currentBiChat is the chat on
 * screen: no notification is shown for it, and its subject in statusList gets typing, sending-file
 * and connection text. connect and disconnect avoid double connects, and a non-forced disconnect
 * waits three seconds so that a quick connect can cancel it.
 */
package bi.bigroup.life.data.network

import bi.bigroup.life.BiGroupApp
import bi.bigroup.life.R
import bi.bigroup.life.data.cache.preferences.PreferencesProvider
import bi.bigroup.life.data.models.chat.BiChat
import bi.bigroup.life.data.models.chat.BiChatAction
import bi.bigroup.life.data.models.chat.BiMessage
import bi.bigroup.life.data.models.chat.Member
import bi.bigroup.life.data.models.chat.MyChatProfile
import bi.bigroup.life.data.network.chat.ChatApiService
import bi.bigroup.life.ui.notifications.BiNotificationService
import bi.bigroup.life.utils.BiDateUtils
import bi.bigroup.life.utils.ContextUtils
import com.crashlytics.android.Crashlytics
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.client.Ack
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import org.json.JSONObject
import timber.log.Timber

/**
 * A Kotlin object has one shared instance, so the listeners in init are registered once, when the
 * object is first used, and stay for every later connect.
 */
object BiChatSocket : BaseSocket() {

    /**
     * Holds the per-connection error event name so the listener bound to the previous socket id
     * can be removed before a new one is added; without this, each reconnect would leave one more
     * listener behind.
     */
    private var serverErrorEvent: String? = null

    var currentBiChat: BiChat? = null
        set(value) {
            // Only the change from a chat to null unsubscribes the old chat's status. Switching
            // straight from one chat to another does not call unSubscribeToStatus, and setting a
            // chat here does not subscribe; that happens in authInChat.
            val oldValue = field
            if (value == null && oldValue != null) {
                unSubscribeToStatus(oldValue)
            }
            field = value
            Timber.e("BiChat - ${field?.name ?: "null"}")
        }

    init {
        // Every connect, disconnect, error or reconnect clears `isAuth` and `inConnecting`. Only the
        // ACK in authInChat sets `isAuth` back to true.
        socket
                .on("connect", {
                    inConnecting = false
                    isAuth = false
                    // Runs on reconnects as well, so the USER_CONNECTED handshake and the feed
                    // subscriptions in its acknowledgement are sent again for each new connection.
                    authInChat()
                    // For example, socket id "abc" gives the event "SERVER_ERROR:abc"; the
                    // listener for the previous id is removed first.
                    serverErrorEvent?.let { socket.off(it) }
                    serverErrorEvent = "SERVER_ERROR:${socket.id()}"
                    socket.on(serverErrorEvent) {
                        Timber.e("CHAT SERVER_ERROR: ${it[0]}")
                    }
                })
                .on("disconnect") {
                    Timber.e("CHAT EVENT_DISCONNECT ${it[0]}")
                    inConnecting = false
                    isAuth = false
                    // The text reaches the UI only when statusList holds a subject for the open
                    // chat; otherwise setGlobalStatus does nothing.
                    setGlobalStatus("подключение...")
                }
                .on("error") {
                    Timber.e("CHAT EVENT_ERROR - ${it[0]}")
                    inConnecting = false
                    isAuth = false
                    setGlobalStatus("ошибка подключения")
                }
                .on("reconnect") {
                    Timber.e("CHAT EVENT_RECONNECT - ${it[0]}")
                    inConnecting = false
                    isAuth = false
                    setGlobalStatus("переподключение...")
                }
                .on("MESSAGE_CHANGED") //Message Changed
                {
                    val message = gson.fromJson(it[0].toString(), BiMessage::class.java)
                    Timber.d("MESSAGE_CHANGED ${it[0]}")
                    // The message goes to showNotification before it is stored, and that method
                    // skips the user's own messages, those with status above 0 and those in the
                    // open chat.
                    showNotification(message)
                    publishMessageDeliveredEvent(message)
                    if (publishReadProcessing.containsKey(message.id)) {
                        // Only status 20 ends read processing for this id; any other status leaves
                        // the entry in publishReadProcessing.
                        if (message.status != null && message.status == 20) {
                            publishReadProcessing.remove(message.id)
                        }
                    }

                    // When a message sent from this device comes back with its server id, and no
                    // row yet matches both ids, update is called with the clientMessageId and the
                    // server id before the full message is written below.
                    if (message.clientMessageId != null && db.biMessageDao()
                                    .getMessageFromClientMesId(message.id, message.clientMessageId) == null) {
                        db.biMessageDao()
                                .update(message.clientMessageId, message.id)
                    }
                    db.biMessageDao().insertOrReplaceMessage(message)

                }
                .on("GROUP_CHANGED") //Group Changed
                {
                    Timber.d("GROUP_CHANGED: ${it[0]}")
                    val chat = gson.fromJson(it[0].toString(), BiChat::class.java)
                    // Cleared history drops lastMessage and deletes this chat's stored messages;
                    // firstOrError takes one snapshot of the list instead of staying subscribed to
                    // later changes.
                    if (chat.isHistoryCleared!!) {
                        chat.lastMessage = null
                        BiGroupApp.getDatabase().biMessageDao()
                                .getMessagesFromChat(chat.id).firstOrError()
                                .subscribe(
                                        {
                                            BiGroupApp.getDatabase().biMessageDao()
                                                    .deleteMessages(it)
                                        },
                                        {
                                            it.printStackTrace()
                                        }
                                )
                    }

                    // The chat row is written before its members are handled.
                    db.biChatDao().insertOrReplaceChat(chat)
                    if (chat.members != null)
                        Observable.fromIterable(chat.members).subscribe {
                            // A member found by chat and user id keeps its local id, so the
                            // replace overwrites that row. Any lookup failure takes the error
                            // branch and gives the member a fresh random UUID.
                            db.memberDao().getMemberSingle(chat.id, it.userId).subscribe({ member ->
                                it.id = member.id
                                it.groupId = chat.id
                                db.memberDao().insertOrReplaceMember(it)
                            }, { e ->
                                it.id = UUID.randomUUID().toString()
                                it.groupId = chat.id
                                db.memberDao().insertOrReplaceMember(it)
                            })
                        }
                    changeTypeChat(chat)
                }
                .on("GROUP_MEMBER_CHANGED") //Group Member Changed
                {
                    Timber.d("GROUP_MEMBER_CHANGED: ${it[0]}")
                    val member = gson.fromJson(it[0].toString(), Member::class.java)
                    // Same rule as for group members, with the chat id taken from the member
                    // payload's own groupId.
                    db.memberDao().getMemberSingle(member.groupId, member.userId).subscribe({ m ->
                        member.id = m.id
                        db.memberDao().insertOrReplaceMember(member)
                    }, {
                        member.id = UUID.randomUUID().toString()
                        db.memberDao().insertOrReplaceMember(member)
                    })
                }
                .on("USER_CONTACT_CHANGED") //User Contact Changed
                {
                    Timber.d("USER_CONTACT_CHANGED: ${it[0]}")
                    // Handled like GROUP_CHANGED, including the history wipe, but the payload's
                    // members are not stored.
                    val chat = gson.fromJson(it[0].toString(), BiChat::class.java)
                    if (chat.isHistoryCleared!!) {
                        chat.lastMessage = null
                        BiGroupApp.getDatabase().biMessageDao()
                                .getMessagesFromChat(chat.id).firstOrError()
                                .subscribe(
                                        {
                                            BiGroupApp.getDatabase().biMessageDao()
                                                    .deleteMessages(it)
                                        },
                                        {
                                            it.printStackTrace()
                                        }
                                )
                    }
                    db.biChatDao().insertOrReplaceChat(chat)
                    changeTypeChat(chat)
                }
                .on("USER_ACTIONS_CHANGED") //User actions changed
                {
                    Timber.d("USER_ACTIONS_CHANGED: ${it[0]}")
                    val chatAction = gson.fromJson(it[0].toString(), BiChatAction::class.java)
                    // Both calls get the same action: one sets the status text of the open chat,
                    // the other is passed the chat's status.
                    changeActionStatus(chatAction)
                    changeStatusChat(chatAction)
                }
                .on("SERVER_ERROR") { Timber.e("SERVER_ERROR: ${it[0]}") }
    }

    private fun showNotification(messages: List<BiMessage>) {
        // Batch form, used for the message list from GET_USER_MESSAGES; each message passes the
        // same filters.
        for (message in messages) {
            showNotification(message)
        }
    }

    private fun showNotification(message: BiMessage) {
        // For example, a message from another user with status 10 is skipped, and one with status
        // 0 in a chat other than the open one shows a notification.
        if (message.senderUserId == myChatProfile!!.id) {
            return
        }

        if (message.status!! > 0) {
            return
        }

        if (currentBiChat?.id == message.chatId) {
            return
        }

        // The chat row is read once through firstOrError to build the notification.
        db.biChatDao().getChat(message.chatId).firstOrError().subscribe(
                {
                    BiNotificationService(BiGroupApp.getContext()).createChatNotification(it, message)

                },
                {
                    it.printStackTrace()
                }
        )
    }

    internal fun authInChat() {
        // Restores the last saved profile before the acknowledgement arrives, so code that reads
        // myChatProfile between connect and the acknowledgement sees the profile from the previous
        // session.
        myChatProfile =
                gson.fromJson(ContextUtils.getString(BiGroupApp.getContext(), "CHAT_PROFILE"),
                        MyChatProfile::class.java)
        socket.emit("USER_CONNECTED",
                PreferencesProvider(BiGroupApp.getContext()).authParams.login,
                Ack {
                    // An empty acknowledgement is only logged to Crashlytics with the login.
                    // isAuth stays false and no feed subscriptions or sync requests are sent.
                    if (it.isEmpty()) {
                        Crashlytics.setUserName(PreferencesProvider(BiGroupApp.getContext()).authParams.login)
                        Crashlytics.log("Auth arguments is null")
                        return@Ack
                    }
                    Timber.d("CONNECTED: get ACK: ${it[0]}")
                    // The raw profile JSON is saved so that the next authInChat can restore it
                    // before its own acknowledgement.
                    ContextUtils.saveString(BiGroupApp.getContext(), "CHAT_PROFILE", it[0].toString())
                    myChatProfile = gson.fromJson(it[0].toString(), MyChatProfile::class.java)
                    isAuth = true
                    socket.emit("SUBSCRIBE_TO_USER_CONTACTS")
                    socket.emit("SUBSCRIBE_TO_USER_GROUPS")
                    socket.emit("SUBSCRIBE_TO_MESSAGES")
                    socket.emit("SUBSCRIBE_TO_ACTIONS")
                    ChatApiService.getInstance().getUsers().subscribe(
                            { db.biChatContactsDao().insertMultipleContact(it) },
                            { it.printStackTrace() }
                    )
                    // The sync starts from the created date of the newest stored message. If that
                    // lookup fails, for example because nothing is stored yet, a fixed fallback
                    // date is used.
                    db.biMessageDao()
                            .getLastMessage().subscribe(
                                    { updateData(it.createdDate) },
                                    {
                                        updateData(BiDateUtils.stringToDate("2018-06-05T04:30:00"))
                                    }
                            )
                })
        // Runs right after the emit, without waiting for the acknowledgement, so the open chat's
        // status subscription is made again on every connect.
        if (currentBiChat != null) subscribeToStatus(currentBiChat!!)
        // With no saved FCM token the method returns here, and SET_DEVICE_TOKEN is not sent.
        val token = ContextUtils.getString(BiGroupApp.getContext(), "FCM_TOKEN") ?: return

        socket.emit("SET_DEVICE_TOKEN", token)
    }

    /**
     * All three requests send the same fromDate string. Each reply is handled in its own
     * acknowledgement, in whatever order they arrive.
     */
    internal fun updateData(date: Date) {
        Timber.d("Date update: ${BiDateUtils.dateToString(date)}")
        getUserContacts(date)
        getUserGroups(date)
        getUserMessages(date)
    }

    private fun getUserContacts(date: Date) {
        val jsonObject = JSONObject()
        jsonObject.put("fromDate", BiDateUtils.dateToString(date))
        socket.emit("GET_USER_CONTACTS", jsonObject, Ack {
            Timber.d("GET_USER_CONTACTS: ${it[0]}")
            // The reply is a JSON array that is parsed as BiChat objects and stored as chats, the
            // same table that GET_USER_GROUPS fills.
            db.biChatDao().insertMultipleChat(gson.fromJson<List<BiChat>>(
                    it[0].toString(),
                    object : TypeToken<List<BiChat>>() {}.type))
        })
    }

    private fun getUserGroups(date: Date) {
        val jsonObject = JSONObject()
        jsonObject.put("fromDate", BiDateUtils.dateToString(date))
        socket.emit("GET_USER_GROUPS", jsonObject, Ack {
            Timber.d("GET_USER_GROUPS: ${it[0]}")
            val chats = gson.fromJson<List<BiChat>>(
                    it[0].toString(),
                    object : TypeToken<List<BiChat>>() {}.type)
            // Members of each chat go through the same reuse-or-new-UUID id rule as GROUP_CHANGED.
            // After that, all chats are written in one bulk insert.
            Observable.fromIterable(chats).subscribe({ chat ->
                if (chat.members != null)
                Observable.fromIterable(chat.members).subscribe({ member ->
                    db.memberDao().getMemberSingle(chat.id, member.userId)
                            .subscribe({
                                member.id = it.id
                                member.groupId = chat.id
                                db.memberDao().insertOrReplaceMember(member)
                            },
                                    {
                                        member.id = UUID.randomUUID().toString()
                                        member.groupId = chat.id
                                        db.memberDao().insertOrReplaceMember(member)
                                    })
                })
            }, { e -> e.printStackTrace() })

            db.biChatDao().insertMultipleChat(chats)
        })
    }

    private fun getUserMessages(date: Date) {
        val jsonObject = JSONObject()
        jsonObject.put("fromDate", BiDateUtils.dateToString(date))
        socket.emit("GET_USER_MESSAGES", jsonObject,
                Ack {
                    Timber.d("GET_USER_MESSAGES: ${it[0]}")
                    val messages = gson.fromJson<List<BiMessage>>(
                            it[0].toString(),
                            object : TypeToken<List<BiMessage>>() {}.type
                    )
                    // Notifications are raised for the whole batch before any message is stored.
                    showNotification(messages)
                    Observable.fromIterable(messages).subscribe({
                        // Same clientMessageId reconciliation as in MESSAGE_CHANGED, applied to
                        // each message in turn.
                        if (it.clientMessageId != null && db.biMessageDao()
                                        .getMessageFromClientMesId(it.id, it.clientMessageId) == null) {
                            db.biMessageDao()
                                    .update(it.clientMessageId, it.id)
                        }
                        db.biMessageDao().insertOrReplaceMessage(it)
                    },
                            { e ->
                                e.printStackTrace()
                            })
                })
    }

    internal fun changeActionStatus(biChatAction: BiChatAction) {
        // Actions for any chat other than the open one are ignored, and so are actions for a chat
        // that has no status subject.
        if (currentBiChat == null || currentBiChat?.id != biChatAction.chatId)
            return

        statusList[biChatAction.chatId] ?: return
        val currentSubject = statusList[biChatAction.chatId]!!

        // Chat types 1 and 3 show the plain status, 2 and 4 prefix it with the author's name
        if (biChatAction.isSendingFile!!) {
            when (currentBiChat?.chatType) {
                1, 3 -> {
                    currentSubject.onNext(BiGroupApp.getContext().resources.getString(R.string.sending_file))
                    return
                }
                2, 4 -> {
                    // The author's contact row supplies the name, and the text is pushed once the
                    // lookup succeeds.
                    db.biChatContactsDao().getContactFromId(biChatAction.actionAuthorId)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Shows the second word of the contact's fullname, e.g. "Doe Jane"
                                // gives "Jane sending…". A one-word name has no second word, so
                                // the whole name is shown.
                                currentSubject.onNext("${it.fullname.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.getOrNull(1) ?: it.fullname} ${BiGroupApp.getContext().resources.getString(R.string.sending_file)}")
                            },
                                    {
                                        it.printStackTrace()
                                    })
                    return
                }
            }
        }
        if (biChatAction.isTyping!!) {
            when (currentBiChat?.chatType) {
                1, 3 -> {
                    currentSubject.onNext(BiGroupApp.getContext().resources.getString(R.string.typing))
                    return
                }
                // Same name format as for a file being sent, with the typing text.
                2, 4 -> {
                    db.biChatContactsDao().getContactFromId(biChatAction.actionAuthorId)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                currentSubject.onNext("${it.fullname.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.getOrNull(1) ?: it.fullname} ${BiGroupApp.getContext().resources.getString(R.string.typing)}")
                            },
                                    {
                                        it.printStackTrace()
                                    })
                    return
                }
            }
        }
        // When the action is neither typing nor sending a file, the chat's last saved status is
        // shown again, replacing the earlier indicator text.
        if (lastStatusList[currentBiChat!!.id] != null)
            currentSubject.onNext(
                    lastStatusList[currentBiChat!!.id]!!)
    }

    fun connect() {
        // Cancels a pending delayed disconnect, so connect() within three seconds of
        // disconnect(false) keeps the current connection open.
        disconnectTimer?.let {
            it.cancel()
            disconnectTimer = null
        }
        // inConnecting blocks a second connect while one is in progress; the connect, disconnect,
        // error and reconnect events clear it.
        if (!socket.connected() && !inConnecting) {
            inConnecting = true
            socket.connect()
        }
    }

    fun disconnect(force: Boolean) {
        if (force) {
            // A forced disconnect does not touch disconnectTimer, so a delay already scheduled
            // still runs.
            socket.disconnect()
        } else {
            disconnectTimer?.cancel()
            // Any pending timer is replaced, so repeated calls restart the three-second delay and
            // not more than one delayed disconnect is scheduled.
            disconnectTimer = Timer()
            disconnectTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // Cleared here as well, so a connect() made after the delayed disconnect is
                    // not blocked.
                    inConnecting = false
                    if (socket.connected()) {
                        socket.disconnect()
                    }
                    disconnectTimer = null
                }
            }, 3000)
        }
    }

    internal fun setGlobalStatus(status: String) {
        // Uses the open chat's id as the key. When no subject exists under that key, the status
        // text is dropped.
        val currentSubject = statusList[currentBiChat?.id]
        currentSubject?.onNext(status)
    }
}
