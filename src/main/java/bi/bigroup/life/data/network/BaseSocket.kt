/*
 * Wraps one Socket.IO connection to the chat server and turns chat actions into named socket
 * events, each carrying a JSON object or a plain id. It also holds in-memory state that chat
 * screens share: registries of active downloads and uploads keyed by file id, a reusable
 * BehaviorSubject of readable status text per chat with the last value per chat, a pending list of
 * new group members, and a random avatar colour fixed per id. Listener callbacks for chat status
 * and chat type changes are posted to the main thread. myChatProfile must be set before delivery
 * events are published, because it is dereferenced with !!. Sent text messages are also written to
 * the local database at once, under a UUID generated on the client.
 */
package bi.bigroup.life.data.network

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils

import bi.bigroup.life.BiGroupApp
import bi.bigroup.life.config.BiGroupConfig
import bi.bigroup.life.data.cache.db.AppDatabase
import bi.bigroup.life.data.models.chat.BiChat
import bi.bigroup.life.data.models.chat.BiChatAction
import bi.bigroup.life.data.models.chat.BiChatContact
import bi.bigroup.life.data.models.chat.BiMessage
import bi.bigroup.life.data.models.chat.BiReplyToMessage
import bi.bigroup.life.data.models.chat.MyChatProfile
import bi.bigroup.life.data.network.chat.DownloadFileFromChat
import bi.bigroup.life.data.network.chat.UploadFileToSocket
import bi.bigroup.life.utils.BiDateUtils
import bi.bigroup.life.utils.StringUtils

import com.amulyakhare.textdrawable.util.ColorGenerator
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.util.Calendar
import java.util.Timer
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Open, with protected database, Gson, read-tracking map and connection flags, so subclasses can
 * reach that shared state.
 */
open class BaseSocket {
    /**
     * The one client used for every emit and every listener in this class; it is built in init
     * with the websocket transport only.
     */
    val socket: Socket
    private var onChangeStatusListenerChats: OnChangeStatusListenerChats? = null
    private var onChangeChatTypeListener: OnChangeChatTypeListener? = null

    private var newMembers: ArrayList<BiChatContact>
    protected var db: AppDatabase
    private val notificationManager: NotificationManager

    protected var gson: Gson

    private var downloadFiles: HashMap<String, DownloadFileFromChat>
    private val uploadFiles: HashMap<String, UploadFileToSocket>

    /**
     * Only the keys are consulted: an id present here makes publishMessageReadEvent return early,
     * so a message is reported as read at most once while its entry remains.
     */
    protected val publishReadProcessing: HashMap<String, Timer> //мапа переданных сообщений(реализация предотвращения)

    var isAuth = false

    /**
     * One subject per chat id, reused by later subscribeToStatus calls, so existing observers keep
     * getting updates after a resubscribe.
     */
    val statusList: HashMap<String, BehaviorSubject<String>>
    /**
     * Last resolved status text per chat id; the writes in subscribeToStatus are made on the main
     * thread.
     */
    var lastStatusList: HashMap<String, String>

    /**
     * Keeps each id on the same random colour for the lifetime of this object.
     */
    private val colorList: HashMap<String, Int>

    var myChatProfile: MyChatProfile? = null


    protected var disconnectTimer: Timer? = null
    protected var inConnecting = false

    init {
        val opts = IO.Options()
        opts.transports = arrayOf("websocket")
        socket = IO.socket(BiGroupConfig.CHAT_URL, opts)
        db = BiGroupApp.getDatabase()
        notificationManager = BiGroupApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Dates are read and written with a numeric zone offset such as +0600.
        gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()

        newMembers = ArrayList()

        downloadFiles = HashMap()
        uploadFiles = HashMap()

        publishReadProcessing = HashMap()

        statusList = HashMap()
        lastStatusList = HashMap()

        colorList = HashMap()
    }


