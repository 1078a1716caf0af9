/*
 * Shows an incoming chat message that carries a contact card and lets the user dial or save that
 * contact. The adapter calls one of two bind methods. The full one fills in the time, forward
 * line, sender and contact fields, and the Bundle one reapplies only the parts named by the
 * payload keys. Both store the message and position that the tap handlers later use for selection
 * and for the dial and insert-contact intents.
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

import timber.log.Timber;

public class VHInContact extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_message_time)
    TextView tv_message_time;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.tv_message_name_sender)
    TextView tv_message_name_sender;
    @BindView(R.id.ll_row_message_contact)
    LinearLayout ll_row_message_contact;
    @BindView(R.id.tv_message_contact_name)
    TextView tv_message_contact_name;
    @BindView(R.id.tv_message_contact_phone)
    TextView tv_message_contact_phone;
    @BindView(R.id.text_ll)
    LinearLayout ll_text;
    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;
    private BiMessage bindedObject;
    /**
     * Position captured at bind time and passed to the adapter's selection calls.
     */
    private int bindedPosition;
    private MessagesAdapter adapter;
    /**
     * Row root view, used for the background animation, the selection highlight and as the context
     * for starting activities.
     */
    View view;

    public VHInContact(View itemView, MessagesAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        this.view = itemView;
    }

    /**
     * Partial rebind driven by payload keys. Keys other than the three handled are ignored, and
     * each handled key in one Bundle is applied. The selection key also carries the new selected
     * state as its boolean value.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage bindedObject, int bindedPosition, Bundle b) {
        this.bindedObject = bindedObject;
        this.bindedPosition = bindedPosition;
        Timber.e(b.size() + "");
        Timber.e(b.keySet().toString());
        for (String key : b.keySet()) {
            switch (key) {
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(bindedObject, tv_message_time);
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;

                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, b.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
            }
        }
    }

    /**
     * ChatUtils sets the visibility of the forward and sender views, so the header check below
     * must come after those three calls.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage bindedObject, int bindedPosition) {
        this.bindedObject = bindedObject;
        this.bindedPosition = bindedPosition;
        ChatUtils.processTime(bindedObject, tv_message_time);
        ChatUtils.processForward(bindedObject, tv_message_forward_info);
        ChatUtils.processNameAvatar(bindedObject, tv_message_name_sender, img_avatar);

        // Hides the header container only when both of its lines are GONE, so no empty strip
        // remains above the contact card.
        if (tv_message_forward_info.getVisibility() == View.GONE && tv_message_name_sender.getVisibility() == View.GONE) {
            ll_text.setVisibility(View.GONE);
        } else {
            ll_text.setVisibility(View.VISIBLE);
        }

        tv_message_contact_name.setText(this.bindedObject.getContactInfo().getName());
        tv_message_contact_phone.setText(this.bindedObject.getContactInfo().getPhoneNumber());
    }

    /**
     * A plain tap changes selection only while at least one message is already selected. With none
     * selected it does nothing.
     */
    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    /**
     * Returning true consumes the long press, so the same gesture does not also trigger
     * onRowClick.
     */
    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    @OnClick(R.id.iv_phone_call)
    void onPhoneClick() {
        String uri = "tel:" + bindedObject.getContactInfo().getPhoneNumber();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        view.getContext().startActivity(intent);
    }

    /**
     * Opens the system contact editor prefilled with the card's name and phone, and the user
     * confirms the save there.
     */
    @OnClick(R.id.iv_contact_save)
    void onSaveClick() {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, bindedObject.getContactInfo().getName());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, bindedObject.getContactInfo().getPhoneNumber());
        view.getContext().startActivity(intent);
    }
}
