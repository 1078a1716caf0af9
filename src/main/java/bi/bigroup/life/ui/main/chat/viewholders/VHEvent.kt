/*
 * Shows a chat message's text in a RecyclerView row; if the layout has no text view, bind leaves
 * the row unchanged.
 */
package bi.bigroup.life.ui.main.chat.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import bi.bigroup.life.R
import bi.bigroup.life.data.models.chat.BiMessage

class VHEvent(v: View) : RecyclerView.ViewHolder(v) {

    val tv_message_text = v.findViewById<TextView?>(R.id.tv_message_text)

    fun bind(message: BiMessage) {
        tv_message_text?.text = message.text
    }
}
