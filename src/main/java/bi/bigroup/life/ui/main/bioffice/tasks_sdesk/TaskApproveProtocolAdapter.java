/*
 * Displays approval protocol entries as rows of three text fields: the entry's name, its result
 * and its date. The constructor keeps the given list itself rather than a copy, and getItemCount
 * and onBindViewHolder read that list on every call, so changes to it show once the adapter is
 * notified. Each ViewHolder sends row taps to the ItemClickListener stored by setClickListener,
 * passing the tapped view and its adapter position.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TaskApproveProtocolAdapter extends RecyclerView.Adapter<TaskApproveProtocolAdapter.ViewHolder> {

    /**
     * Used here only to build the inflater; the constructor also stores it for later use.
     */
    Context context;
    private List<ApproveTaskProtocol.Result> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    private Picasso picasso;

    // data is passed into the constructor
    TaskApproveProtocolAdapter(Picasso picasso, Context context, List<ApproveTaskProtocol.Result> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
        this.picasso = picasso;
    }

    interface Callback {
        void onItemClick(String actualTaskPosition, String accTask);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_approve_task_protocol, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bind copies the name, result and date of the entry at this position into the row's three
        // text views.
        holder.bind(mData.get(position), position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The list must be non-null; a null list makes this throw.
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView fio_text, status_text, date_text;

        ViewHolder(View itemView) {
            super(itemView);
            fio_text = itemView.findViewById(R.id.fio_text);
            status_text = itemView.findViewById(R.id.status_text);
            date_text = itemView.findViewById(R.id.date_text);

            // The whole row is the click target, not a single text view.
            itemView.setOnClickListener(this);
        }

        void bind(ApproveTaskProtocol.Result item, int position) {

            fio_text.setText(item.getName());
            status_text.setText(item.getResult());
            date_text.setText(item.getDate());
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) for a row that is being removed, so listeners should
            // check for it.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
