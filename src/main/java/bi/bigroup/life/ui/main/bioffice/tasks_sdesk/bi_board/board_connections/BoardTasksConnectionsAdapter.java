/*
 * Adapter for the subtask rows, which it stores in an untyped list and casts back to
 * TaskInfo.Subtasks when binding. Every row uses the same layout. A loading flag adds one extra
 * position to the count. Rows only grow through addData or are emptied by clearData, and each of
 * these sends the matching RecyclerView notification. A tap on a row passes that subtask's id to
 * the Callback set by the fragment.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_connections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class BoardTasksConnectionsAdapter extends RecyclerViewBaseAdapter
{
    private static final int TASKS_LAYOUT_ID = R.layout.adapter_board_connections;

    private List<Object> data;
    private Context context;
    private Callback callback;
    private boolean loading;

    BoardTasksConnectionsAdapter(Context context)
    {
        this.context = context;
        data = new ArrayList<>();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void setLoading(boolean loading) {
        // Changes only on a real transition and updates the count before notifying. With 3 rows,
        // turning loading on makes the count 4 and inserts at 3, and turning it off makes the
        // count 3 and removes at 3.
        if (this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        }
        else if (!this.loading && loading) {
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

    void addData(List<?> data) {
        int size = this.data.size();
        int addedSize = data.size();
        this.data.addAll(data);
        // Inserts after the old end; with 2 rows and 3 added it notifies a range starting at 2
        // with length 3.
        notifyItemRangeInserted(size, addedSize);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflate(parent, TASKS_LAYOUT_ID);
        return new TasksViewHolder(v);
    }

    @Override
    public int getItemCount() {
        int size = data.size();
        return loading ? size + 1 : size;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((TasksViewHolder)holder).bind((TaskInfo.Subtasks) data.get(position), position);
    }


    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the only view type, so onCreateViewHolder ignores viewType.
        return TASKS_LAYOUT_ID;
    }

    interface Callback {
        void onItemClick(String type);
    }

    class TasksViewHolder extends MainViewHolder {
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_description) TextView tv_description;
        @BindView(R.id.tv_status) TextView tv_status;

        TaskInfo.Subtasks bindedObject;
        int bindedPosition;

        TasksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TaskInfo.Subtasks obj, int position) {
            bindedObject = obj;
            bindedPosition = position;
            // A null subtask returns before setting any text, so the row keeps whatever the
            // recycled view last showed.
            if (bindedObject == null)
                return;

            // The title joins the column name and number with a colon, for example column "Done"
            // and number 12 give "Done:12".
            tv_title.setText(obj.getBoardColumnName() + ":" + obj.getNumber());
            tv_status.setText(obj.getTopic());
        }

        @OnClick(R.id.ll_content)
        void onRowClick() {
            // Needs setCallback to have run and the holder to be bound, since it reads both
            // callback and bindedObject.
            callback.onItemClick(bindedObject.getSubtaskId());
        }
    }
}
