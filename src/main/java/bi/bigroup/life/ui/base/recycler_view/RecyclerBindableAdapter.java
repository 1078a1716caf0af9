/*
 * Keeps an append-only list of items, and lets subclasses map each position to a layout resource
 * that also serves as the view type. onCreateViewHolder inflates that resource straight from the
 * view type, so distinct layout ids give distinct holder kinds with no separate type table.
 */
package bi.bigroup.life.ui.base.recycler_view;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items whose subclasses give, per position, the item layout
 * (layoutId, also the view type), the holder for it and how to bind it.
 */
public abstract class RecyclerBindableAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    public void addAll(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        // Notifies only the appended range. With 3 items and 2 new ones, positions 3 and 4 are
        // reported inserted, so existing rows are not rebound. An empty list reports nothing.
        notifyItemRangeInserted(start, newItems.size());
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows sharing a layout id share a view type and may reuse each other's holders.
        return layoutId(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id here, which holds only because getItemViewType returns layoutId.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return viewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The type is recomputed from layoutId for the current position rather than read from the
        // holder.
        onBindItemViewHolder(holder, position, getItemViewType(position));
    }

    @LayoutRes
    protected abstract int layoutId(int position);

    protected abstract VH viewHolder(View view, int type);

    protected abstract void onBindItemViewHolder(VH viewHolder, int position, int type);
}
