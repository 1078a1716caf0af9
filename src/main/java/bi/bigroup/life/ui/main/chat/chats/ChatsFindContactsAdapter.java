/*
 * Feeds the contact-search results list. A flat list of BiChatFind items is shown as contact or
 * chat rows mixed with section-title rows, and each item's type code picks its row kind. The
 * fragment fills the list by calling clearData and then addData. Each holder remembers the item it
 * last showed, so its click handlers can open a contact, a group or a chat, or place a call.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChatFind;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ChatsFindContactsAdapter extends RecyclerViewBaseAdapter {

    /**
     * Holds the items in display order, so a position in this list is the adapter position.
     */
    private List<BiChatFind> data = new ArrayList<>();

    /**
     * The layout ids double as view type codes: getItemViewType returns one of these, and
     * onCreateViewHolder inflates exactly that layout.
     */
    private static final int LAYOUT_CHAT_CONTACT = R.layout.adapter_chat_contact_find;
    private static final int LAYOUT_TITLE = R.layout.adapter_chats_title;



    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case LAYOUT_CHAT_CONTACT:
                return new BViewHolderFind(inflate(viewGroup, LAYOUT_CHAT_CONTACT));
            case LAYOUT_TITLE:
                return new BViewHolderTitle(inflate(viewGroup, LAYOUT_TITLE));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1003, including the 1001 and 1002 codes handled in onRowClick, gets
        // a contact row.
        int result = 0;

        // type 1003 marks a section title row
        if (data.get(position).getType() != 1003) {
            result = LAYOUT_CHAT_CONTACT;
        } else {
            result = LAYOUT_TITLE;
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case LAYOUT_CHAT_CONTACT:
                ((BViewHolderFind) viewHolder).bind(data.get(position), position);
                break;
            case LAYOUT_TITLE:
                ((BViewHolderTitle) viewHolder).bind(data.get(position), position);
                break;
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a caller that wants a fresh list must clear it first; the
     * whole list is redrawn either way.
     */
    public void addData(List<BiChatFind> chats) {
        data.addAll(chats);
        notifyDataSetChanged();
    }


    class BViewHolderFind extends RecyclerViewBaseAdapter.MainViewHolder {

        /**
         * Set on each bind and read by the click handlers, so a click acts on the item currently
         * shown, not on the one the holder was first created for.
         */
        BiChatFind bindedObject;
        int bindedPosition;

        @BindView(R.id.ll_row)
        LinearLayout ll_row;
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.tv_fullname)
        TextView tv_fullname;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.iv_phone_call)
        ImageView iv_phone_call;

        BViewHolderFind(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BiChatFind chat, int position) {
            bindedObject = chat;
            bindedPosition = position;
            // Object and position are stored before this check, so a null item leaves the views
            // showing whatever this recycled holder displayed before.
            if (bindedObject == null) return;


            tv_fullname.setText(chat.getName());

            PicassoUtils.showAvatarRoundCorners(img_avatar,
                    Constants.getProfilePicture(this.bindedObject.getEmployeeCode()), chat.getId(),
                    chat.getName());

            // chat type 1 is a personal chat, 2 is a group chat
            iv_phone_call.setVisibility(this.bindedObject.getChatType() == 1 ? View.VISIBLE : View.GONE);

            // With no last message, or with a chat type other than 1 or 2, the description is
            // blanked so a recycled row shows no stale text.
            if (this.bindedObject.getLastMessage() != null) {
                switch (this.bindedObject.getChatType()) {
                    case 1:
                        tv_desc.setText(this.bindedObject.getLastMessage().getText());
                        break;
                    case 2:
                        // Group rows prefix the second word of the sender's name: sender "Doe
                        // Jane" with text "hi" shows "Jane: hi", while a one-word sender name is
                        // used whole.
                        String[] senderParts = this.bindedObject.getLastMessage().getSenderName().split(" ");
                        String sender = senderParts.length > 1 ? senderParts[1] : senderParts[0];
                        tv_desc.setText(sender + ": " + this.bindedObject.getLastMessage().getText());
                        break;
                    default:
                        tv_desc.setText("");
                        break;
                }
            } else {
                tv_desc.setText("");
            }

        }

        @OnClick(R.id.ll_row)
        void onRowClick() {

            // Type 1001 opens details: the contact's, by its user id, for chat type 1, or the
            // group's, by chat id, for chat type 2. Type 1002 opens the chat itself, and any other
            // type or chat type does nothing.
            switch (bindedObject.getType()) {
                case 1001:
                    switch (bindedObject.getChatType()){
                        case 1:
                            ChatUtils.startChatContactDetails(itemView.getContext(), bindedObject.getContactUserId());
                            break;
                        case 2:
                            ChatUtils.startChatGroupDetails(itemView.getContext(), bindedObject.getId());
                            break;
                    }
                    break;
                case 1002:
                    ChatUtils.startChat(itemView.getContext(), bindedObject.getId());
                    break;
            }
        }

        @OnClick(R.id.iv_phone_call)
        void onPhoneClick() {
            // The mobile number is preferred over the work number; with neither, a toast is shown
            // instead of a call.
            if (bindedObject.getMobilePhoneNumber() != null) {
                ChatUtils.makeCall(itemView.getContext(),bindedObject.getMobilePhoneNumber());
            } else if (bindedObject.getWorkPhoneNumber() != null) {
                ChatUtils.makeCall(itemView.getContext(),bindedObject.getWorkPhoneNumber());
            } else {
                ToastUtils.showToast(itemView.getContext(), "Нет доступных телефонов для звонка.");
            }
        }
    }


    class BViewHolderTitle extends RecyclerViewBaseAdapter.MainViewHolder {

        @BindView(R.id.tv_chats_freq_title)
        TextView tv_chats_freq_title;

        BViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BiChatFind chat, int position) {

            // Title rows show only the item's name.
            if (chat == null) return;
            tv_chats_freq_title.setText(chat.getName());
        }
    }

}
