/*
 * Uploads one local file to the chat server over the shared socket in fixed-size chunks, reporting
 * progress to a listener on the main thread. upload() checks the file, then a worker thread sends
 * siofu_start with metadata and waits for a siofu_ready carrying this upload's fileId. Each
 * matching siofu_chunk acknowledgement advances offset and sends the next chunk through
 * siofu_progress, until no bytes remain or the upload fails or is cancelled. uploadDone() sends
 * siofu_done, and closeThread() releases the listener, stream and registration.
 */
package bi.bigroup.life.data.network.chat

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import bi.bigroup.life.BiGroupApp
import bi.bigroup.life.data.models.chat.BiChat
import bi.bigroup.life.data.models.chat.BiFileSend
import bi.bigroup.life.data.network.BiChatSocket
import bi.bigroup.life.utils.BiDateUtils
import bi.bigroup.life.utils.ToastUtils

import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.UUID

import io.socket.emitter.Emitter
import org.json.JSONObject

import timber.log.Timber

class UploadFileToSocket {

    /**
     * Each instance uploads one file, and every socket event it handles is matched on this id so
     * that concurrent uploads on the same socket are ignored.
     */
    private val fileId = UUID.randomUUID().toString()
    val clientMessageId = UUID.randomUUID().toString()
    private val socket = BiChatSocket.socket
    /**
     * 261120 bytes per chunk.
     */
    private val chunkSize = 1024 * 255
    private var thread: Thread? = null
    private var offset = 0L
    /**
     * Byte count of the last read; -1 marks a failed send and ends the upload as unsuccessful.
     */
    private var bytesLoaded: Long = 0
    /**
     * Bytes still to be acknowledged, starting at the file length and reduced after each
     * acknowledged chunk.
     */
    private var processedBytesQuantity: Long = 0
    private var socketID: String? = null
    /**
     * cancel() may run on a different thread from the socket callbacks, so volatile makes the flag
     * visible to them.
     */
    @Volatile private var isCanceled = false
    var progressPercent = 0f
        private set
    var onProgressUpdateListener: OnProgressUpdateListener? = null
    private var chunkListener: Emitter.Listener? = null
    private var readyListener: Emitter.Listener? = null
    private var inputStream: FileInputStream? = null

    /**
     * The existence check and toast run on the caller's thread, and everything after it runs on
     * the worker thread.
     */
    fun upload(biChat: BiChat, filePath: String) {
        val file = File(filePath)

        if (!file.exists()) {
            ToastUtils.showCenteredToast(
                BiGroupApp.getContext(),
                "Выбранный файл не существует",
                Toast.LENGTH_LONG
            )
            return
        }

        thread = Thread {
            BiChatSocket.addUploadFile(clientMessageId, this)
            val metaData = JSONObject()
            metaData.put("id", fileId)
            metaData.put("name", file.name)
            metaData.put("mtime", BiDateUtils.dateToString(Date(file.lastModified())))
            metaData.put("size", file.length())
            metaData.put("encoding", "octet")

            val meta = JSONObject()
            meta.put("caption", file.name)
            meta.put("clientMessageId", clientMessageId)
            BiChatSocket.putChatIdOrGroupId(biChat, meta)

            metaData.put("meta", meta)
            // The listener removes itself on the first match, so a later siofu_ready with the same
            // id cannot start a second upload.
            readyListener = Emitter.Listener { args ->
                for (arg in args) {
                    val jsonObject = JSONObject(arg.toString())
                    val id = jsonObject.getString("id")
                    if (id == fileId) {
                        socket.off("siofu_ready", readyListener)
                        startUpload(file)
                        break
                    }
                }
            }
            // Subscribing before emitting siofu_start means the ready reply cannot arrive before
            // anyone is listening for it.
            socket.on("siofu_ready", readyListener)

            socket.emit("siofu_start", metaData)
        }
        thread?.start()
    }

