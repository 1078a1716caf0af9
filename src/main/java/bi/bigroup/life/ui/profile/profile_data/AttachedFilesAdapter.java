/*
 * Lists attached file paths as rows showing only the part after the last slash, each with a delete
 * button. The adapter holds the list it is given, not a copy. A delete tap reports the row
 * position through Callback, and the owner decides what to remove and redraws.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class AttachedFilesAdapter extends RecyclerViewBaseAdapter {
    private static final int TASKS_LAYOUT_ID = R.layout.adapter_attached_files;
    List<String> data;
    private Callback callback;
    private Context context;

    AttachedFilesAdapter(Context context, List<String> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Leaves data null; getItemCount needs a list, so only the two-argument constructor gives an
     * adapter ready to display.
     */
    AttachedFilesAdapter() {}

    void setCallback(AttachedFilesAdapter.Callback callback){
        this.callback = callback;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachedFilesAdapter.ViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        // Every row reports the same layout id as its view type, so this switch always takes its
        // one case.
        switch (holder.getItemViewType()) {
            case TASKS_LAYOUT_ID:
                ((AttachedFilesAdapter.ViewHolder) holder).bind(data.get(position), position);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return TASKS_LAYOUT_ID;
    }

    interface Callback{
        void onFileClick(int position);
    }

    class ViewHolder extends RecyclerViewBaseAdapter.MainViewHolder {

        @BindView(R.id.tv_attached)
        TextViewRobotoRegular tv_attached;
        String bindedObject;
        /**
         * Position at bind time, reported on delete; it stays correct because the owner rebuilds
         * the whole adapter after each removal.
         */
        int bindedPosition;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        void bind(String bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;

            if (bindedObject == null) {
                tv_attached.setText("");
                return;
            }
            // Keeps the text after the last '/'; with no slash, lastIndexOf gives -1 and the whole
            // string is kept. Example: /storage/doc/a.pdf shows a.pdf.
            String fileWithExt = bindedObject.substring(bindedObject.lastIndexOf('/') + 1);

            tv_attached.setText(fileWithExt);
        }

        @OnClick(R.id.ib_delete_file)
        void onClickDelete(){
            // callback must be set before any tap, or this call throws.
            callback.onFileClick(bindedPosition);
        }
    }
}
