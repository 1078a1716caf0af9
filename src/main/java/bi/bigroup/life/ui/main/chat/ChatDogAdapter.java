/*
 * Lists chat members in a RecyclerView as suggestions under a text box. Tapping a member looks up
 * its contact in the in-memory database, inserts the contact's unique key and a space at the
 * cursor in the EditText, and then hides the list. The adapter owns its list, which is filled
 * through setSearchResult, addData or clearData. Only the last row shows a header, sized by
 * setHeaderHeight from backHeight, and tapping that header also hides the list. setAdmin decides
 * whether each row shows its remove icon.
 */
package bi.bigroup.life.ui.main.chat;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatDogAdapter extends RecyclerViewBaseAdapter {


    /**
     * Every row uses this single layout, and getItemViewType returns the same id for all
     * positions.
     */
    private static final int LAYOUT_CHAT_CONTACT = R.layout.adapter_chat_member_dog;

    private List<Member> data;
    private EditText editText;
    private Activity activity;
    private boolean admin = false;
    private RecyclerView recyclerView;
    /**
     * Height of the header in dp, converted to pixels only when the last row is bound; it is 200
     * until setHeaderHeight runs.
     */
    private int headerHeight = 200;
    /**
     * Measured pixel height of ll_dog_back. Zero means it has not been captured yet, and bind
     * fills it in.
     */
    private int backHeight = 0;

    public ChatDogAdapter(RecyclerView recyclerView, EditText editText, Activity activity) {
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.data = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the contacts list do
     * not reach the adapter.
     */
    public void setSearchResult(List<Member> contacts) {
        this.data.clear();
        this.data.addAll(contacts);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<Member> contacts) {
        this.data.addAll(contacts);
        notifyDataSetChanged();
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public void removeMember(Member member) {
        final int position = data.indexOf(member);
        notifyItemRemoved(position);
        data.remove(member);
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BViewHolderOut(inflate(parent, LAYOUT_CHAT_CONTACT));
    }

    @Override
    public int getItemCount() {
        int itemCount = data.size();
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        ((BViewHolderOut) holder).bind(data.get(position), position);
    }

    public void setAdmin(boolean b) {
        this.admin = b;
    }

    /**
     * Converts height and three times backHeight from pixels to dp and subtracts them. For
     * example, if pixels2dp gives 300 for height and 75 for backHeight * 3, headerHeight becomes
     * 225. While backHeight is still 0, the whole height is used.
     */
    public void setHeaderHeight(int height) {
        notifyItemChanged(0);
        int headerBand = 3;
        this.headerHeight = ContextUtils.pixels2dp(activity, height) - ContextUtils.pixels2dp(activity, backHeight * headerBand);
        Log.e("HEADER_HEIGHT", String.valueOf(height) + "/" + String.valueOf(backHeight));
        // Rebinds every row, so the last row lays out its header again with the new height.
        notifyDataSetChanged();
    }

    class BViewHolderOut extends MainViewHolder {

        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.tv_fullname)
        TextView tv_fullname;
        @BindView(R.id.tv_admin)
        TextView tv_admin;
        @BindView(R.id.iv_member_remove)
        ImageView iv_member_remove;
        @BindView(R.id.header_dog)
        LinearLayout header;
        @BindView(R.id.ll_dog_back)
        LinearLayout ll_dog_back;
        View v;

        Member bindedObject;
        int bindedPosition;

        BViewHolderOut(View v) {
            super(v);
            ButterKnife.bind(this, v);
            this.v = v;
        }

        @SuppressWarnings("unused")
        void bind(Member member, int position) {
            bindedObject = member;
            bindedPosition = position;

            int color = ColorGenerator.MATERIAL.getRandomColor();
            // getMeasuredHeight returns 0 until the view has been measured, so later binds keep
            // trying until a real height appears; after that the value stays fixed.
            if (backHeight == 0)
                backHeight = ll_dog_back.getMeasuredHeight();

            // only the last row shows the header, sized by setHeaderHeight
            if (bindedPosition == data.size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ContextUtils.dp2pixels(activity, headerHeight)
                );
                header.setLayoutParams(params);
                header.setVisibility(View.VISIBLE);
            } else
                header.setVisibility(View.GONE);

            // A null member still gets the header handling above, but its avatar, name and
            // listeners keep whatever the recycled holder last showed.
            if (member == null) return;
            PicassoUtils.showAvatarCircle(img_avatar,
                    Constants.getProfilePicture(member.getUserId()),
                    member.getId(),
                    member.getName());
            // The header is only visible on the last row, so this hides the whole list from below
            // the final suggestion.
            header.setOnClickListener(view -> {
                outerAdapter().recyclerView.setVisibility(View.GONE);
            });

            tv_fullname.setText(member.getName());
            // The remove icon depends on the adapter-wide admin flag, not on the member shown in
            // the row.
            iv_member_remove.setVisibility(admin ? View.VISIBLE : View.GONE);
            // When isAdmin is null, the method returns here, leaving the admin label in its
            // recycled state and setting no row click listener.
            if (bindedObject.isAdmin() == null)
                return;
            if (bindedObject.isAdmin()) {
                tv_admin.setVisibility(View.VISIBLE);
                tv_admin.setText(img_avatar.getContext().getResources().getString(R.string.admin));
            } else
                tv_admin.setVisibility(View.GONE);

            // Each tap queries the contacts DAO by user id. Results are handled on the main thread
            // because they change views, and errors are only printed.
            v.setOnClickListener(view ->
                    AppDatabase.getInMemoryDatabase(view.getContext())
                            .biChatContactsDao()
                            .getContactFromId(bindedObject.getUserId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(contact -> {
                                final String st = outerAdapter().editText.getText().toString();
                                final String key = contact.getUniqueKey();
                                // The key is inserted at the cursor. With text "hi there", the
                                // cursor at 3 and key "k", the result is "hi k there".
                                final String text = new StringBuilder(st)
                                        .insert(outerAdapter().editText.getSelectionStart(), key + " ")
                                        .toString();
                                outerAdapter().editText.setText(text);
                                outerAdapter().recyclerView.setVisibility(View.GONE);
                            }, Throwable::printStackTrace));
        }

        @SuppressWarnings("UnusedReturnValue")
        private ChatDogAdapter outerAdapter() {
            return ChatDogAdapter.this;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_CHAT_CONTACT;
    }
}
