/*
 * Lists chats found by a search, showing each chat's name, the time and text of its last message,
 * and an avatar, and opens the chat page on tap. The list is filled through setSearchResult,
 * addData and clearData, and each of these redraws every row. Rows are BViewHolder instances. For
 * chat type 1 the avatar comes from a contact looked up in the local database. Tapping a row first
 * calls the presenter's global search with an empty query, then starts ChatPageActivity with the
 * chat id.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.mvp.main.chat.chats.ChatsPresenter;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.ui.main.chat.ChatPageActivity;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MessagesSearchAdapter extends RecyclerViewBaseAdapter {

    private static final int LAYOUT_ID = R.layout.adapter_chat;

    /**
     * The methods below copy elements in from the caller's list.
     */
    private List<BiChat> data = new ArrayList<>();

    private DataLayer dataLayer;
    /**
     * Used only by onRowClick.
     */
    private ChatsPresenter chatsPresenter;

    public MessagesSearchAdapter(DataLayer dataLayer, ChatsPresenter chatsPresenter) {
        this.dataLayer = dataLayer;
        this.chatsPresenter = chatsPresenter;
    }

    public void setSearchResult(List<BiChat> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    void addData(List<BiChat> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it directly does not trigger
     * notifyDataSetChanged.
     */
    public List<BiChat> getData() {
        return data;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // getItemViewType returns LAYOUT_ID for every position, so rows take the adapter_chat
        // branch. Any view type outside the two cases is passed to incorrectOnCreateViewHolder,
        // whose result is thrown.
        switch (viewType) {
            case R.layout.adapter_chat:
                return new MessagesSearchAdapter.BViewHolder(inflate(parent, LAYOUT_ID));
            case R.layout.inc_pb_opaque_small:
                return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));
        }
        throw incorrectOnCreateViewHolder();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Only chat rows are bound; a progress-bar holder needs no data.
        if (holder.getItemViewType() == R.layout.adapter_chat)
            ((MessagesSearchAdapter.BViewHolder) holder).bind(data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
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

        int bindedPosition;
        View v;
        BiChat bindedObject;

        BViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            this.v = v;
        }

        void bind(BiChat bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;

            // A null chat leaves the views as the last bind left them.
            if (bindedObject == null) return;

            tv_chat_name.setText(bindedObject.getName());
            // The event count is always hidden in search results.
            tv_chat_count_events.setVisibility(View.GONE);

            // The time, text and avatar start empty, so values not set below stay empty.
            tv_chat_time.setText("");
            tv_chat_last_message.setText("");
            img_avatar.setImageDrawable(null);
            // With no last message, only the chat name is shown.
            if(bindedObject.getLastMessage() == null) return;

            // A missing date leaves the time empty.
            if (bindedObject.getLastMessage().getDate() != null) {
                tv_chat_time.setText(BiDateUtils.dateToHoursAndMinutes(bindedObject.getLastMessage().getDate()));
            }

            switch (this.bindedObject.getChatType()) {

                case 1:

                    tv_chat_last_message.setText(bindedObject.getLastMessage().getText());

                    // Loads the contact by user id so the picture address can be built from its
                    // employee code; the avatar is set when the query emits.
                    dataLayer.getDatabase()
                            .biChatContactsDao()
                            .getContactFromId(this.bindedObject.getContactUserId())
                            .subscribe(contact -> PicassoUtils.showAvatarRoundCorners(img_avatar,
                                    Constants.getProfilePicture(contact.getEmployeeCode()), bindedObject.getId(), bindedObject.getName()),
                                    Throwable::printStackTrace);
                    break;
                case 2:

                    // Uses the second space-separated word of the sender name, e.g. sender "Lee
                    // Ann" and text "Hi" give "Ann: Hi". A one-word name is shown whole, and a
                    // missing name shows only the text.
                    String senderName = bindedObject.getLastMessage().getSenderName();
                    if (senderName != null && senderName.split(" ").length > 1) senderName = senderName.split(" ")[1];
                    tv_chat_last_message.setText(senderName != null ? senderName +
                            ": " + bindedObject.getLastMessage().getText() : bindedObject.getLastMessage().getText());

                    // Type 2 builds the picture address from an empty code instead of a contact's.
                    PicassoUtils.showAvatarRoundCorners(img_avatar, Constants.getProfilePicture(""),
                            bindedObject.getId(), bindedObject.getName());

                    break;
                // Other types show no last-message text or avatar, only the name and the time.
                default:
                    break;

            }

        }

        @OnClick(R.id.ll_row)
        void onRowClick() {
            // The presenter call comes before the activity starts; the chat page receives the chat
            // id under KEY_CHAT_ID.
            chatsPresenter.searchChatGlobal("");
            Intent intent = new Intent(v.getContext(), ChatPageActivity.class);
            intent.putExtra("KEY_CHAT_ID", bindedObject.getId());
            v.getContext().startActivity(intent);
        }

    }

}
