/*
 * Lists organization members beneath a fixed header row, with a progress row at the end while
 * loading. Positions map as 0 = header, 1..n = members (list index position - 1), n + 1 = progress
 * row only when loading. Layout ids serve as view type codes for both creating and binding
 * holders. addData and setSearchResult both replace the whole list and redraw every row. Tapping a
 * row reports the member's code through Callback.onItemClick, so setCallback must be called before
 * rows can be tapped.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.EmployeeOrganization;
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

public class EmployeeOrganizationAdapter extends RecyclerViewBaseAdapter {
    private static final int HEADER_LAYOUT_ID = R.layout.adapter_employees_header;
    /**
     * Layout ids double as view type codes and must differ from each other and from
     * inc_pb_opaque_small.
     */
    private static final int LAYOUT_ID = R.layout.adapter_employee_organization;

    private boolean loading;
    private Context context;
    private List<EmployeeOrganization> data;
    private Picasso picasso;
    private EmployeeOrganizationAdapter.Callback callback;
    private boolean isBirthdayToday;

    private boolean hideWidgets;

    public EmployeeOrganizationAdapter(Context context, Picasso picasso, boolean isBirthdayToday, boolean hideWidgets) {
        this.context = context;
        this.picasso = picasso;
        this.isBirthdayToday = isBirthdayToday;
        data = new ArrayList<>();
        this.hideWidgets = hideWidgets;
    }

    public void setCallback(EmployeeOrganizationAdapter.Callback callback) {
        this.callback = callback;
    }

    /**
     * Only real transitions notify. With 2 members, switching on gives count 4 and the progress
     * row at position 3; switching off gives count 3, the position the row just left.
     */
    public void setLoading(boolean loading) {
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
     * The header survives the clear because it is counted outside data.
     */
    public void setSearchResult(List<EmployeeOrganization> result) {
        data.clear();
        data.addAll(result);
        notifyDataSetChanged();
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends, so whatever was shown before is discarded and all rows are
     * redrawn.
     */
    void addData(List<EmployeeOrganization> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(viewType) {
            case HEADER_LAYOUT_ID:
                return new EmployeeOrganizationAdapter.HeaderViewHolder(inflate(parent, HEADER_LAYOUT_ID));

            case LAYOUT_ID:
                return new EmployeeOrganizationAdapter.BViewHolder(inflate(parent, LAYOUT_ID));

            case R.layout.inc_pb_opaque_small:
                return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));

            default:
                // Reached only for a type code getItemViewType never returns; it throws.
                throw incorrectOnCreateViewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header first, so position 0 is always the header, even when data is empty.
        if(position == 0) return HEADER_LAYOUT_ID;
        else if(loading && position == getItemCount() - 1) return R.layout.inc_pb_opaque_small;
        else return LAYOUT_ID;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, one more while loading.
        int size = data.size() + 1;
        return loading ? size + 1 : size;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The progress row has no case and needs no binding.
        switch (holder.getItemViewType()) {
            case HEADER_LAYOUT_ID: {
                EmployeeOrganizationAdapter.HeaderViewHolder headerHolder = (EmployeeOrganizationAdapter.HeaderViewHolder) holder;
                headerHolder.bindHeader();
                break;
            }

            case LAYOUT_ID: {
                EmployeeOrganizationAdapter.BViewHolder realHolder = (EmployeeOrganizationAdapter.BViewHolder) holder;
                // Shifts back by one for the header, so position 1 binds data index 0.
                realHolder.bind(data.get(position - 1), position - 1);
                break;
            }
        }
    }

    class HeaderViewHolder extends MainViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindHeader() {
        }
    }

    class BViewHolder extends MainViewHolder {

        @BindView(R.id.tv_fio) TextView tv_fio;
        @BindView(R.id.tv_position) TextView tv_position;

        @BindView(R.id.img_avatar) RoundedImageView img_avatar;

        int bindedPosition;
        /**
         * Kept so onRowClick reports the member this recycled holder currently shows.
         */
        EmployeeOrganization bindedObject;

        BViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(EmployeeOrganization item, int position) {
            bindedObject = item;
            bindedPosition = position;

            // A null item still updates bindedObject, but the views keep their previous contents.
            if(item == null) return;

            tv_fio.setText(item.getFio());
            tv_position.setText(item.getPosition());

            // The avatar URL is built from the member's code, with ic_user passed as the default
            // image.
            String imgUrl = Constants.getProfilePicture(item.getCode());
            PicassoUtils.showAvatar(picasso, img_avatar, imgUrl, R.drawable.ic_user);
        }

        @OnClick(R.id.ll_row)
        void onRowClick() {
                // Only the code is passed on, not the whole member.
                callback.onItemClick(bindedObject.getCode());
        }
    }

    /**
     * Implemented by the host to open a member from its code.
     */
    public interface Callback {
        void onItemClick(String id);
    }
}
