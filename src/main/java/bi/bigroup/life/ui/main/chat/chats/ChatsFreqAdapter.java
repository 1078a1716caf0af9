/*
 * Shows a horizontal row of chats, each with a round avatar and a name, and opens the chat when an
 * item is tapped. Callers fill the list with setSearchResult, addData or clearData, and each of
 * these redraws the whole list. Each item is a BViewHoldeFindContacts. For chat type 1 it loads
 * the contact from the local database and handles the result on the main thread, dropping results
 * that arrive after the holder was rebound.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.chat.ChatUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.util.ColorGenerator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatsFreqAdapter extends RecyclerViewBaseAdapter {

    private static final int LAYOUT_CHAT_CONTACT = R.layout.adapter_chat_horizontal;

    /**
     * Owned by the adapter. The setters copy elements in from the caller's list, so later changes
     * to that list are not seen here.
     */
    private List<BiChat> data = new ArrayList<>();

    private DataLayer dataLayer;

    public ChatsFreqAdapter(DataLayer dataLayer) {
        this.dataLayer = dataLayer;
    }

    public void setSearchResult(List<BiChat> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<BiChat> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MainViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // All items use the same layout, so viewType is ignored.
        return new BViewHoldeFindContacts(inflate(parent, LAYOUT_CHAT_CONTACT));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        ((BViewHoldeFindContacts) holder).bind(data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_CHAT_CONTACT;
    }


    class BViewHoldeFindContacts extends MainViewHolder {


        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        @BindView(R.id.tv_fullname)
        TextView tv_fullname;

        BiChat bindedObject;
        int bindedPosition;
        /**
         * Counts binds of this holder; each database callback compares it with the value taken at
         * its own bind.
         */
        int bindCount;

        BViewHoldeFindContacts(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bind(BiChat bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;

            // A null chat leaves the views showing whatever they held before.
            if (bindedObject == null) return;
            final int bindId = ++bindCount;

            ColorGenerator generator = ColorGenerator.MATERIAL;
            int randomColor = generator.getRandomColor();

            switch (this.bindedObject.getChatType()) {
                case 1:
                    // Keeps the first two space-separated words, e.g. "Ann Lee Smith" becomes "Ann
                    // Lee". A name without a space is shown whole.
                    String[] nameParts = bindedObject.getName().split(" ");
                    tv_fullname.setText(nameParts.length > 1 ? nameParts[0] + " " + nameParts[1] : bindedObject.getName());

                    dataLayer.getDatabase()
                            .biChatContactsDao()
                            .getContactFromId(this.bindedObject.getContactUserId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(contact -> {
                                        // Drops results from an earlier bind. If the holder was
                                        // bound with bindId 1 and then rebound (bindCount 2)
                                        // before the first contact arrived, that callback sees 1
                                        // != 2 and leaves the avatar alone.
                                        if (bindId == bindCount) {
                                            PicassoUtils.showAvatarRoundCorners(img_avatar,
                                                    Constants.getProfilePicture(contact.getEmployeeCode()), bindedObject.getId(), bindedObject.getName());
                                        }
                                    },
                                    Throwable::printStackTrace);
                    break;
                case 2:
                    // Type 2 passes an empty picture address and shows the full name, unshortened.
                    PicassoUtils.showAvatarRoundCorners(img_avatar, "",
                            bindedObject.getId(), bindedObject.getName());

                    tv_fullname.setText(bindedObject.getName());

                    break;
                // Other types set neither view, so a recycled holder keeps its previous name and
                // avatar.
                default:
                    break;

            }

        }

        @OnClick(R.id.ll_row)
        void onRowClick() {
            // Opens the chat stored by the last bind.
            ChatUtils.startChat(itemView.getContext(), bindedObject.getId());
        }

    }

}
