/*
 * Lists the members of a group, each row with name, avatar and an admin badge. The owner replaces
 * the list by calling clearData and then addData, and each call refreshes every row. setAdmin only
 * stores a flag that bind reads, so it changes rows bound after the call. A tap on a row's remove
 * icon passes that row's member to the presenter's showRemoveDialog.
 */
package bi.bigroup.life.ui.main.chat.group_details;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.main.chat.group_details.ChatGroupDetailsPresenter;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a group on its details screen: avatar, name and the admin mark. An admin also
 * gets a remove button on every other member, which asks the presenter to confirm the removal.
 */
public class ChatGroupDetailsContactsAdapter extends RecyclerViewBaseAdapter {

    private static final int LAYOUT_ID = R.layout.adapter_chat_group_member;

    private List<Member> data = new ArrayList<>();

    private DataLayer dataLayer;
    private ChatGroupDetailsPresenter presenter;
    private boolean isAdmin = false;

    public ChatGroupDetailsContactsAdapter(DataLayer dataLayer, ChatGroupDetailsPresenter presenter) {
        this.dataLayer = dataLayer;
        this.presenter = presenter;
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list without dropping anything, so a repeated member shows twice
     * unless clearData runs first.
     */
    public void addData(List<Member> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Whether the current user runs the group, which shows the remove buttons.
     */
    public void setAdmin(Boolean isAdmin) {
        // Comparing with Boolean.TRUE treats null as false, so setAdmin(null) hides every remove
        // icon.
        this.isAdmin = Boolean.TRUE.equals(isAdmin);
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

    /**
     * Every row uses the same layout, and onCreateViewHolder inflates LAYOUT_ID without reading
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return LAYOUT_ID;
    }

    class BViewHolder extends MainViewHolder {

        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        @BindView(R.id.tv_fullname)
        TextView tv_fullname;

        @BindView(R.id.tv_admin)
        TextView tv_admin;

        @BindView(R.id.iv_member_remove)
        ImageView iv_member_remove;

        /**
         * Holds the member this row shows now, so a recycled row's remove tap reports its current
         * member rather than an earlier one.
         */
        Member bindedObject;
        int bindedPosition;

        BViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bind(Member bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;

            // A null member leaves the row showing whatever its previous binding set.
            if (bindedObject == null) return;

            tv_fullname.setText(bindedObject.getName());
            tv_admin.setVisibility(bindedObject.isAdmin() ? View.VISIBLE : View.GONE);
            PicassoUtils.showAvatarCircle(img_avatar, Constants.getProfilePicture(bindedObject.getUserId()),
                    bindedObject.getUserId(), bindedObject.getName());

            // An admin removes others, not themselves: leaving is the menu's.
            boolean itsMe = BiChatSocket.INSTANCE.getMyChatProfile() != null
                    && bindedObject.getUserId().equalsIgnoreCase(BiChatSocket.INSTANCE.getMyChatProfile().getId());
            // If no chat profile is loaded, itsMe is false, so an admin then sees a remove icon on
            // their own row as well.
            iv_member_remove.setVisibility(isAdmin && !itsMe ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.iv_member_remove)
        void onRemoveClick() {
            presenter.showRemoveDialog(bindedObject);
        }
    }
}
