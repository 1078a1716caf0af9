/*
 * Shows a task's labels as colored chips in a RecyclerView and reports taps by label id. Each
 * holder is inflated once and bound through ViewHolder.bind. bind tints a white rounded background
 * with the label's color, sets the title, and routes taps on the title and the delete icon to
 * Callback.onItemClick and onItemDeleteClick. The list is held by reference, so changes to it
 * appear only after the caller notifies the adapter.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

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
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;

import java.util.List;

public class BoardLabelColorsAdapter extends RecyclerView.Adapter<BoardLabelColorsAdapter.ViewHolder> {

    Context context;
    private Callback callback;
    /**
     * The caller's list of labels, not a copy, so its order and size drive the rows directly.
     */
    private List<TaskInfo.Labels> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public BoardLabelColorsAdapter(Context context, List<TaskInfo.Labels> data) {

        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_lable_color, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(mData.get(position), position);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView lables;
        RelativeLayout rl_lables;
        ImageView iv_delete_label;

        ViewHolder(View itemView) {
            super(itemView);
            rl_lables = itemView.findViewById(R.id.rl_lables);
            lables = itemView.findViewById(R.id.lable);
            iv_delete_label = itemView.findViewById(R.id.iv_delete_label);
        }

        void bind(final TaskInfo.Labels lable, int adapterPosition) {

            Drawable unwrappedDrawable = context.getResources().getDrawable(R.drawable.btn_selector_white_rounded);
            // LightingColorFilter multiplies each channel of the drawable by the label color and
            // adds nothing, so white areas take the color exactly; for example, white times
            // #2196F3 gives #2196F3. Color.parseColor throws IllegalArgumentException if the color
            // string is not a form it accepts, such as #RRGGBB.
            unwrappedDrawable.setColorFilter(new LightingColorFilter(Color.parseColor(lable.getColor()), 0));
            rl_lables.setBackground(unwrappedDrawable);

            if (lable.getTitle() != null) {
                lables.setText(lable.getTitle());
            } else {
                // A label without a title still gets two spaces of text, so the chip has some text
                // to size around instead of none.
                lables.setText("  ");

            }

            // Callback is called without a null check, so setCallback must run before any label or
            // delete icon can be tapped.
            lables.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(lable.getId());

                }
            });

            iv_delete_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemDeleteClick(lable.getId());

                }
            });
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the caller to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface Callback {

        void onItemClick(final String itemId);

        void onItemDeleteClick(final String itemId);

    }
}
