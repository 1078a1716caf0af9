/*
 * Shows a task's participants as tag rows in a RecyclerView, each row showing the participant's
 * initials with its delete icon hidden. The adapter reads straight from the caller's list for
 * counts and binding. Tapping a name goes to the Callback given to setCallback, so setCallback
 * must be called before a name is tapped. A second, position-based ItemClickListener is also kept.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import java.util.List;

public class BoardTaskParticipantsAdapter
        extends RecyclerView.Adapter<BoardTaskParticipantsAdapter.ViewHolder> {

    /**
     * The caller's own list, stored by reference; the adapter reads it but never adds, removes or
     * copies elements.
     */
    private List<TaskInfo.Participants> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;
    private Callback callback;

    // data is passed into the constructor
    BoardTaskParticipantsAdapter(Context context, List<TaskInfo.Participants> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Hands the whole participant object to the listener, so the receiver does not have to map a
     * position back to data.
     */
    interface Callback {
        void onItemClick(TaskInfo.Participants participants);
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself; the tags layout must contain
        // tv_name and delete_participant, which the ViewHolder looks up.
        View view = mInflater.inflate(R.layout.tags_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(mData.get(position), position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextViewRobotoRegular tv_name;
        TaskInfo.Participants bindedObject;
        ImageView delete_participant;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            delete_participant = itemView.findViewById(R.id.delete_participant);

        }

        /**
         * The delete icon is hidden on every bind. A fresh listener is set each time, so a
         * recycled holder reports the participant it now shows, not the one it showed before.
         */
        void bind(TaskInfo.Participants object, int position) {
            bindedObject = object;
            tv_name.setText(object.getInitials());
            delete_participant.setVisibility(View.GONE);
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(object);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the row is being removed or
            // its data changed since the last layout, and the listener then receives -1.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Reports clicks as a view plus adapter position, unlike Callback, which passes the
     * participant itself.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
