/*
 * Compares two snapshots of chat messages for DiffUtil so a RecyclerView adapter updates only the
 * rows that changed. Items are first matched by identity, then checked on status, change time and
 * selection. For matched items that differ, a Bundle holding only the changed fields is passed to
 * the adapter as a partial-update payload.
 */
package bi.bigroup.life.utils.chat

import android.os.Bundle
import android.support.v7.util.DiffUtil
import bi.bigroup.life.data.models.chat.BiMessage

class MessageDiffUtilCallback(oldList: List<BiMessage>, newList: List<BiMessage>) : DiffUtil.Callback() {
    private val KEY_UPDATE_TEXT = "KEY_UPDATE_TEXT"
    private val KEY_UPDATE_STATUS = "KEY_UPDATE_STATUS"
    private val KEY_UPDATE_CREATE_TIME = "KEY_UPDATE_CREATE_TIME"
    private val KEY_UPDATE_IS_EDITED = "KEY_UPDATE_IS_EDITED"
    private val KEY_UPDATE_IS_SELECTED = "KEY_UPDATE_IS_SELECTED"
    private val oldList: List<BiMessage> = oldList
    private val newList: List<BiMessage> = newList

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An old message with status -10 is matched to new messages by clientMessageId; messages
        // with any other status are matched by id.
        return if (oldList[oldItemPosition].status != null && oldList[oldItemPosition].status == -10)
            oldList[oldItemPosition].clientMessageId == newList[newItemPosition].clientMessageId
        else
            oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Copies selection onto the new item before comparing, so a selected message stays
        // selected when the list is swapped and never reports itself as deselected.
        if (oldList[oldItemPosition].isSelected!!) newList[newItemPosition].isSelected = true
        return oldList[oldItemPosition].status == newList[newItemPosition].status &&
                oldList[oldItemPosition].changeDate!!.time == newList[newItemPosition].changeDate!!.time &&
                oldList[oldItemPosition].isSelected == newList[newItemPosition].isSelected
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val older = oldList[oldItemPosition]
        val newer = newList[newItemPosition]
        val diff = Bundle()
        if (older.text != newer.text) diff.putString(KEY_UPDATE_TEXT, newer.text)
        if (older.status != newer.status) diff.putInt(KEY_UPDATE_STATUS, newer.status!!)
        if (older.createdDate != newer.createdDate) diff.putLong(KEY_UPDATE_CREATE_TIME, newer.createdDate!!.time)
        if (older.isEdited != newer.isEdited) diff.putBoolean(KEY_UPDATE_IS_EDITED, newer.isEdited!!)
        if (older.isSelected != newer.isSelected) diff.putBoolean(KEY_UPDATE_IS_SELECTED, newer.isSelected!!)
        // Null makes DiffUtil ask for a full rebind; for example, when only changeDate differs,
        // the contents count as changed but no key is set.
        return if (diff.size() == 0) null else diff
    }
}
