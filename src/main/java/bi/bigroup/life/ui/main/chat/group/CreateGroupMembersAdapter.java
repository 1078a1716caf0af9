/*
 * RecyclerView adapter for the contacts picked for a new group chat, each shown in the shared
 * contact row layout with a checkmark and no dial button. The adapter owns its backing list:
 * setSearchResult replaces the contents, addData appends and clearData empties, and each call
 * redraws the whole list. onCreateViewHolder inflates a BViewHolderOut, and onBindViewHolder hands
 * it the contact at that position.
 */
package bi.bigroup.life.ui.main.chat.group;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupMembersAdapter extends RecyclerViewBaseAdapter {
    /**
     * The layout id also serves as the only view type that getItemViewType returns.
     */
    private static final int LAYOUT_CHAT_CONTACT = R.layout.adapter_chat_contact;

    private List<BiChatContact> data;

    public CreateGroupMembersAdapter() {
        data = new ArrayList<>();
    }


    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's list, so
     * later changes to that list do not show until the next call.
     */
    public void setSearchResult(List<BiChatContact> contactsList) {
        data.clear();
        data.addAll(contactsList);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, so a contact passed twice appears in two rows.
     */
    public void addData(List<BiChatContact> contactsList) {
        data.addAll(contactsList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is only one row kind, so viewType is ignored and every row uses the contact
        // layout.
        return new CreateGroupMembersAdapter.BViewHolderOut(inflate(viewGroup, LAYOUT_CHAT_CONTACT));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates BViewHolderOut instances.
     */
    @Override
    public void onBindViewHolder(@NonNull MainViewHolder viewHolder, int position) {
        ((CreateGroupMembersAdapter.BViewHolderOut) viewHolder).bind(data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_CHAT_CONTACT;
    }

    /**
     * Row holder that keeps the last bound contact and position in bindedObject and bindedPosition
     * for its click handler.
     */
    class BViewHolderOut extends MainViewHolder {
        @BindView(R.id.ll_row)
        LinearLayout ll_row;

        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        @BindView(R.id.tv_fullname)
        TextView tv_fullname;

        @BindView(R.id.tv_work_phone)
        TextView tv_work_phone;

        @BindView(R.id.tv_specialty)
        TextView tv_specialty;

        @BindView(R.id.iv_phone_call)
        ImageView iv_phone_call;

        @BindView(R.id.iv_contact_checked)
        ImageView iv_contact_checked;

        BiChatContact bindedObject;
        int bindedPosition;

        BViewHolderOut(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null contact is stored and the method returns before any view is touched, so a
         * recycled row keeps the texts of its previous contact.
         */
        void bind(BiChatContact contact, int position) {
            bindedObject = contact;
            bindedPosition = position;
            if (contact == null)
                return;

            // Visibility is set again on every bind because holders are recycled between rows.
            iv_phone_call.setVisibility(View.GONE);
            iv_contact_checked.setVisibility(View.VISIBLE);

            tv_fullname.setText(contact.getFullname());
            // The specialty line shows the contact's unique key.
            tv_specialty.setText(contact.getUniqueKey());
            tv_work_phone.setText(contact.getWorkPhoneNumber());

            // The avatar URL is built from the employee code; the id and full name are also passed
            // to PicassoUtils with it.
            PicassoUtils.showAvatarRoundCorners(img_avatar,
                    Constants.getProfilePicture(contact.getEmployeeCode()), contact.getId(), contact.getFullname());
        }

        @OnClick(R.id.iv_phone_call)
        void onPhoneClick() {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // for a work number 1234 the URI is "tel:1234". This depends on bind having stored a
            // non-null contact.
            String uri = "tel:" + bindedObject.getWorkPhoneNumber();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(uri));
            ll_row.getContext().startActivity(intent);
        }

    }
}
