/*
 * Shows a list of User.Hobby items in a RecyclerView as rounded labels, each with a delete icon.
 * The constructor keeps the caller's list and a context. onCreateViewHolder inflates
 * adapter_hobby_label, and onBindViewHolder passes the item at each position to ViewHolder.bind,
 * which styles the label, sets its text and wires the delete icon. A tap on that icon reports the
 * hobby's type ID through the Callback given to setCallback, so the host must call setCallback
 * before the list can be tapped.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.User;

import java.util.List;

public class HobbiesAdapter extends RecyclerView.Adapter<HobbiesAdapter.ViewHolder> {

    /**
     * Receives the typeId of the hobby whose delete icon was tapped; the adapter does not change
     * mData itself.
     */
    interface Callback {
        void onDeleteClick(String typeId);
    }

    private List<User.Hobby> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;

    private Callback callback;

    // data is passed into the constructor
    public HobbiesAdapter(Context context, List<User.Hobby> data) {
        this.mInflater = LayoutInflater.from(context);
        // Only the reference is stored, so changes the caller makes to this list appear only after
        // the adapter is notified of them.
        this.mData = data;
        this.context = context;
    }

    @Override
    @NonNull
    public HobbiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_hobby_label, parent, false);
        return new HobbiesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HobbiesAdapter.ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView info_text;
        RelativeLayout rl_lables;
        ImageView iv_delete_lable;

        ViewHolder(View itemView) {
            super(itemView);
            info_text = itemView.findViewById(R.id.lable);
            rl_lables = itemView.findViewById(R.id.rl_lables);
            iv_delete_lable = itemView.findViewById(R.id.iv_delete_lable);
        }

        void bind(final User.Hobby value, int position) {

            // A fresh background is loaded on each bind. The LightingColorFilter multiplies every
            // RGB channel by 0xCC/0xFF and adds nothing, so a white channel of 255 becomes 204 and
            // the label turns light gray.
            Drawable background = context.getResources().getDrawable(
                    R.drawable.btn_selector_white_rounded);
            background.setColorFilter(new
                    LightingColorFilter(0xFFCCCCCC, 0x000000));
            rl_lables.setBackground(background);
            info_text.setTextColor(Color.BLACK);

            // Without this check a null type would print as "null" followed by the level. With a
            // type, "Chess" and level "2" give "Chess 2".
            if (value.getType() != null) {
                info_text.setText(value.getType() + " " + value.getLevel());
            } else {
                info_text.setText("  ");
            }

            // A new listener is set on every bind and captures this item, so a recycled holder
            // reports the ID of the item it now shows, not the one it showed before.
            iv_delete_lable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDeleteClick(value.getTypeId());
                }
            });
        }

        /**
         * Forwards the clicked view and the holder's current adapter position, but only when a
         * listener has been set.
         */
        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
