/*
 * Binds each attachment's name and image into a grid cell and reports taps by position. The list
 * passed to the constructor is held as given, not copied, so the fragment's stored list and the
 * adapter share one object. Each ViewHolder listens on its own item view and forwards
 * getAdapterPosition, which can be NO_POSITION, to the ItemClickListener set through
 * setClickListener. getItem then maps that position back to the attachment.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_attachments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;

/**
 * Grid of a board task's attachments: the picture (when the file is one) and the file name. A tap
 * goes to the ItemClickListener.
 */
public class TaskInfoImagesAdapter extends RecyclerView.Adapter<TaskInfoImagesAdapter.ViewHolder> {

    private final Context context;
    private final List<TaskInfo.Attachments> mData;
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    TaskInfoImagesAdapter(Context context, List<TaskInfo.Attachments> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_board_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskInfo.Attachments attachment = mData.get(position);
        holder.tv_name.setText(attachment.getName());
        // Picasso loads whatever getStreamId returns into info_text, and a new load on a recycled
        // cell replaces the earlier one for that view.
        Picasso.with(context).load(attachment.getStreamId()).into(holder.info_text);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    TaskInfo.Attachments getItem(int position) {
        return mData.get(position);
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView info_text;
        final TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            info_text = itemView.findViewById(R.id.info_text);
            tv_name = itemView.findViewById(R.id.tv_name);
            // One listener per holder is set at creation, so binding does no listener work.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps that come before setClickListener, or while the listener is null, are ignored.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
