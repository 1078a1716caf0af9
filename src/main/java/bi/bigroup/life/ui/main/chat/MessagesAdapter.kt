/*
 * Backs a chat RecyclerView that shows a list of BiMessage objects, choosing one of fifteen
 * layouts and view holders from each message's type and direction. getItemViewType returns a
 * layout resource id, and onCreateViewHolder inflates that same id and wraps it in the matching
 * holder. Binding goes through the payload-aware onBindViewHolder, which publishes a read event to
 * BiChatSocket and then either fully rebinds or passes a Bundle of changed keys to the holder.
 * Selection state is kept both on each message's isSelected flag and as a list of positions, and
 * every change is reported to ChatPresenter and redrawn through a partial notifyItemChanged.
 */
package bi.bigroup.life.ui.main.chat

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bi.bigroup.life.R
import bi.bigroup.life.data.models.chat.BiMessage
import bi.bigroup.life.data.network.BiChatSocket
import bi.bigroup.life.mvp.main.chat.ChatPresenter
import bi.bigroup.life.ui.main.chat.viewholders.VHEvent
import bi.bigroup.life.ui.main.chat.viewholders.VHInAudio
import bi.bigroup.life.ui.main.chat.viewholders.VHInContact
import bi.bigroup.life.ui.main.chat.viewholders.VHInFile
import bi.bigroup.life.ui.main.chat.viewholders.VHInGeo
import bi.bigroup.life.ui.main.chat.viewholders.VHInImage
import bi.bigroup.life.ui.main.chat.viewholders.VHInText
import bi.bigroup.life.ui.main.chat.viewholders.VHInVideo
import bi.bigroup.life.ui.main.chat.viewholders.VHOutAudio
import bi.bigroup.life.ui.main.chat.viewholders.VHOutContact
import bi.bigroup.life.ui.main.chat.viewholders.VHOutFile
import bi.bigroup.life.ui.main.chat.viewholders.VHOutGeo
import bi.bigroup.life.ui.main.chat.viewholders.VHOutImage
import bi.bigroup.life.ui.main.chat.viewholders.VHOutText
import bi.bigroup.life.ui.main.chat.viewholders.VHOutVideo
import java.util.Arrays
import timber.log.Timber

/**
 * The presenter is kept so selection changes can be reported, and the adapter passes itself to
 * every non-event holder so they can call back into it.
 */
