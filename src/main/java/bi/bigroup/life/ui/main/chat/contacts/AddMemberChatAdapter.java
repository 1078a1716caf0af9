/*
 * Shows the contacts picked so far as cells with an avatar and a short name. ChatContactsAdapter
 * adds each contact here through addData when its row is checked, and takes it out through
 * removeMember when the row is unchecked, so this list mirrors that adapter's selection. Each
 * change calls a RecyclerView notify method so the grid redraws. The held RecyclerView lets
 * ChatContactsAdapter scroll to the newest cell.
 */
package bi.bigroup.life.ui.main.chat.contacts;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.main.chat.contacts.ChatContactsPresenter;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AddMemberChatAdapter extends RecyclerViewBaseAdapter {
    private DataLayer dataLayer;
    ChatContactsPresenter presenter;
    private RecyclerView recyclerView;

    private boolean admin = false;

    private static final int LAYOUT_CHAT_ADD_MEMBER = R.layout.add_chat_member_item;

    /**
     * Backing list in the order contacts were added. addAll does not filter duplicates, so adding
     * the same contact twice shows it twice.
     */
    private List<BiChatContact> data = new ArrayList<>();

    public AddMemberChatAdapter(DataLayer dataLayer, ChatContactsPresenter presenter, RecyclerView recyclerView) {
        this.dataLayer = dataLayer;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
    }

    /**
     * The elements are copied into data, so later changes to the caller's list do not reach the
     * adapter.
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

    public void removeMember (BiChatContact biChatContact){
        // The index is read before the contact leaves the list, because after the remove call
        // indexOf could no longer locate it.
        notifyItemRemoved(data.indexOf(biChatContact));
        data.remove(biChatContact);
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddMemberChatAdapter.BViewHolderOut(inflate(parent, LAYOUT_CHAT_ADD_MEMBER));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((AddMemberChatAdapter.BViewHolderOut) holder).bind(data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, and the layout id doubles as its key.
        return LAYOUT_CHAT_ADD_MEMBER;
    }

    class BViewHolderOut extends MainViewHolder {
        @BindView(R.id.member_name)
        TextView tv_fullname;
        @BindView(R.id.rounded_avatar)
        ImageView img_avatar;

        BiChatContact bindedObject;
        int bindedPosition;
        View v;

        BViewHolderOut(View view) {
            super(view);
            ButterKnife.bind(this, view);
            v = view;
        }

        void bind(BiChatContact biChat, int position) {
            bindedObject = biChat;
            bindedPosition = position;
            // A null contact returns early, leaving the cell showing whatever text and image it
            // last displayed.
            if (bindedObject == null) return;

            // The label is the name ChatUtils derives from the full name, not the full name
            // itself.
            tv_fullname.setText(new ChatUtils().getNameOfFullName(biChat.getFullname()));

            // The picture URL is built from the employee code. The id and full name are also
            // passed to PicassoUtils.
            PicassoUtils.showAvatarCircle(img_avatar, Constants.getProfilePicture(biChat.getEmployeeCode()), biChat.getId(), biChat.getFullname());


        }

    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * Exposed so ChatContactsAdapter can scroll to the last cell after adding a contact.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


}
