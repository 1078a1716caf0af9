/*
 * Lists a task's attached files as rows showing name.extension. Tapping a name reports the file's
 * guid, name and extension through Callback, which the activity uses to start a download. A second
 * listener type, ItemClickListener, reports taps on the whole row by position when one has been
 * set.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.ApproveTask;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TaskApproveAdapter extends RecyclerView.Adapter<TaskApproveAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<ApproveTask.Files> mData;
    private TaskApproveAdapter.ItemClickListener mClickListener;
    Context context;
    private Picasso picasso;
    /**
     * Must be set before any file name is tapped, since the listener made in bind calls it without
     * a null check.
     */
    private Callback callback;

    interface Callback {
        void onItemClick(String guid, String name, String extension);
    }

    public void setCallback(Callback clb) {
        callback = clb;
    }



    // data is passed into the constructor
    TaskApproveAdapter(Picasso picasso, Context context, List<ApproveTask.Files> data) {
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is kept as is. getItemCount and onBindViewHolder read it directly, so
        // it must not be null.
        this.mData = data;
        this.context = context;
        this.picasso = picasso;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_board_files, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView info_text;
        ImageView btn_delete_file;


        ViewHolder(View itemView) {
            super(itemView);

            info_text = itemView.findViewById(R.id.info_text);
            btn_delete_file = itemView.findViewById(R.id.btn_delete_file);


            itemView.setOnClickListener(this);
        }

        void bind(ApproveTask.Files data, int position){

            // For example, name report and extension pdf show as report.pdf.
            info_text.setText(data.getName()  + "." + data.getExtension());

            // The row layout has a delete button that this list never shows, so it is hidden on
            // every bind, including recycled rows.
            btn_delete_file.setVisibility(View.GONE);

            // The listener is set on the text, not the row, and is replaced on each bind so it
            // refers to the row's current file.
            info_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(data.getGuid(), data.getName(), data.extension);
                }
            });

        }

        @Override
        public void onClick(View view) {
            // Row taps are reported only when a listener was set, and getAdapterPosition gives the
            // row's current position.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }


    }


    // allows clicks events to be caught
    void setClickListener(TaskApproveAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
