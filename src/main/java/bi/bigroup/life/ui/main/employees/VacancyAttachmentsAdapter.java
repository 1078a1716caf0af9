/*
 * Lists attached file paths as rows that show only the file name. Each row is a ViewHolder that
 * saves the string and position it was bound to. When the row's button is tapped, the holder
 * passes that position to the adapter's Callback. Every row uses one layout, so its resource id
 * also serves as the view type.
 */
package bi.bigroup.life.ui.main.employees;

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

public class VacancyAttachmentsAdapter extends RecyclerViewBaseAdapter {


    /**
     * The layout resource id also serves as the single view type that getItemViewType returns.
     */
    private static final int TASKS_LAYOUT_ID = R.layout.adapter_board_files;

    /**
     * The list is held by reference, so changes the caller makes to it appear here after the
     * adapter is notified.
     */
    List<String> data;
    private Context context;
    private Callback callback;


    VacancyAttachmentsAdapter(Context context, List<String> data) {
        this.data = data;
        this.context = context;
    }

    VacancyAttachmentsAdapter() {
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new ViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }

    @Override public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        // Always true, because getItemViewType returns TASKS_LAYOUT_ID for every position.
        if (viewType == TASKS_LAYOUT_ID) {
            ((ViewHolder) holder).bind(data.get(position), position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return TASKS_LAYOUT_ID;
    }

    interface Callback {

        void onFileClick(int position);
    }


    class ViewHolder extends MainViewHolder {

        @BindView(R.id.info_text)
        TextView tv_attached;
        String bindedObject;
        int bindedPosition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is saved before the null check, so a null path still leaves a position for
         * the delete button to report.
         */
        void bind(String object, int position) {
            bindedObject  = object;
            this.bindedPosition = position;
            if (object == null) return;

            // Keeps the text after the last slash, so "docs/a/report.pdf" shows "report.pdf". With
            // no slash, lastIndexOf gives -1, the start index becomes 0, and the whole string is
            // shown.
            String fileName = object.substring(object.lastIndexOf('/')+1);
            tv_attached.setText(fileName);


        }

        @OnClick(R.id.btn_delete_file)
        void onClickDelete() {
            // A tap on the delete button goes to onFileClick with the position saved by the last
            // bind.
            callback.onFileClick(bindedPosition);
        }

    }
}
