/*
 * Backs a RecyclerView of board tasks, with an optional progress row after the last task while
 * more tasks load. data holds the tasks as plain Objects, and each one is cast back to
 * BoardTasksList.Columns.Tasks when its row is bound. The loading flag adds one extra position at
 * the end, whose view type is the spinner layout. The owner appends pages with addData, toggles
 * the spinner with setLoading, and receives task ids through Callback when a row is tapped.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class TaskBoardAdapter extends RecyclerViewBaseAdapter {

    /**
     * Layout ids double as view types, so onCreateViewHolder can switch on them and inflate the
     * matching layout.
     */
    private static final int TASKS_LAYOUT_ID = R.layout.adapter_tasks;

    private boolean loading;
    private Callback callback;
    private List<Object> data;
    private Context context;

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    TaskBoardAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    void setLoading(boolean loading) {
        // Example with 5 tasks: turning loading off drops the count from 6 to 5, and 5 is the
        // index the spinner occupied.
        if (this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading) {
            // Turning loading on raises the count from 5 to 6, and 6 - 1 = 5 is the new spinner
            // index. Calls that do not change the state notify nothing.
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    boolean getLoading() {
        return loading;
    }

    public List<Object> getData() {
        return data;
    }

    interface Callback {
        void onItemClick(String tasksId);
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void addData(List<?> data) {
        // Only the appended range is announced; for example, 10 existing tasks plus 5 new ones
        // notifies positions 10 to 14.
        int start = this.data.size();
        int count = data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, count);
    }

    class TasksViewHolder extends MainViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.tv_status)
        TextView tv_status;
        int bindedPosition;
        BoardTasksList.Columns.Tasks bindedObject;

        TasksViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The object and position are stored before the null check, so a null entry leaves the
         * text views showing whatever the recycled view last held.
         */
        void bind(BoardTasksList.Columns.Tasks data, int position) {
            this.bindedObject = data;
            this.bindedPosition = position;
            if (data == null) {
                return;
            }
            tv_title.setText(data.getTopic());
            tv_description.setText(data.getCreateDate());
            tv_status.setText(context.getString(R.string.service_status, data.getStatusDisplayName()));
        }

        @OnClick(R.id.ll_content)
        void onRowClick() {
            // Uses the task stored by bind, so setCallback must have been called before any row is
            // tapped.
            callback.onItemClick(bindedObject.getId());
        }

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TASKS_LAYOUT_ID:
                return new TasksViewHolder(inflate(parent, TASKS_LAYOUT_ID));
            case R.layout.inc_pb_opaque_small:
                return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));
            default:
                // Only the two types returned by getItemViewType are expected here; any other type
                // ends in this exception.
                throw incorrectOnCreateViewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While loading, only the last position is the spinner. With 3 tasks, positions 0 to 2 are
        // tasks and position 3 is the spinner.
        if (loading && position == getItemCount() - 1) {
            return R.layout.inc_pb_opaque_small;
        }
        return TASKS_LAYOUT_ID;
    }

    @Override
    public int getItemCount() {
        return loading ? data.size() + 1 : data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Spinner rows need no binding, and their position would lie one past the end of data.
        if (holder.getItemViewType() == TASKS_LAYOUT_ID) {
            ((TasksViewHolder) holder).bind(((BoardTasksList.Columns.Tasks) data.get(position)), position);
        }
    }
}
