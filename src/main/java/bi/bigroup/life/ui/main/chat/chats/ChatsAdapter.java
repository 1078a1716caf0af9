/*
 * Shows the chat list in a RecyclerView, filled through clearData and addData, with one layout for
 * every row whose id doubles as the view type. Binding a row sets the chat's name, unread badge,
 * time and last-message text, and loads the avatar; private chat avatars and group typing
 * signatures need a contact lookup in the local database, which completes later on the main
 * thread. A per-holder bind counter lets those late results be dropped once the row shows another
 * chat. A long tap stores the chat in pressedChat and expands the shared bottom sheet, so callers
 * read getPressedChat after the sheet opens.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.LastMessage;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the main chat list: one row per chat with its name, avatar, last message, time and
 * unread count. While someone in the chat types or sends a file (set on the row by ChatsPresenter
 * from the socket), the row says so in place of the last message. A tap opens the chat, a long
 * tap opens the chat's bottom sheet.
 */
public class ChatsAdapter extends RecyclerViewBaseAdapter {

    private static final int LAYOUT_ID = R.layout.adapter_chat;

    /**
     * Owned by the adapter; getData hands out this same list, so changes made through that
     * reference skip the notify calls.
     */
    private List<BiChat> data = new ArrayList<>();

    private DataLayer dataLayer;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The chat whose row was long-pressed last: the bottom sheet's entries act on it.
     */
    private BiChat pressedChat;

    public ChatsAdapter(DataLayer dataLayer, BottomSheetBehavior bottomSheetBehavior) {
        this.dataLayer = dataLayer;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    public void clearData() {
        this.data.clear();
        // Full refresh: every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items and does not drop duplicates.
     */
    public void addData(List<BiChat> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<BiChat> getData() {
        return data;
    }

    public BiChat getPressedChat() {
        return pressedChat;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        return new BViewHolder(inflate(parent, LAYOUT_ID));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        ((BViewHolder) holder).bind(data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder ignore viewType and
        // inflate LAYOUT_ID directly.
        return LAYOUT_ID;
    }

    class BViewHolder extends MainViewHolder {

        @BindView(R.id.tv_chat_name)
        TextView tv_chat_name;

        @BindView(R.id.tv_chat_last_message)
        TextView tv_chat_last_message;

        @BindView(R.id.tv_chat_time)
        TextView tv_chat_time;

        @BindView(R.id.tv_chat_count_events)
        TextView tv_chat_count_events;

        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        BiChat bindedObject;
        int bindedPosition;
        /**
         * Counts binds of this holder; each database callback captures the count of its own bind
         * and acts only if no later bind has happened. E.g. chat A binds with id 4, the row is
         * reused for chat B with id 5, then A's contact arrives, sees 4 != 5 and leaves B's avatar
         * alone.
         */
        int bindCount;

        BViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bind(BiChat bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;
            final int bindId = ++bindCount;

            // The counter is bumped before this check, so a null item still cancels callbacks
            // pending from the previous chat, while the views are left as they were.
            if (bindedObject == null) return;

            tv_chat_name.setText(bindedObject.getName());

            Integer unread = bindedObject.getUnreadMessagesQuantity();
            // The badge shows only for a positive count; a null count still sets the text "null",
            // but the badge is hidden then.
            tv_chat_count_events.setVisibility(unread != null && unread > 0 ? View.VISIBLE : View.GONE);
            tv_chat_count_events.setText(String.valueOf(unread));

            LastMessage lastMessage = bindedObject.getLastMessage();
            // Time stays empty when there is no last message or it has no date.
            tv_chat_time.setText(lastMessage != null && lastMessage.getDate() != null
                    ? BiDateUtils.dateToHoursAndMinutes(lastMessage.getDate()) : "");

            // Type 1 takes the avatar of the contact, type 2 one built from the group's name.
            if (bindedObject.getChatType() == 1) {
                // Observed on the main thread because the callback touches img_avatar; an error is
                // only printed and the image view keeps whatever it showed.
                dataLayer.getDatabase()
                        .biChatContactsDao()
                        .getContactFromId(bindedObject.getContactUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contact -> {
                                    if (bindId == bindCount) {
                                        PicassoUtils.showAvatarRoundCorners(img_avatar,
                                                Constants.getProfilePicture(contact.getEmployeeCode()), bindedObject.getId(), bindedObject.getName());
                                    }
                                },
                                Throwable::printStackTrace);
            } else {
                // Groups pass an empty code to getProfilePicture, with the chat id and name as for
                // private chats.
                PicassoUtils.showAvatarRoundCorners(img_avatar, Constants.getProfilePicture(""),
                        bindedObject.getId(), bindedObject.getName());
            }

            // Both flags may be null, which Boolean.TRUE.equals treats as false; sending a file
            // wins over typing when both are set.
            boolean sendingFile = Boolean.TRUE.equals(bindedObject.isSendingFile());
            if (sendingFile || Boolean.TRUE.equals(bindedObject.isTyping())) {
                // The plain action text shows at once; in a group it is replaced when the author
                // lookup returns, if the row still shows this chat.
                String action = itemView.getContext().getString(sendingFile ? R.string.sending_file : R.string.typing);
                tv_chat_last_message.setText(action);
                // In a group the action is signed with the author's name (its second word, as
                // elsewhere in the chat).
                if (bindedObject.getChatType() == 2 && bindedObject.getLastActionAuthorId() != null) {
                    dataLayer.getDatabase()
                            .biChatContactsDao()
                            .getContactFromId(bindedObject.getLastActionAuthorId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(contact -> {
                                        if (bindId == bindCount) {
                                            tv_chat_last_message.setText(
                                                    ChatUtils.secondWordOrName(contact.getFullname()) + " " + action);
                                        }
                                    },
                                    Throwable::printStackTrace);
                }
            } else if (lastMessage == null) {
                // Cleared so a reused row does not keep the previous chat's message.
                tv_chat_last_message.setText("");
            } else if (bindedObject.getChatType() == 2 && lastMessage.getSenderName() != null) {
                // In a group with a known sender the row reads the shortened sender name, ": " and
                // the text; private chats, or messages without a sender, show the text alone.
                tv_chat_last_message.setText(ChatUtils.secondWordOrName(lastMessage.getSenderName()) + ": " + lastMessage.getText());
            } else {
                tv_chat_last_message.setText(lastMessage.getText());
            }
        }

        @OnClick(R.id.ll_row)
        void onRowClick() {
            // Opens the chat set by this holder's latest bind, by its id.
            ChatUtils.startChat(itemView.getContext(), bindedObject.getId());
        }

        /**
         * Opens the bottom sheet of chat actions (3 is BottomSheetBehavior.STATE_EXPANDED).
         */
        @OnLongClick(R.id.ll_row)
        boolean onRowLongClick() {
            // Stored on the adapter, not the holder, so the sheet's actions still find the chat
            // after this row is recycled; returning true consumes the long press, so no plain
            // click follows it.
            pressedChat = bindedObject;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return true;
        }
    }
}
