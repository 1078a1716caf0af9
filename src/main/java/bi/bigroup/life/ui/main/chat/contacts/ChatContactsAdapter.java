/*
 * Lists contacts and reacts to row taps according to the screen's mode. In start-chat mode, a tap
 * looks up a stored chat with that contact and opens it, or starts a new chat if the lookup
 * errors, then closes the activity. In the three selecting modes, a tap toggles the contact's
 * checked flag, keeps selectedContacts in step, and adds or removes the contact on the member-grid
 * adapter. That way the checkmarks, the grid and getSelectedContacts all reflect the same picks.
 * The checked flag lives on the contact objects themselves, not in the adapter.
 */
package bi.bigroup.life.ui.main.chat.contacts;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsAdapter extends RecyclerViewBaseAdapter {
    private static final int CONTACTS_COMMAND_START_CHAT = 1000;
    private static final int CONTACTS_COMMAND_ADD_MEMBER = 1001;
    private static final int CONTACTS_COMMAND_FORWARD_MESSAGE = 1002;
    private static final int CONTACTS_COMMAND_CREATE_GROUP = 1003;
    /**
     * The mode passed in by the activity. It is fixed for the adapter's life and compared against
     * the four constants above.
     */
    private int CONTACTS_COMMAND;
    private AddMemberChatAdapter addMemberChatAdapter;

    /**
     * Contacts checked so far, in tap order. The activity receives this list itself, not a copy,
     * when confirming.
     */
    private List<BiChatContact> selectedContacts = new ArrayList<>();

    private Activity activity;

    private static final int LAYOUT_CHAT_CONTACT = R.layout.adapter_chat_contact;

    private List<BiChatContact> data = new ArrayList<>();

    public ChatContactsAdapter(Activity activity, int command, AddMemberChatAdapter addMemberChatAdapter) {
        this.activity = activity;
        this.CONTACTS_COMMAND = command;
        this.addMemberChatAdapter = addMemberChatAdapter;
    }

    /**
     * Replacing the rows does not touch selectedContacts or any checked flags. Picks stay marked
     * only if the same contact objects come back.
     */
    public void setSearchResult(List<BiChatContact> searchResult) {
        data.clear();
        data.addAll(searchResult);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<BiChatContact> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatContactsAdapter.BViewHolderOut(inflate(parent, LAYOUT_CHAT_CONTACT));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        ((ChatContactsAdapter.BViewHolderOut) holder).bind(data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_CHAT_CONTACT;
    }

    class BViewHolderOut extends MainViewHolder {
        @BindView(R.id.ll_row)
        LinearLayout ll_row;
        @BindView(R.id.tv_fullname)
        TextView tv_fullname;
        @BindView(R.id.tv_work_phone)
        TextView tv_work_phone;
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.iv_phone_call)
        ImageView iv_phone_call;
        @BindView(R.id.iv_contact_checked)
        ImageView iv_contact_checked;
        @BindView(R.id.tv_specialty)
        TextView tv_specialty;


        int bindedPosition;
        BiChatContact bindedObject;

        BViewHolderOut(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(BiChatContact biChatContact, int position) {
            bindedObject = biChatContact;
            bindedPosition = position;
            // A null contact returns early, leaving the recycled row showing its previous
            // contents.
            if (bindedObject == null) return;

            // The checkmark follows the contact's own flag, so a recycled row shows the correct
            // state for its current contact.
            iv_contact_checked.setVisibility(bindedObject.isChecked() ? View.VISIBLE : View.GONE);

            // Forward mode hides the second text line. The call icon is hidden for every row.
            tv_specialty.setVisibility(CONTACTS_COMMAND == CONTACTS_COMMAND_FORWARD_MESSAGE ? View.GONE : View.VISIBLE);
            iv_phone_call.setVisibility(View.GONE);

            tv_fullname.setText(biChatContact.getFullname());
            // The second line shows the contact's unique key.
            tv_specialty.setText(biChatContact.getUniqueKey());

            tv_work_phone.setText(biChatContact.getWorkPhoneNumber());
            PicassoUtils.showAvatarRoundCorners(img_avatar, Constants.getProfilePicture(biChatContact.getEmployeeCode()), biChatContact.getId(), biChatContact.getFullname());
        }

        @OnClick(R.id.iv_phone_call)
        void onPhoneClick() {
            // Dials the mobile number, not the work number shown in the row.
            ChatUtils.makeCall(itemView.getContext(), bindedObject.getMobilePhoneNumber());
        }

        @OnClick(R.id.ll_row)
        void onRowClick() {
            // The context and holder are captured first so the asynchronous callbacks below can
            // use them.
            Context context = ll_row.getContext();
            ChatContactsAdapter.BViewHolderOut holder = this;
            switch (CONTACTS_COMMAND) {
                case CONTACTS_COMMAND_START_CHAT:
                    // Open the existing chat with this contact, or start a new one if none is cached
                    AppDatabase.getInMemoryDatabase(ll_row.getContext()).biChatDao()
                            .getChatFromRecipient(bindedObject.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> holder.getChatContactsAdapter().activity.finish())
                            .subscribe(
                                    (chats) -> {
                                        // The result is observed on the main thread, so starting
                                        // an activity here runs on the UI thread. doFinally then
                                        // finishes the contacts screen after either branch.
                                        ChatUtils.startChat(context, chats.getId());
                                    },
                                    (throwable) -> {
                                        // The contact's id, not a chat id, is what goes to the
                                        // new-chat screen.
                                        String chatID = holder.bindedObject.getId();
                                        ChatUtils.startNewChatContact(context, chatID);
                                    }
                            );


                    break;
                case CONTACTS_COMMAND_CREATE_GROUP:
                case CONTACTS_COMMAND_ADD_MEMBER:
                case CONTACTS_COMMAND_FORWARD_MESSAGE:
                    // The flag decides the direction. selectedContacts and the grid must change
                    // together with it, or the three views of the selection drift apart.
                    if (bindedObject.isChecked()) {
                        bindedObject.setChecked(false);
                        selectedContacts.remove(bindedObject);
                        // removeMember locates the grid cell with indexOf, so it removes the first
                        // cell equal to this contact.
                        addMemberChatAdapter.removeMember(bindedObject);
                        addMemberChatAdapter.notifyDataSetChanged();
                    } else {
                        List<BiChatContact> contactAsList = new ArrayList<>();
                        contactAsList.add(bindedObject);
                        addMemberChatAdapter.addData(contactAsList);
                        addMemberChatAdapter.notifyDataSetChanged();
                        // getItemCount already includes the new contact. For example, with two
                        // cells before the add it returns 3, and the grid scrolls to index 2.
                        addMemberChatAdapter.getRecyclerView().scrollToPosition(addMemberChatAdapter.getItemCount() - 1);


                        bindedObject.setChecked(true);
                        selectedContacts.add(bindedObject);
                    }
                    // Only this row is redrawn, which shows or hides its checkmark.
                    notifyItemChanged(bindedPosition);
                    break;

                default:
                    break;
            }
        }

        /**
         * Lets the lambda above reach the enclosing adapter's activity.
         */
        private ChatContactsAdapter getChatContactsAdapter() {
            return ChatContactsAdapter.this;
        }
    }

    /**
     * Returns the live list, which keeps changing as rows are toggled.
     */
    public List<BiChatContact> getSelectedContacts() {
        return selectedContacts;
    }
}
