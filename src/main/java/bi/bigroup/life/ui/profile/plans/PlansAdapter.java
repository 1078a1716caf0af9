/*
 * Shows Plans items as title and description rows under sticky headers. getHeaderId returns each
 * item's parentId, and each header shows that item's parentTitle. setData copies the given list
 * and redraws everything. The rows and headers use anonymous ViewHolders whose child views are
 * looked up again on every bind.
 */
package bi.bigroup.life.ui.profile.plans;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.plans.Plans;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PlansAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private static final int ITEM_LAYOUT_ID = R.layout.adapter_plans;
    private static final int ITEM_HEADER_LAYOUT_ID = R.layout.adapter_plans_header;

    /**
     * Immutable empty list until setData, so the count starts at 0.
     */
    private List<Plans> data = Collections.emptyList();


    PlansAdapter() {
        // Stable ids let RecyclerView match rows to holders across notifyDataSetChanged; getItemId
        // must return the same value for an item while it is shown.
        setHasStableIds(true);
    }

    public void setData(List<Plans> data) {
        // Null and empty input both become a new empty list; a copy is kept so later changes to
        // the caller's list do not reach the adapter.
        if (data == null || data.isEmpty()) {
            this.data = new ArrayList<>();
        } else {
            this.data = new ArrayList<>(data);
        }
        notifyDataSetChanged();
    }


    //region RecyclerView.Adapter
    @Override
    public long getItemId(int position) {
        // The id comes from Plans.hashCode, so an item's hash must not change while it is
        // displayed.
        return data.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(ITEM_LAYOUT_ID, parent, false);
        // viewType is not consulted; every row uses the same layout.
        return (VH) new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        title.setText(data.get(position).title);

        TextView description = holder.itemView.findViewById(R.id.tv_description);
        description.setText(data.get(position).description);

        View divider = holder.itemView.findViewById(R.id.view_divider);
        // Only the row at position 0 hides its divider.
        divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }
    //endregion

    //region StickyRecyclerHeadersAdapter
    @Override
    public long getHeaderId(int position) {
        // Adjacent items with the same parentId share one header; parentIds [1, 1, 2] give headers
        // above positions 0 and 2.
        return data.get(position).parentId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(ITEM_HEADER_LAYOUT_ID, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        title.setText(String.valueOf(data.get(position).parentTitle));

        View divider = holder.itemView.findViewById(R.id.view_divider);
        // position is the first item under this header, so only the top header hides its divider.
        divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    //endregion

}
