/*
 * Backs a RecyclerView list of BricksGallery items that uses a single row type. addList appends
 * items and clearData removes them all, and each call notifies the adapter of its change.
 * onBindViewHolder records the item and position in the holder. A click on a row's ll_content then
 * passes that recorded item to the Callback set through setCallback, if one was set.
 */
package bi.bigroup.life.ui.profile.advantages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.advantages.BricksGallery;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

class BricksGalleryAdapter extends RecyclerViewBaseAdapter {
    /**
     * The layout id doubles as the only view type: getItemViewType returns it, and
     * onCreateViewHolder and onBindViewHolder check for it.
     */
    private static final int LAYOUT_ID = R.layout.adapter_advantages_bricks;

    private Context context;
    private List<BricksGallery> data;
    private Callback callback;

    BricksGalleryAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items. For example, with 3 items held and a list of 2 passed, it
     * reports an insert of 2 items starting at position 3.
     */
    void addList(List<BricksGallery> list) {
        int positionStart = data.size();
        int itemCount = list.size();
        data.addAll(list);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_ID) {
            View view = inflate(parent, LAYOUT_ID);
            return new BViewHolder(view);
        }
        // Any other view type throws whatever incorrectOnCreateViewHolder returns.
        throw incorrectOnCreateViewHolder();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (holder.getItemViewType() == LAYOUT_ID) {
            ((BViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_ID;
    }

    class BViewHolder extends MainViewHolder {
        /**
         * Null until bind runs for this holder; a click before then passes null to the callback.
         */
        BricksGallery bindedObject;
        int bindedPosition;

        BViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            bindedObject = data.get(position);
            bindedPosition = position;
        }

        @OnClick(R.id.ll_content)
        void onItemViewClick() {
            // When no callback is set, clicks are ignored.
            if (callback != null) {
                callback.onItemClick(bindedObject);
            }
        }
    }

    interface Callback {
        void onItemClick(BricksGallery bricksGallery);
    }
}