class MessagesAdapter(val chatPresenter: ChatPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant is a layout resource id that also serves as the view type, so one value picks
     * both the holder class and the layout to inflate.
     */
    companion object {
        private const val LAYOUT_MESSAGE_IN_TEXT = R.layout.adapter_message_in_text
        private const val LAYOUT_MESSAGE_OUT_TEXT = R.layout.adapter_message_out_text

        private const val LAYOUT_MESSAGE_IN_AUDIO = R.layout.adapter_message_in_audio
        private const val LAYOUT_MESSAGE_OUT_AUDIO = R.layout.adapter_message_out_audio

        private const val LAYOUT_MESSAGE_IN_IMAGE = R.layout.adapter_message_in_image
        private const val LAYOUT_MESSAGE_OUT_IMAGE = R.layout.adapter_message_out_image

        private const val LAYOUT_MESSAGE_IN_VIDEO = R.layout.adapter_message_in_video
        private const val LAYOUT_MESSAGE_OUT_VIDEO = R.layout.adapter_message_out_video

        private const val LAYOUT_MESSAGE_IN_FILE = R.layout.adapter_message_in_file
        private const val LAYOUT_MESSAGE_OUT_FILE = R.layout.adapter_message_out_file

        private const val LAYOUT_MESSAGE_IN_GEO = R.layout.adapter_message_in_geoposition
        private const val LAYOUT_MESSAGE_OUT_GEO = R.layout.adapter_message_out_geoposition

        private const val LAYOUT_MESSAGE_IN_CONTACT = R.layout.adapter_message_in_contact
        private const val LAYOUT_MESSAGE_OUT_CONTACT = R.layout.adapter_message_out_contact

        private const val LAYOUT_MESSAGE_EVENT = R.layout.adapter_message_event

    }


    /**
     * Backing list for every position, so it must be changed through removeItem or setData to keep
     * positions and selection in step.
     */
    val data: MutableList<BiMessage> = mutableListOf()
    /**
     * Adapter positions of selected messages, in the order they were selected; this same list
     * instance is handed to the presenter.
     */
    val posSelectedMessages = arrayListOf<Int>()

    val socket = BiChatSocket

    /**
     * Deletes the row and shifts the stored selection to match. For example, with selections [2,
     * 5], removing position 3 leaves [2, 4]; removing 5 drops the 5 first, because remove here
     * removes by value, not by index.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        posSelectedMessages.remove(position)
        for (i in posSelectedMessages.indices) {
            if (posSelectedMessages[i] > position) posSelectedMessages[i] = posSelectedMessages[i] - 1
        }
        // Notifies after the list and selection are updated, so any rebind triggered for the
        // shifted rows reads the new data.
        notifyItemRemoved(position)
    }

    /**
     * viewType is the layout id from getItemViewType, so it is inflated directly; an id not listed
     * here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            LAYOUT_MESSAGE_IN_TEXT -> VHInText(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_OUT_TEXT -> VHOutText(inflate(parent, viewType), this)

            LAYOUT_MESSAGE_IN_AUDIO -> VHInAudio(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_OUT_AUDIO -> VHOutAudio(inflate(parent, viewType), this)

            LAYOUT_MESSAGE_IN_IMAGE -> VHInImage(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_OUT_IMAGE -> VHOutImage(inflate(parent, viewType), this)

            LAYOUT_MESSAGE_OUT_VIDEO -> VHOutVideo(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_IN_VIDEO -> VHInVideo(inflate(parent, viewType), this)

            LAYOUT_MESSAGE_IN_FILE -> VHInFile(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_OUT_FILE -> VHOutFile(inflate(parent, viewType), this)

            LAYOUT_MESSAGE_IN_GEO -> VHInGeo(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_OUT_GEO -> VHOutGeo(inflate(parent, viewType), this)

            LAYOUT_MESSAGE_IN_CONTACT -> VHInContact(inflate(parent, viewType), this)
            LAYOUT_MESSAGE_OUT_CONTACT -> VHOutContact(inflate(parent, viewType), this)

            // The event holder is the only one built without a reference to the adapter.
            LAYOUT_MESSAGE_EVENT -> VHEvent(inflate(parent, viewType))


            else -> throw incorrectOnCreateViewHolder()
        }
    }

    /**
     * RecyclerView calls this overload, so the read event is published on every bind, including
     * the partial rebinds caused by selection and indicate changes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        socket.publishMessageReadEvent(data[position])

        // An empty payload list means a full rebind, which is delegated to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // Only the first payload is used, and it is assumed to be a Bundle such as those built in
        // selectedMessage, clearSelectedMessages or indicateItem.
        Timber.e("Payloads - ${Arrays.toString((payloads[0] as Bundle).keySet().toTypedArray())}")
        when (holder.itemViewType) {

            LAYOUT_MESSAGE_IN_TEXT -> (holder as VHInText).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_TEXT -> (holder as VHOutText).bind(data[position], position, payloads[0] as Bundle)

            LAYOUT_MESSAGE_IN_AUDIO -> (holder as VHInAudio).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_AUDIO -> (holder as VHOutAudio).bind(data[position], position, payloads[0] as Bundle)

            LAYOUT_MESSAGE_IN_IMAGE -> (holder as VHInImage).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_IMAGE -> (holder as VHOutImage).bind(data[position], position, payloads[0] as Bundle)

            LAYOUT_MESSAGE_IN_VIDEO -> (holder as VHInVideo).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_VIDEO -> (holder as VHOutVideo).bind(data[position], position, payloads[0] as Bundle)

            LAYOUT_MESSAGE_IN_FILE -> (holder as VHInFile).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_FILE -> (holder as VHOutFile).bind(data[position], position, payloads[0] as Bundle)

            LAYOUT_MESSAGE_IN_GEO -> (holder as VHInGeo).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_GEO -> (holder as VHOutGeo).bind(data[position], position, payloads[0] as Bundle)

            LAYOUT_MESSAGE_IN_CONTACT -> (holder as VHInContact).bind(data[position], position, payloads[0] as Bundle)
            LAYOUT_MESSAGE_OUT_CONTACT -> (holder as VHOutContact).bind(data[position], position, payloads[0] as Bundle)

            // Event rows ignore the payload and are always fully rebound.
            LAYOUT_MESSAGE_EVENT -> (holder as VHEvent).bind(data[position])


        }
    }

    /**
     * Full bind, reached through the payload overload when no payload is given; holders receive
     * the position so they can report it back for selection.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Timber.i("Payloads null reload item")
        when (holder.itemViewType) {

            LAYOUT_MESSAGE_IN_TEXT -> (holder as VHInText).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_TEXT -> (holder as VHOutText).bind(data[position], position)

            LAYOUT_MESSAGE_IN_AUDIO -> (holder as VHInAudio).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_AUDIO -> (holder as VHOutAudio).bind(data[position], position)

            LAYOUT_MESSAGE_IN_IMAGE -> (holder as VHInImage).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_IMAGE -> (holder as VHOutImage).bind(data[position], position)

            LAYOUT_MESSAGE_IN_VIDEO -> (holder as VHInVideo).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_VIDEO -> (holder as VHOutVideo).bind(data[position], position)

            LAYOUT_MESSAGE_IN_FILE -> (holder as VHInFile).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_FILE -> (holder as VHOutFile).bind(data[position], position)

            LAYOUT_MESSAGE_IN_GEO -> (holder as VHInGeo).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_GEO -> (holder as VHOutGeo).bind(data[position], position)

            LAYOUT_MESSAGE_IN_CONTACT -> (holder as VHInContact).bind(data[position], position)
            LAYOUT_MESSAGE_OUT_CONTACT -> (holder as VHOutContact).bind(data[position], position)

            LAYOUT_MESSAGE_EVENT -> (holder as VHEvent).bind(data[position])


        }


    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    private fun inflate(parent: ViewGroup, resource: Int): View =
            LayoutInflater.from(parent.context).inflate(resource, parent, false)

    private fun incorrectOnCreateViewHolder() = IllegalStateException("Incorrect ViewType found")

    /**
     * Event type 7 is checked first, so it maps to a single layout whatever the direction.
     * Otherwise inOutType picks the incoming or outgoing group and type picks the layout, for
     * example type 1 with inOutType 1 gives LAYOUT_MESSAGE_OUT_IMAGE and therefore VHOutImage.
     */
    override fun getItemViewType(position: Int): Int {
        // message types: 0 text, 1 image, 2 audio, 3 video, 5 contact, 6 file, 7 event, 8 geoposition;
        // inOutType: 0 incoming, 1 outgoing
        when {
            data[position].type == 7 -> return LAYOUT_MESSAGE_EVENT
            data[position].inOutType == 0 -> {
                when (data[position].type) {
                    0 -> return LAYOUT_MESSAGE_IN_TEXT
                    2 -> return LAYOUT_MESSAGE_IN_AUDIO
                    1 -> return LAYOUT_MESSAGE_IN_IMAGE
                    3 -> return LAYOUT_MESSAGE_IN_VIDEO
                    6 -> return LAYOUT_MESSAGE_IN_FILE
                    8 -> return LAYOUT_MESSAGE_IN_GEO
                    5 -> return LAYOUT_MESSAGE_IN_CONTACT
                }
            }

            data[position].inOutType == 1 -> {
                when (data[position].type) {
                    0 -> return LAYOUT_MESSAGE_OUT_TEXT
                    2 -> return LAYOUT_MESSAGE_OUT_AUDIO
                    1 -> return LAYOUT_MESSAGE_OUT_IMAGE
                    3 -> return LAYOUT_MESSAGE_OUT_VIDEO
                    6 -> return LAYOUT_MESSAGE_OUT_FILE
                    8 -> return LAYOUT_MESSAGE_OUT_GEO
                    5 -> return LAYOUT_MESSAGE_OUT_CONTACT
                }
            }
        }
        // Reached only when no case matched, such as an unlisted type like 4 or an inOutType other
        // than 0 or 1; the type is logged before the throw.
        Timber.e(data[position].type!!.toString())
        throw incorrectOnCreateViewHolder()
    }


    override fun getItemCount(): Int = data.size

    /**
     * Every selected row is unmarked and redrawn with a KEY_UPDATE_IS_SELECTED false payload
     * before the list is emptied, because clearing first would leave nothing to loop over.
     */
    fun clearSelectedMessages() {
        posSelectedMessages.forEach {
            data[it].isSelected = false
            val bundle = Bundle()
            bundle.putBoolean("KEY_UPDATE_IS_SELECTED", false)
            notifyItemChanged(it, bundle)
        }
        posSelectedMessages.clear()
        // The presenter then receives the now empty selection list together with the data.
        chatPresenter.setSelectedMessages(posSelectedMessages, data)

    }

    /**
     * Toggles selection for the row at bindedPosition, keeping isSelected and posSelectedMessages
     * in agreement, then reports to the presenter and redraws only that row's selection state
     * through the payload bind.
     */
    fun selectedMessage(bindedPosition: Int) {

        val message = data[bindedPosition]

        // isSelected is nullable and asserted non-null here, so every message must have it set
        // before it can be tapped.
        if (message.isSelected!!) {
            message.isSelected = false
            // Removes by value, taking out the stored position rather than the entry at that
            // index.
            posSelectedMessages.remove(bindedPosition)
        } else {
            message.isSelected = true
            posSelectedMessages.add(bindedPosition)
        }
        chatPresenter.setSelectedMessages(posSelectedMessages, data)
        val bundle = Bundle()
        bundle.putBoolean("KEY_UPDATE_IS_SELECTED", message.isSelected!!)
        notifyItemChanged(bindedPosition, bundle)
    }

    /**
     * Replaces the contents of the same list instance without any notify call, so the caller has
     * to notify the adapter, and posSelectedMessages is left unchanged.
     */
    fun setData(messages: List<BiMessage>) {
        data.clear()
        data.addAll(messages)
    }

    /**
     * Requests a partial rebind of one row with a KEY_INDICATE payload, leaving the data
     * untouched; what the row shows is up to its holder.
     */
    fun indicateItem(pos: Int) {
        val bundle = Bundle()
        bundle.putBoolean("KEY_INDICATE", true)
        notifyItemChanged(pos, bundle)
    }

}
