/*
 * Renders an outgoing contact-card chat row. The full bind fills the time, forward line, status
 * and the shared contact's name and number, while a payload bind refreshes only the time,
 * selection or highlight. Row taps and long presses drive the adapter's selection the same way
 * VHOutAudio does. Two buttons pass the contact's number to the dialer or to the system's
 * new-contact screen.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.utils.chat.ChatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import timber.log.Timber;

public class VHOutContact extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_message_time)
    TextView tv_message_time;
    @BindView(R.id.iv_message_status)
    public ImageView iv_message_status;
    @BindView(R.id.tv_message_contact_name)
    TextView tv_message_contact_name;
    @BindView(R.id.tv_message_contact_phone)
    TextView tv_message_contact_phone;
    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;
    /**
     * Message and position from the latest bind. The click handlers read both, so they act on the
     * item last bound.
     */
    private BiMessage bindedObject;
    private int bindedPosition;
    private MessagesAdapter adapter;
    View view;

    public VHOutContact(View itemView,MessagesAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        this.view = itemView;
    }

    /**
     * A payload update here has no status case, so a status-only payload changes nothing visible,
     * and unknown keys are ignored. The payload's size and keys are logged on each call.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage item, int pos, Bundle payload) {
        bindedObject = item;
        bindedPosition = pos;
        Timber.e(payload.size() + "");
        Timber.e(payload.keySet().toString());

        for (String key : payload.keySet()) {
            switch (key) {
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(item, tv_message_time);
                    break;
                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, payload.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;

            }
        }
    }
    /**
     * Reads getContactInfo() with no check, so every message bound here is expected to carry
     * contact info.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int pos) {
        bindedObject = message;
        bindedPosition = pos;

        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processStatus(message, iv_message_status);
        tv_message_contact_name.setText(bindedObject.getContactInfo().getName());
        tv_message_contact_phone.setText(bindedObject.getContactInfo().getPhoneNumber());
    }

    /**
     * A tap toggles selection only while at least one message is already selected.
     */
    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    /**
     * A long press always toggles selection and returns true to consume the press.
     */
    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is needed.
     */
    @OnClick(R.id.iv_phone_call)
    void onPhoneClick() {
        String uri = "tel:" + bindedObject.getContactInfo().getPhoneNumber();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        view.getContext().startActivity(intent);
    }

    @OnClick(R.id.iv_contact_save)
    void onSaveClick(){
        // Opens the system screen for inserting a contact, with the name and phone pre-filled from
        // the message. Nothing is saved until the user confirms there.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType("vnd.android.cursor.dir/contact");
        intent.putExtra(ContactsContract.Intents.Insert.NAME,bindedObject.getContactInfo().getName() );
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, bindedObject.getContactInfo().getPhoneNumber());
        view.getContext().startActivity(intent);
    }

}
