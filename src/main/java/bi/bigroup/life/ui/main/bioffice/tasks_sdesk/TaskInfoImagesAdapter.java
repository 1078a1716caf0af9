package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bi.bigroup.life.R;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of attachment images. Each string is passed straight to Picasso.load, so it must be
 * something Picasso can load.
 */
public class TaskInfoImagesAdapter extends RecyclerView.Adapter<TaskInfoImagesAdapter.ViewHolder> {

    Context context;
    private List<String> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    TaskInfoImagesAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied. Items added to it later appear only after a
        // notify call.
        this.mData = data;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.frgm_task_images, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String info = mData.get(position);
        // Picasso cancels any earlier request for the same ImageView, so a recycled cell does not
        // end up showing the previous image.
        Picasso.with(context).load(info).into(holder.info_text);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView info_text;


        ViewHolder(View itemView) {
            super(itemView);
            info_text = itemView.findViewById(R.id.info_text);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while the cell is being removed, so a
            // listener must check the index. Taps are ignored while no listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size - 1, including -1.
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
