/*
 * Lists the actions recorded on a task, one row per TaskInfo.Actions, showing author initials, the
 * author name with the action text, and the creation date. addData appends rows and clearData
 * wipes them, and each sends the matching RecyclerView change notice. The loading flag adds one
 * extra count to getItemCount for a trailing progress slot.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_actions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class BoardTaskActionAdapter extends RecyclerViewBaseAdapter {

    private static final int TASKS_LAYOUT_ID = R.layout.adapter_board_task_actions;
    /**
     * Only TaskInfo.Actions entries may be added, since onBindViewHolder casts each entry to that
     * type.
     */
    private List<Object> data;
    private Context context;
    private Callback callback;
    private boolean loading;

    BoardTaskActionAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void setLoading(boolean loading) {
        // Only a real change sends a notice. Calling this twice with the same value does nothing.
        if (this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading) {
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public List<Object> getData() {
        return data;
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void addData(List<?> newData) {
        // Example: with 3 rows and 2 new ones, positions 3 and 4 are reported as inserted, so only
        // those rows are drawn fresh.
        int from = data.size();
        int added = newData.size();
        data.addAll(newData);
        notifyItemRangeInserted(from, added);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new TasksViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }

    @Override
    public int getItemCount() {
        int size = data.size();
        // While loading, the count is one past the data; for example, 10 rows report 11.
        if (loading) size++;
        return size;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        TasksViewHolder viewHolder = (TasksViewHolder) holder;
        viewHolder.bind((TaskInfo.Actions) data.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, so its id also serves as the only view type.
        return TASKS_LAYOUT_ID;
    }

    interface Callback {
        void onItemClick(String toCodeString, boolean toCode);
    }

    class TasksViewHolder extends MainViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_action)
        TextViewRobotoMedium tv_action;
        @BindView(R.id.tv_date)
        TextViewRobotoMedium tv_date;
        TaskInfo.Actions bindedObject;
        int bindedPosition;

        TasksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TaskInfo.Actions bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;
            // A null entry still records its position but leaves the views showing whatever a
            // reused holder last displayed.
            if (bindedObject == null) return;
            tv_name.setText(bindedObject.getAuthorInitials());
            tv_action.setText(bindedObject.getAuthorName() + " " +  bindedObject.getInfoText());
            tv_date.setText(bindedObject.getCreateDate(context));
        }

    }
}
