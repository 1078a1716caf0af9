/*
 * Displays one outgoing text message in the chat list and forwards row presses to the
 * MessagesAdapter for selection. A full bind fills the time, text, forward info, reply preview,
 * status icon and edit marker through ChatUtils. The Bundle overload updates only the parts named
 * by its keys. Both overloads store the message and position that the press handlers later pass to
 * the adapter, so a holder must be bound before any press is handled.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.utils.chat.ChatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

/**
 * Holder for an outgoing text message: reply, forward, edit marker, delivery status and selection.
 */
public class VHOutText extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_message_text) TextView tv_message_text;
    @BindView(R.id.tv_message_time) TextView tv_message_time;
    @BindView(R.id.iv_message_status) ImageView iv_message_status;
    @BindView(R.id.ll_row_message) LinearLayout ll_row_message;
    @BindView(R.id.ll_row_reply) LinearLayout ll_row_reply;
    @BindView(R.id.tv_message_reply_text) TextView tv_message_reply_text;
    @BindView(R.id.tv_message_reply_name) TextView tv_message_reply_name;
    @BindView(R.id.tv_message_forward_info) TextView tv_message_forward_info;
    @BindView(R.id.iv_edit) ImageView iv_edit;

    /**
     * Supplies the selected positions read by onRowClick and receives the selection toggles from
     * both press handlers.
     */
    private MessagesAdapter adapter;
    private BiMessage bindedObject;
    /**
     * Position from the most recent bind; the press handlers pass it to the adapter, so it is only
     * as current as the last bind call.
     */
    private int bindedPosition;

    /**
     * Root item view, used for the selection and highlight effects that apply to the whole row.
     */
    View view;

    public VHOutText(View view, MessagesAdapter adapter) {
        super(view);
        this.adapter = adapter;
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick and @OnLongClick
        // methods; it must run before any bind call uses those views.
        ButterKnife.bind(this, view);
        this.view = view;
    }

    /**
     * Partial rebind: only the keys present are applied.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position, Bundle payload) {
        bindedObject = message;
        bindedPosition = position;
        // Keys not listed below are ignored, and an empty bundle only updates the stored message
        // and position. Forward info and the reply preview have no key, so they change only
        // through the full bind.
        for (String key : payload.keySet()) {
            switch (key) {
                case "KEY_UPDATE_IS_SELECTED":
                    // The selection flag is read from the bundle itself, while every other case
                    // reads the current message.
                    ChatUtils.processSelected(view, payload.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                case "KEY_UPDATE_STATUS":
                    ChatUtils.processStatus(message, iv_message_status);
                    break;
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(message, tv_message_time);
                    break;
                case "KEY_UPDATE_IS_EDITED":
                    iv_edit.setVisibility(message.isEdited() ? View.VISIBLE : View.GONE);
                    break;
                case "KEY_UPDATE_TEXT":
                    ChatUtils.processText(message, tv_message_text);
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position) {
        bindedObject = message;
        bindedPosition = position;
        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processText(message, tv_message_text);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processReply(message, adapter, ll_row_reply, tv_message_reply_name, tv_message_reply_text);
        ChatUtils.processStatus(message, iv_message_status);
        // GONE rather than INVISIBLE, so an unedited message leaves no empty space for the marker.
        iv_edit.setVisibility(message.isEdited() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        // A tap toggles selection only when selection mode is already active.
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        // A long press selects or toggles the row whether or not selection mode is active;
        // returning true consumes the press so no click follows.
        adapter.selectedMessage(bindedPosition);
        return true;
    }
}
