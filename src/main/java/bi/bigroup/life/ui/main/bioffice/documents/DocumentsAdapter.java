/*
 * Backs the documents RecyclerView: rows come from a list filled by addData and emptied by
 * clearData, and a loading flag appends one progress row after them. View types are the layout
 * resource ids themselves, so getItemViewType picks the layout that onCreateViewHolder inflates,
 * and onBindViewHolder fills only document rows. A row tap goes to the Callback, split by whether
 * the Documents entry is a vacation.
 */
package bi.bigroup.life.ui.main.bioffice.documents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class DocumentsAdapter extends  RecyclerViewBaseAdapter {
    /**
     * onRowClick calls this without a null check, so setCallback must run before any row can be
     * tapped.
     */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void onItemClick(String id);
        void onItemClickVacation(Documents doc);
    }

    private static final int DOCUMENTS_LAYOUT_ID = R.layout.adapter_documents_tasks;

    private Context context;

    private List<Object> data;
    private boolean loading;

    DocumentsAdapter(Context c) {
        context = c;
        data = new ArrayList<>();
    }

    /**
     * The flag is set before notifying so getItemCount already reflects the change: with 5 items,
     * turning it on gives a count of 6 and inserts at 5; turning it off gives a count of 5 and
     * removes at 5, the former progress row.
     */
    void setLoading(boolean loading){
        if (this.loading && !loading){
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading){
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public List<Object> getData() {
        return data;
    }

    void clearData(){
        data.clear();
        notifyDataSetChanged();
    }

    void addData(List<?> newData){
        // The insert position is the old size, read before addAll: adding 2 items to 3 existing
        // rows notifies an insert of 2 at position 3.
        int p = data.size();
        int s = newData.size();
        data.addAll(newData);
        notifyItemRangeInserted(p, s);
    }

    class DocumentsViewHolder extends MainViewHolder {

        @BindView(R.id.tv_title)
        TextViewRobotoRegular tv_title;

        @BindView(R.id.tv_description)
        TextView tv_description;

        @BindView(R.id.tv_status)
        TextView tv_status;

        int bindedPosition;
        Documents bindedObject;


        DocumentsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bind(Documents o, int position){
            bindedObject = o;
            bindedPosition = position;

            if(bindedObject == null){
                return;
            }

            if(bindedObject.isVacation()){
                tv_title.setText(bindedObject.getTopic());
                tv_status.setVisibility(View.VISIBLE);
                tv_description.setVisibility(View.GONE);
                tv_status.setText(context.getString(R.string.service_status,
                        bindedObject.getStatusName() == null ? "" : bindedObject.getStatusName()));
            }else {
                tv_title.setText(bindedObject.getName());
                tv_status.setVisibility(View.GONE);
                tv_description.setVisibility(View.VISIBLE);
                // Start date and author are joined by a newline into one task_date argument.
                tv_description.setText(context.getString(R.string.task_date, bindedObject.getStartDate() + "\n" + bindedObject.getAuthor()));
            }
        }

        @OnClick(R.id.ll_content)
        void onRowClick(){
            if(bindedObject.isVacation()){
                callback.onItemClickVacation(bindedObject);
            }else {
                callback.onItemClick(bindedObject.getId());
            }
        }

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            // Layout ids double as view types; any type that getItemViewType cannot return throws.
            case DOCUMENTS_LAYOUT_ID:
                return new DocumentsViewHolder(inflate(parent, DOCUMENTS_LAYOUT_ID));
            case R.layout.inc_pb_opaque_small:
                return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));
            default:
                throw incorrectOnCreateViewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return loading && position == getItemCount() - 1 ? R.layout.inc_pb_opaque_small : DOCUMENTS_LAYOUT_ID;
    }

    @Override
    public int getItemCount() {
        int s = data.size();
        return loading ? s + 1 : s;
    }


    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case DOCUMENTS_LAYOUT_ID:
                ((DocumentsViewHolder) holder).bind((Documents) data.get(position), position);
                break;
        }
    }
}
