/*
 * Adapter for a list of category names, where each row can expand to show a nested list built by
 * IndicativeSubCategoriesAdapter. addData appends names and refreshes the whole list. getItemCount
 * reserves one extra slot, plus one more while loading, but onBindViewHolder binds only positions
 * inside data. Each row holder toggles its expandable area and arrow icons when clicked.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class IndicativeMaterialsAdapter extends RecyclerViewBaseAdapter {

    class HeaderViewHolder extends MainViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindHeader() {
        }
    }

    /**
     * Used both as the only view type and as the layout inflated for every row.
     */
    private static final int INDICATIVE_LAYOUT_ID = R.layout.adapter_indicative_materials;
    private boolean loading;
    private Picasso picasso;
    private Context context;
    /**
     * Starts empty, and the constructor assigns a fresh list again; callers append to it through
     * addData.
     */
    private List<String> data = new ArrayList<>();
    private Callback callback;
    /**
     * Shared by all holders and replaced on every bind, so it refers to the sub-adapter of
     * whichever row was bound last.
     */
    private IndicativeSubCategoriesAdapter mAdapter;

    interface Callback {

        void onPartnerClick(List<BiCLubPartners> partnersList, String photoUrl);
    }

    public IndicativeMaterialsAdapter(Picasso picasso, Context context) {
        this.picasso = picasso;
        this.data = new ArrayList<>();
        this.context = context;
    }

    /**
     * Changes only happen on a real transition. Example with 3 names: turning on makes the count
     * 5, and an insert is reported at 4. Turning off again makes the count 4, and a removal is
     * reported at 4, the old last index.
     */
    void setLoading(boolean in) {
        if (this.loading && !in) {
            loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && in) {
            loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Empties the names and redraws everything; the extra slot counted by getItemCount remains.
     */
    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Appends rather than replaces, and the caller's list is copied into data, so later changes to
     * it do not show here.
     */
    public void addData(List<String> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    boolean getLoading() {
        return loading;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // For example, with 3 names and loading off this returns 4, and with loading on it returns
        // 5.
        int size = 1 + data.size();
        if (loading) size++;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same type, so onCreateViewHolder always builds an
        // IndicativeViewHolder, including for the extra slots.
        return INDICATIVE_LAYOUT_ID;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, INDICATIVE_LAYOUT_ID);
        return new IndicativeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Slots at data.size() and beyond are inflated but never bound. With 3 names, position 3
        // keeps whatever text its layout or a recycled row had.
        if (position < data.size())
            ((IndicativeViewHolder) holder).bind(data.get(position), position);
    }

    class IndicativeViewHolder extends MainViewHolder {
        Context context;
        @BindView(R.id.exp_layout_sub_categories)
        ExpandableLayout exp_layout_sub_categories;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.personal_down)
        ImageView personal_down;
        @BindView(R.id.personal_up)
        ImageView personal_up;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;


        IndicativeViewHolder(final View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind builds a new one-item sub-adapter holding a fixed string and attaches it with
         * a fresh LinearLayoutManager; position is not used.
         */
        void bind(String name, int position) {
            mAdapter = new IndicativeSubCategoriesAdapter(context, "Асфальтобетон крупнозернистый высокопористый");
            tv_name.setText(name);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            recycler_view.setAdapter(mAdapter);
        }

        @OnClick(R.id.ll_extra_info_personal)
        void onExtraInfoWorkExpClick() {
            // Expanding shows personal_up and hides personal_down; collapsing does the reverse, so
            // exactly one arrow is visible after each click.
            if (exp_layout_sub_categories.isExpanded()) {
                personal_up.setVisibility(View.GONE);
                personal_down.setVisibility(View.VISIBLE);
                exp_layout_sub_categories.collapse();
            } else {
                personal_up.setVisibility(View.VISIBLE);
                personal_down.setVisibility(View.GONE);
                exp_layout_sub_categories.expand();
            }
        }

    }
}
