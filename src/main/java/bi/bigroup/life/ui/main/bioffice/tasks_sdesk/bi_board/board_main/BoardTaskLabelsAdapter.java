/*
 * Lists a task's labels as coloured chips, each showing the label title and a delete icon. Binding
 * tints a white rounded drawable with the label's colour string and sets it as the chip
 * background. Tapping the delete icon passes that label's id to Callback. ItemClickListener, set
 * through setClickListener, receives a view and an adapter position from the holder's onClick.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main;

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

public class BoardTaskLabelsAdapter extends RecyclerView.Adapter<BoardTaskLabelsAdapter.ViewHolder> {


    private List<TaskInfo.Labels> mData;
    private LayoutInflater mInflater;

    Context context;

    private BoardTaskLabelsAdapter.Callback callback;


    // data is passed into the constructor

    public BoardTaskLabelsAdapter(Context context, List<TaskInfo.Labels> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    public void setCallback(BoardTaskLabelsAdapter.Callback callback){
        this.callback=callback;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot set to false gives the row its layout params and
        // leaves attaching the row to RecyclerView.
        View view = mInflater.inflate(R.layout.adapter_board_task_lables, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView info_text;

        RelativeLayout rl_lables;

        ImageView iv_delete_lable;

        ViewHolder(View findViewById) {
            super(findViewById);
            info_text = findViewById.findViewById(R.id.lable);
            rl_lables = findViewById.findViewById(R.id.rl_lables);
            iv_delete_lable = findViewById.findViewById(R.id.iv_delete_lable);

        }

        void bind(TaskInfo.Labels data, int pos) {

            Drawable drawable = context.getResources().getDrawable(R.drawable.btn_selector_white_rounded);

            // An add value of 0 makes the filter multiply the white drawable by the parsed colour,
            // turning it into exactly that colour. getColor must return a string that parseColor
            // accepts, such as "#4CAF50", or the call throws.
            drawable.setColorFilter(new LightingColorFilter(Color.parseColor(data.getColor()), 0));

            rl_lables.setBackground(drawable);

            if (data.getTitle() != null) {

                info_text.setText(data.getTitle());

            } else {
                // A null title is shown as two spaces rather than being passed to setText.
                info_text.setText("  ");
            }

            // The listener is replaced on every bind, so a recycled holder reports the id of the
            // label it now shows, which it takes from data.
            iv_delete_lable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(data.getId());
                }
            });

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no longer
            // tied to an item.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(BoardTaskLabelsAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mClickListener;

   interface Callback {
        void onItemClick(String id);

    }

}
