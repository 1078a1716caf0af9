/*
 * Lists integers as numbered answer rows, each with an edit button that reports the row's value to
 * a Callback. Every row has a single view type, the layout id. The adapter keeps the caller's list
 * by reference, so changes to it appear only after the caller notifies the adapter. callback must
 * be set before any edit button is tapped.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class QuestionAdapter extends RecyclerViewBaseAdapter {

    /**
     * This layout id also serves as the only view type.
     */
    private static final int TASKS_LAYOUT_ID = R.layout.adapter_question;
    public interface Callback {
        /**
         * onItemClick passes the row's bound integer value here, not its adapter position.
         */
        void onEditClick(int position);
    }
    Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    List<Integer> data;

    private Context context;
    public QuestionAdapter(Context context, List<Integer> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // This always holds, because getItemViewType returns only TASKS_LAYOUT_ID.
        if (holder.getItemViewType() == TASKS_LAYOUT_ID) {
            ((ViewHolder) holder).bind(data.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TASKS_LAYOUT_ID;
    }

    class ViewHolder extends MainViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        int bindedObject, bindedPosition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int object, int position) {
            bindedObject = object; bindedPosition = position;
            // The row's integer is passed as the format argument to the answer_no string resource.
            tv_title.setText(context.getString(R.string.answer_no, object));
            if (object == 0) return;
        }

        @OnClick(R.id.btn_edit)
        void onItemClick() {
            // Reads bindedObject at tap time, so a recycled holder reports the value of its latest
            // bind.
            callback.onEditClick(bindedObject);
        }
    }

}
