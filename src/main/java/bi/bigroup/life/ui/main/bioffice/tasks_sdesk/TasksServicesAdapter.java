/*
 * Binds HrTasks rows into adapter_tasks views and reports a tap on a row's content area through
 * Callback, with that row's id. setData replaces the whole list, while addData appends a page and
 * notifies only the new range. Both cast their argument to List<HrTasks>, so the caller must pass
 * only HrTasks items.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.HrTasks;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

/**
 * Rows of the user's tasks or service-desk requests: number and topic, date and status.
 */
public class TasksServicesAdapter extends RecyclerViewBaseAdapter {

    private final Context context;
    private final List<HrTasks> data = new ArrayList<>();
    /**
     * Null until setCallback is called. While it is null, row taps do nothing.
     */
    private Callback callback;

    TasksServicesAdapter(Context context) {
        this.context = context;
    }

    interface Callback {
        void onItemClick(String id);
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    void setData(List<?> list) {
        data.clear();
        data.addAll((List<HrTasks>) list);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    void addData(List<?> list) {
        // start is the size before the append. With 20 rows and 10 added, the insert is reported
        // at positions 20 to 29.
        int start = data.size();
        data.addAll((List<HrTasks>) list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_tasks));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((ViewHolder) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends MainViewHolder {
        final TextView tv_title;
        final TextView tv_description;
        final TextView tv_status;
        HrTasks item;

        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_description = view.findViewById(R.id.tv_description);
            tv_status = view.findViewById(R.id.tv_status);
            // The listener is set once per holder and reads item when the tap happens. A recycled
            // holder therefore reports the id of the row currently bound to it, not the first row
            // it showed.
            view.findViewById(R.id.ll_content).setOnClickListener(v -> {
                if (callback != null && item != null) callback.onItemClick(item.getId());
            });
        }

        void bind(HrTasks item) {
            this.item = item;
            // For example, number 42 and topic "Printer" give "№42 Printer".
            tv_title.setText("№" + item.getNumber() + " " + item.getTopic());
            tv_description.setText(item.getStartDate());
            tv_status.setText(context.getString(R.string.service_status, item.getStatusName()));
        }
    }
}
