/*
 * Adapter that shows each string in data as a single text row. The constructor seeds data with
 * exactly one string, so a new adapter shows one row. Every position reports TASKS_LAYOUT_ID as
 * its type, so each holder is a SubCategoriesViewHolder and is bound with the string at its
 * position.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.Movements;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class IndicativeSubCategoriesAdapter  extends RecyclerViewBaseAdapter {

    private static final int TASKS_LAYOUT_ID = R.layout.adapter_indicative_sub_categories;

    interface Callback {
        void onItemClick(String title, List<Movements> taskIds);

    }

    class SubCategoriesViewHolder extends MainViewHolder {
        Movements bindedObject;
        int bindedPosition;

        @BindView(R.id.tv_sub_category)
        TextView tv_sub_category;

        SubCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Records the position even when object is null. A null name leaves the text unchanged, so
         * a recycled row keeps its earlier text.
         */
        void bind(String object, int position) {
            bindedPosition = position;
            if (object == null) return;
            tv_sub_category.setText(object);

        }
    }

    List<String> data = new ArrayList<>();
    private Context context;

    /**
     * data starts with exactly one entry, the given string, so getItemCount is 1 unless other code
     * in the package changes data.
     */
    IndicativeSubCategoriesAdapter(Context context, String  likWight) {
        data.add(likWight);
        this.context = context;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoriesViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // getItemViewType always returns TASKS_LAYOUT_ID, so this check passes for every holder
        // this adapter creates.
        if (holder.getItemViewType() == TASKS_LAYOUT_ID) ((SubCategoriesViewHolder) holder).bind(data.get(position), position);
    }

    /**
     * The layout id doubles as the view type, which is what onBindViewHolder compares against.
     */
    @Override
    public int getItemViewType(int position) {
        return TASKS_LAYOUT_ID;
    }
}
