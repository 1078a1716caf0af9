/*
 * Shows employees beneath a fixed header row, with an extra progress row at the end while more
 * data loads. Positions map as 0 = header, 1..n = employees (list index position - 1), n + 1 =
 * progress row only when loading. getItemViewType returns layout ids as type codes,
 * onCreateViewHolder switches on them to inflate, and onBindViewHolder fills only employee rows.
 * Row taps go to the Callback, which must be set with setCallback before any tap, since the
 * handlers call it without a null check.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EmployeeHistoryAdapter extends RecyclerViewBaseAdapter {
    /**
     * Layout resource ids double as view type codes, so each must differ from the others,
     * including inc_pb_opaque_small.
     */
    private static final int HEADER_LAYOUT_ID = R.layout.adapter_employees_header;
    private static final int LAYOUT_ID = R.layout.adapter_employees_history;

    /**
     * While true, getItemCount adds one trailing progress row.
     */
    private boolean loading;
    private Context context;
    private List<Employee> data;
    private Picasso picasso;
    private EmployeeHistoryAdapter.Callback callback;
    private boolean isBirthdayToday;

    private boolean hideWidgets;
    private boolean isHistory;

    public EmployeeHistoryAdapter(Context context, Picasso picasso, boolean isBirthdayToday, boolean hideWidgets,  boolean isHistory) {
        this.context = context;
        this.picasso = picasso;
        this.isBirthdayToday = isBirthdayToday;
        this.isHistory = isHistory;
        data = new ArrayList<>();
        this.hideWidgets = hideWidgets;
    }

    public void setCallback(EmployeeHistoryAdapter.Callback callback) {
        this.callback = callback;
    }

    public void setLoading(boolean loading) {
        // Only real transitions notify; passing the current value again does nothing. With 5
        // employees and loading switched off, the count drops to 6 and the progress row was at
        // position 6, which is exactly getItemCount().
        if(this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if(!this.loading && loading) {
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    boolean getLoading() {
        return loading;
    }

    /**
     * Replaces every employee row; the header stays because it is counted separately.
     */
    public void setSearchResult(List<Employee> result) {
        data.clear();
        data.addAll(result);
        notifyDataSetChanged();
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void addData(List<Employee> data) {
        // Example: with 3 employees at positions 1..3, adding 2 announces positions 4 and 5 as
        // inserted.
        int oldSize = this.data.size();
        int newSize = data.size();
        this.data.addAll(data);
        // The header row comes first, so the new rows start one position after the old ones.
        notifyItemRangeInserted(oldSize + 1, newSize);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case HEADER_LAYOUT_ID:
                return new EmployeeHistoryAdapter.HeaderViewHolder(inflate(parent, HEADER_LAYOUT_ID));

            case LAYOUT_ID:
                return new EmployeeHistoryAdapter.BViewHolder(inflate(parent, LAYOUT_ID));

            case R.layout.inc_pb_opaque_small:
                return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));

            // Any type code not produced by getItemViewType ends here and throws.
            default:
                throw incorrectOnCreateViewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with no employees but loading on, the count is 2:
        // position 0 is the header and position 1 the progress row.
        if(position == 0) return HEADER_LAYOUT_ID;
        else if(loading && position == getItemCount() - 1) return R.layout.inc_pb_opaque_small;
        else return LAYOUT_ID;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header.
        int size = data.size() + 1;
        return loading ? size + 1 : size;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The progress row has no case and needs no binding.
        switch (holder.getItemViewType()) {
            case HEADER_LAYOUT_ID: {
                EmployeeHistoryAdapter.HeaderViewHolder headerHolder = (EmployeeHistoryAdapter.HeaderViewHolder) holder;
                headerHolder.bindHeader();
                break;
            }

            case LAYOUT_ID: {
                EmployeeHistoryAdapter.BViewHolder realHolder = (EmployeeHistoryAdapter.BViewHolder) holder;
                // Shifts back by one for the header, so position 1 binds data index 0.
                realHolder.bind(data.get(position - 1), position - 1);
                break;
            }
        }
    }

    /**
     * The header has no data, so binding it sets nothing.
     */
    class HeaderViewHolder extends MainViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindHeader() {
        }
    }

    class BViewHolder extends MainViewHolder {

        @BindView(R.id.tv_fullname) TextView tv_fullname;
        @BindView(R.id.tv_specialty) TextView tv_specialty;
        @BindView(R.id.tv_date) TextView tv_date;

        @BindView(R.id.img_avatar) RoundedImageView img_avatar;
        @BindView(R.id.img_rounded) ImageView img_rounded;

        /**
         * Kept so the click handlers report the employee this recycled holder currently shows.
         */
        int bindedPosition;
        Employee bindedObject;

        BViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Employee item, int position) {
            bindedObject = item;
            bindedPosition = position;

            // A null item still resets bindedObject, but the views keep whatever they showed
            // before.
            if(item == null) return;

            // Both branches set visibility because a recycled holder may carry the other state.
            if(hideWidgets)
                img_rounded.setVisibility(View.GONE);
            else
                img_rounded.setVisibility(View.VISIBLE);

            tv_fullname.setText(item.getEmployeeName());
            tv_specialty.setText(item.getPosition());
            tv_date.setText(item.getEventDate(context));

            // The avatar URL is built from the employee code, with ic_user passed as the default
            // image.
            String imgUrl = Constants.getProfilePicture(item.getEmployeeCode());
            PicassoUtils.showAvatar(picasso, img_avatar, imgUrl, R.drawable.ic_user);
        }

        @OnClick(R.id.ll_row)
        void onRowClick() {
            // hideWidgets decides which handler runs: onUserClick gets the whole Employee,
            // onItemClick only its code.
            if(hideWidgets)
                callback.onUserClick(bindedObject);
            else
                callback.onItemClick(bindedObject.getEmployeeCode());
        }

        @OnClick(R.id.img_rounded)
        void onDobCongratsClick() {
            callback.onDobCongratsClick(bindedObject);
        }
    }

    /**
     * Implemented by the host to react to row and congratulation-image taps.
     */
    public interface Callback {
        void onItemClick(String id);
        void onUserClick(Employee employee);
        void onDobCongratsClick(Employee employee);
    }
}