    private fun startUpload(file: File) {
        try {
            val fileInputStream = FileInputStream(file)
            inputStream = fileInputStream
            processedBytesQuantity = file.length()
            // The chunk listener is attached before the first chunk goes out, so that chunk's
            // acknowledgement is not missed.
            subscribeToChunk(file, fileInputStream)
            sendChunk(file, fileInputStream)
            if (bytesLoaded < 0) uploadDone(false, file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            uploadDone(false, file.absolutePath)
        }

    }

    private fun subscribeToChunk(file: File, fileInputStream: FileInputStream) {
        socketID = socket.id()
        chunkListener = Emitter.Listener { args ->
            for (arg in args) {
                val jsonObject = JSONObject(arg.toString())
                val id = jsonObject.getString("id")
                if (id != fileId) continue
                // Cancellation is only checked here, so it takes effect at the next
                // acknowledgement of this file rather than immediately.
                if (isCanceled) {
                    BiChatSocket.abortFileUpload(clientMessageId)
                    closeThread(false, clientMessageId)
                } else {
                    // For a 600000-byte file, the first acknowledgement moves offset to 261120 and
                    // remaining to 338880, and progress is 261120*100/600000 = 43 after long
                    // division. The second gives 87, and the third brings remaining to 0, which
                    // completes the upload.
                    offset += bytesLoaded
                    processedBytesQuantity -= bytesLoaded
                    if (processedBytesQuantity > 0) {
                        sendChunk(file, fileInputStream)
                        if (bytesLoaded < 0) {
                            uploadDone(false, file.absolutePath)
                        } else {
                            val value = (offset * 100 / file.length()).toFloat()

                            publishProgress(value)
                        }
                    } else {
                        uploadDone(true, file.absolutePath)
                    }
                }
                break
            }
        }
        socket.on("siofu_chunk", chunkListener)
    }

    private fun sendChunk(file: File, fileInputStream: FileInputStream) {
        // Without auth nothing is emitted and bytesLoaded is set to -1, which fails the upload.
        if (!BiChatSocket.isAuth) {
            bytesLoaded = -1
            return
        }

        val size = file.length()
        // The last chunk shrinks to the remaining byte count, for example 77760 bytes in a
        // 600000-byte file.
        val content = ByteArray(Math.min(chunkSize.toLong(), processedBytesQuantity).toInt())
        try {
            bytesLoaded = fileInputStream.read(content, 0, content.size).toLong()
            val buffer = JSONObject()
            buffer.put("id", fileId)
            buffer.put("size", size)
            buffer.put("start", offset)
            // The end position is exclusive, so start 261120 with 261120 bytes read gives end
            // 522240.
            buffer.put("end", offset + bytesLoaded)
            buffer.put("content", content)
            buffer.put("base64", true)
            socket.emit("siofu_progress", buffer)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Success records the fileId, clientMessageId and local path in the database, while failure
     * marks siofu_done with interrupt. Both paths then close the upload.
     */
    private fun uploadDone(isSuccess: Boolean, filePath: String) {
        Timber.d("FILE UPLOADED - $isSuccess")
        val jsonViewRoot = JSONObject()
        jsonViewRoot.put("id", fileId)

        if (isSuccess) {
            val biFileSend = BiFileSend()
            biFileSend.localID = fileId
            biFileSend.clientMessageID = clientMessageId
            biFileSend.localPath = filePath
            BiGroupApp.getDatabase().biFileSendDao().insertOrReplaceChat(biFileSend)

            Timber.e(biFileSend.toString())
        } else {
            jsonViewRoot.put("interrupt", true)
        }

        socket.emit("siofu_done", jsonViewRoot)

        closeThread(isSuccess, clientMessageId)
    }

    /**
     * Called once per outcome: on success, on failure or on cancellation.
     */
    private fun closeThread(isSuccess: Boolean, clientMessageID: String) {
        // Removes this upload's siofu_chunk listener; other uploads go on.
        socket.off("siofu_chunk", chunkListener)
        try {
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BiChatSocket.removeUploadFile(clientMessageID)
        // The worker thread has usually finished by now, because the chunks are sent from socket
        // callbacks.
        thread?.interrupt()
        onUploaded(isSuccess)
    }

    /**
     * progressPercent is set on the calling thread, while the listener call is posted to the main
     * looper so UI code can handle it.
     */
    private fun publishProgress(value: Float) {
        progressPercent = value
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            onProgressUpdateListener?.update(value)
        }
    }

    private fun onUploaded(isSuccess: Boolean) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            onProgressUpdateListener?.onSuccessUpload(isSuccess)
        }
    }

    /**
     * Only sets the flag; the abort and cleanup happen in the chunk listener.
     */
    fun cancel() {
        isCanceled = true
    }

    interface OnProgressUpdateListener {
        fun update(percent: Float)
        fun onSuccessUpload(isSuccess: Boolean)
    }
}