    interface OnChangeStatusListenerChats {
        fun changeStatus(biChatAction: BiChatAction)
    }

    fun setOnChangeStatusListenerChats(onChangeStatusListenerChats: OnChangeStatusListenerChats?) {
        this.onChangeStatusListenerChats = onChangeStatusListenerChats
    }

    /**
     * May be called from socket threads, so the call is moved to the main looper; the listener is
     * read when the post runs, so one cleared before then is not called.
     */
    fun changeStatusChat(biChatAction: BiChatAction) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            if (onChangeStatusListenerChats != null) {
                onChangeStatusListenerChats!!.changeStatus(biChatAction)
            }
        }
    }

    interface OnChangeChatTypeListener {
        fun changeTypeChat(biChat: BiChat)
    }

    fun setOnChangeChatTypeListener(onChangeChatTypeListener: OnChangeChatTypeListener?) {
        this.onChangeChatTypeListener = onChangeChatTypeListener
    }

    /**
     * The pending member list is cleared on the main thread before the listener runs, so each chat
     * type change starts with an empty list.
     */
    fun changeTypeChat(biChat: BiChat) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            newMembers.clear()
            if (onChangeChatTypeListener != null) {
                onChangeChatTypeListener!!.changeTypeChat(biChat)
            }
        }
    }

    /**
     * Emits only for messages from other users whose status is still 0; a null myChatProfile
     * throws here.
     */
    fun publishMessageDeliveredEvent(message: BiMessage) {
        //Если это не свое сообщение
        if (message.senderUserId != myChatProfile!!.id) {
            //и сообщение еще не было прочитано
            if (message.status == 0) {
                //эмиттим событие о том, что сообщение доставлено
                socket.emit("MESSAGE_DELIVERED_TO_RECIPIENT", message.id)
            }
        }
    }

    /**
     * The notification, keyed by the hash of the message id, is cancelled first, so it goes away
     * even when no event is emitted below.
     */
    fun publishMessageReadEvent(message: BiMessage) {
        notificationManager.cancel(message.id.hashCode())

        // Outgoing messages (inOutType 1) and messages with status 20 are not reported as read.
        if (message.inOutType == 1 || message.status == 20) {
            return
        }
        if (publishReadProcessing.containsKey(message.id)) {
            //Если в мапе есть сообщение,
            //то прекращаем работу данного метода
            return
        }
        val temp = Timer()
        // The id is recorded before the emit, so repeated calls for the same message, for example
        // on each rebind, stop at the check above.
        publishReadProcessing.put(message.id!!, temp)
        socket.emit("MESSAGE_READ_BY_RECIPIENT", message.id)
        Timber.e("MESSAGE_READ_BY_RECIPIENT - ID: ${message.id}")
    }

    /**
     * The payload holds the chat target from putChatIdOrGroupId plus the typing flag.
     */
    fun publishCurrentUserTyping(chat: BiChat, isTyping: Boolean) {
        val obj = JSONObject()
        putChatIdOrGroupId(chat, obj)
        obj.put("isTyping", isTyping)
        socket.emit("USER_TYPING", obj)
    }

    fun sendTokenFCM(fcmToken: String) {
        socket.emit("SET_DEVICE_TOKEN", fcmToken)
    }

    /**
     * A plain message is sent as a reply with no target message.
     */
    fun sendMessage(chat: BiChat, messageText: String) {
        replyToMessage(chat, messageText, null)
    }

    fun sendContact(chat: BiChat, name: String, phone: String) {
        val obj = JSONObject()
        putChatIdOrGroupId(chat, obj)
        obj.put("contactName", name)
        obj.put("contactPhoneNumber", phone)
        Timber.d("SEND CONTACT MESSAGE: ${obj.toString()}")
        socket.emit("CONTACT_MESSAGE_PUBLISHED", obj)
    }

    fun sendGeoPosition(chat: BiChat, longitude: Double, latitude: Double) {
        val obj = JSONObject()
        putChatIdOrGroupId(chat, obj)
        // For chat type 1 the payload carries both contactId and recipientUserId.
        if (chat.chatType == 1) {
            obj.put("recipientUserId", chat.contactUserId)
        }
        obj.put("longitude", longitude)
        obj.put("latitude", latitude)
        Timber.d("SEND SEND_GEOPOSITION MESSAGE: ${obj.toString()}")
        socket.emit("SEND_GEOPOSITION", obj)
    }

    fun abortFileUpload(clientMessageId: String) {
        socket.emit("ABORT_FILE_UPLOAD", clientMessageId)
    }

    /**
     * The client UUID is sent as clientMessageId and is also used as the id of the local copy, so
     * the message is shown as outgoing (inOutType 1, type 0) before the server answers.
     */
    fun replyToMessage(chat: BiChat, messageText: String, replyToMessageId: BiMessage?) {
        val clientMessageId = UUID.randomUUID().toString()
        val obj = JSONObject()
        putChatIdOrGroupId(chat, obj)
        obj.put("messageText", messageText)
        obj.put("clientMessageId", clientMessageId)
        if (replyToMessageId != null) {
            obj.put("replyToMessageId", replyToMessageId.id)
        }
        Timber.d("SEND MESSAGE: ${obj.toString()}")
        socket.emit("MESSAGE_PUBLISHED", obj)

        val bm = BiMessage()
        bm.chatId = chat.id
        bm.chatType = chat.chatType
        bm.id = clientMessageId
        bm.text = messageText
        bm.clientMessageId = clientMessageId
        bm.createdDate = Calendar.getInstance().time
        bm.changeDate = Calendar.getInstance().time
        bm.inOutType = 1
        bm.type = 0
        // Only id, sender and text of the replied-to message are copied into the local reply
        // preview.
        if (replyToMessageId != null) {
            val rtm = BiReplyToMessage()
            rtm.id = replyToMessageId.id
            rtm.senderUserId = replyToMessageId.senderUserId
            rtm.senderName = replyToMessageId.senderName
            rtm.text = replyToMessageId.text
            bm.replyToMessage = rtm
        }
        // Insert-or-replace: a later row with the same id replaces this local copy rather than
        // adding a second one.
        BiGroupApp.getDatabase().biMessageDao().insertOrReplaceMessage(bm)
    }

    @Throws(JSONException::class)
    fun forwardMessage(messageId: JSONArray, contactIds: JSONArray, groupsForward: JSONArray) {
        // messageIds is always sent; contact and group arrays are sent only when they are
        // non-empty.
        val obj = JSONObject()
        obj.put("messageIds", messageId)
        if (contactIds.length() > 0) {
            obj.put("contactIds", contactIds)
        }
        if (groupsForward.length() > 0) {
            obj.put("groupIds", groupsForward)
        }
        Timber.d("FORWARD - ${obj.toString()}")
        socket.emit("FORWARD_MESSAGE", obj)
    }

    fun deleteMessage(message: BiMessage) {
        socket.emit("MESSAGE_DELETED", message.id)
    }

    fun editMessage(message: BiMessage, editText: String) {
        val obj = JSONObject()
        obj.put("messageId", message.id)
        obj.put("messageText", editText)
        socket.emit("MESSAGE_EDITED", obj)
    }

    /**
     * Type 1 targets the contact record by chat id, type 2 the group by chat id, type 3 the user
     * by contactUserId; any other type, such as 4, adds no target at all.
     */
    @Throws(JSONException::class)
    fun putChatIdOrGroupId(currentBiChat: BiChat, obj: JSONObject) {
        when (currentBiChat.chatType) {
            1 -> {
                obj.put("contactId", currentBiChat.id)
            }
            2 -> {
                obj.put("groupId", currentBiChat.id)
            }
            3 -> {
                obj.put("recipientUserId", currentBiChat.contactUserId)
            }
        }
    }

    @Throws(JSONException::class)
    fun addGroupMember(groupId: String, userId: String) {
        val obj = JSONObject()
        obj.put("groupId", groupId)
        obj.put("userId", userId)
        Timber.d("ADD MEMBER TO GROUP - ${obj.toString()}")
        socket.emit("ADD_MEMBER_TO_GROUP", obj)
    }

    fun deleteGroupMember(groupId: String, userId: String) {
        val obj = JSONObject()
        obj.put("groupId", groupId)
        obj.put("userId", userId)
        socket.emit("DELETE_MEMBER_FROM_GROUP", obj)
    }

    fun leftGroup(groupId: String) {
        socket.emit("USER_LEFT_GROUP", groupId)
    }

    fun createGroup(groupName: String, memberUserIds: JSONArray) {
        val obj = JSONObject()
        obj.put("groupName", groupName)
        obj.put("memberUserIds", memberUserIds)
        Timber.e("CREATE GROUP - ${obj.toString()}")
        socket.emit("CREATE_GROUP", obj)
    }

    fun groupNotificationsDisabling(groupId: String) {
        socket.emit("CHANGE_GROUP_NOTIFICATIONS_DISABLING", groupId)
    }

    fun clearContactHistory(contactId: String) {
        socket.emit("CLEAR_CONTACT_HISTORY", contactId)
    }

    fun clearGroupHistory(groupId: String) {
        socket.emit("CLEAR_GROUP_HISTORY", groupId)
    }

    fun hideContact(contactId: String) {
        socket.emit("HIDE_CONTACT", contactId)
    }

    fun hideGroup(groupId: String) {
        socket.emit("HIDE_GROUP", groupId)
    }

    fun editGroup(groupId: String, groupName: String) {
        val obj = JSONObject()
        obj.put("groupId", groupId)
        obj.put("groupName", groupName)
        socket.emit("EDIT_GROUP", obj)
    }

    /**
     * The caller's list object is stored as is, so changeTypeChat later clears that same list.
     */
    fun setNewMembersList(list: ArrayList<BiChatContact>) {
        newMembers = list
    }

    fun getListNewMembers(): List<BiChatContact> {
        return newMembers
    }

    /**
     * A second add for the same id replaces the earlier entry.
     */
    fun addDownloadFile(fileID: String, dffc: DownloadFileFromChat) {
        downloadFiles[fileID] = dffc
    }

    fun removeDownloadFile(fileID: String) {
        downloadFiles.remove(fileID)
    }

    fun getDownloadFile(fileID: String): DownloadFileFromChat? {
        return downloadFiles[fileID]
    }

    /**
     * True only while an entry exists, so the entry must be removed when the transfer ends for
     * this to turn false.
     */
    fun isDownloading(fileID: String): Boolean {
        return downloadFiles.containsKey(fileID)
    }

    /**
     * As with downloads, one entry per id, and a later add replaces the earlier one.
     */
    fun addUploadFile(fileID: String, ufs: UploadFileToSocket) {
        uploadFiles[fileID] = ufs
    }

    fun removeUploadFile(clientFileId: String) {
        uploadFiles.remove(clientFileId)
    }

    fun getUploadFile(fileID: String): UploadFileToSocket? {
        return uploadFiles[fileID]
    }

    fun isUploading(fileID: String): Boolean {
        return uploadFiles.containsKey(fileID)
    }


    /**
     * Returns the cached subject for the chat id or creates one; a chat with a null id gets a
     * fresh subject that is not stored. The chat type then decides the text: type 1 listens for
     * live contact status, type 2 counts group members from the database, types 3 and 4 push fixed
     * text.
     */
    fun subscribeToStatus(biChat: BiChat): BehaviorSubject<String> {
        val behaviorSubject: BehaviorSubject<String>
        if (statusList.containsKey(biChat.id)) {
            behaviorSubject = statusList[biChat.id]!!
        } else {
            behaviorSubject = BehaviorSubject.create()
            biChat.id?.let { statusList[it] = behaviorSubject }
        }
        when (biChat.chatType) {
            1 -> {
                // One listener per contact: a subscribe again (as on each reconnect) replaces it.
                socket.off("USER_STATUS_CHANGED:" + biChat.contactUserId)
                socket.on("USER_STATUS_CHANGED:" + biChat.contactUserId, Emitter.Listener { args ->
                    try {
                        Timber.e("${socket.id()} USER STATUS SUBSCRIBED: ${args[0]} \n  ${biChat.contactUserId} - ${biChat.name}")
                        val data = JSONObject(args[0].toString())
                        val state: String
                        // Offline time is shown as today, yesterday or a full date. Example: last
                        // seen yesterday at 23:00; adding one day gives today at 23:00, so the
                        // second check matches.
                        if (data.getBoolean("isOnline")) {
                            state = "онлайн"
                        } else {
                            val date = BiDateUtils.stringToDate(data.getString("lastConnectedDate"))!!
                            state = when {
                                DateUtils.isToday(date.time) -> "сегодня в ${BiDateUtils.dateToHoursAndMinutesWUTC(date)}"
                                DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> "вчера в ${BiDateUtils.dateToHoursAndMinutesWUTC(date)}"
                                else -> "был(а) ${BiDateUtils.dateToDateTime(date)}"
                            }
                        }
                        behaviorSubject.onNext(state)
                    } catch (e: JSONException) {
                        // A missing isOnline or lastConnectedDate field, or a payload that is not
                        // JSON, ends here with fallback text.
                        behaviorSubject.onNext("статус недоступен")
                    }
                    // The value is read on the socket thread, but the map is written only from the
                    // main thread.
                    val lastStatus = behaviorSubject.value!!
                    Handler(Looper.getMainLooper()).post {
                        lastStatusList[biChat.id!!] = lastStatus
                    }
                })
                // The placeholder goes out before the request, so observers see it until the
                // server replies.
                behaviorSubject.onNext("запрос статуса...")
                socket.emit("SUBSCRIBE_TO_USER_STATUS", biChat.contactUserId)
                Timber.e("${socket.id()} USER STATUS SUBSCRIBE: ${biChat.contactUserId} - ${biChat.name}")
            }
            3 -> {
                behaviorSubject.onNext("начните чат")
            }
            2 -> {
                // firstOrError takes only the first database emission, so the member count shown
                // does not follow later membership changes.
                BiGroupApp.getDatabase().memberDao().getMembers(biChat.id, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .firstOrError().subscribe({ members ->
                            behaviorSubject.onNext(StringUtils.getCountMembers(members.size))
                            // Runs on the main thread through observeOn, like the write in the
                            // type 1 listener.
                            lastStatusList[biChat.id!!] = behaviorSubject.value!!
                        }, {
                            behaviorSubject.onNext("нет информации об участниках")
                        })
            }
            4 -> {
                behaviorSubject.onNext("ожидайте. создание группы...")
            }
        }
        return behaviorSubject
    }

    fun unSubscribeToStatus(biChat: BiChat) {
        // Only contact chats drop their listener and subject; subjects for other chat types stay
        // in statusList.
        if (biChat.chatType == 1) {
            socket.off("USER_STATUS_CHANGED:" + biChat.contactUserId)
            statusList.remove(biChat.id)
            Timber.d("USER STATUS UNSUBSCRIBE: ${biChat.contactUserId}")
        }
    }


    fun getColor(id: String?): Int {
        // A null id gets a new random colour on every call, because nothing is cached for it.
        if (id == null) {
            return ColorGenerator.MATERIAL.randomColor
        }
        return if (colorList.containsKey(id)) {
            colorList[id]!!
        } else {
            val color = ColorGenerator.MATERIAL.randomColor
            colorList[id] = color
            color
        }
    }
}
