/*
 * Supplies a RecyclerView with rows of BI Club partners. Callers append pages with addData, clear
 * the list with clearData, and switch a trailing loading slot on or off with setLoading. Row taps
 * reach the owner through Callback, which receives the whole list and the tapped partner's id.
 * Every position, including the loading slot, uses one partner row layout, but only positions that
 * hold data are filled.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BiClubAdapter extends RecyclerViewBaseAdapter {

    private static final int NEWS_LAYOUT_ID = R.layout.adapter_bi_club_partners;

    private Picasso picasso;

    /**
     * Holds all pages loaded so far, in order. getData returns this list itself, not a copy.
     */
    private List<BiCLubPartners> data;

    private boolean loading;

    private Callback callback;

    private Context context;

    /**
     * The list starts empty, so getItemCount is 0 until data arrives or loading is switched on.
     */
    BiClubAdapter(final Picasso picasso, Context activity) {
        this.picasso = picasso;
        this.data = new ArrayList<>();
        this.context = activity;
    }

    /**
     * Notifies only on a real change. With 5 items, turning loading on makes the count 6 and
     * inserts at 5; turning it off makes the count 5 and removes at 5.
     */
    void setLoading(boolean loading) {
        if (this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading) {
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Appends to the existing rows rather than replacing them, then redraws every row.
     */
    public void addData(List<BiCLubPartners> newData) {
        this.data.addAll(newData);
        notifyDataSetChanged();

    }

    boolean getLoading() {
        return loading;
    }

    public List<BiCLubPartners> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        int c = data.size();

        // extra slot for the loading row
        if (loading)
            c++;

        return c;
    }

    @Override
    public void onBindViewHolder(MainViewHolder viewHolder, final int position) {
        // The loading slot sits at index data.size(), so it is skipped and gets no partner data.
        if (position < data.size()) {
            ((NewsViewHolder) viewHolder).bind(data.get(position), position);
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder is a NewsViewHolder, so the cast in onBindViewHolder always holds.
        return new NewsViewHolder(inflate(viewGroup, NEWS_LAYOUT_ID));
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the single view type for all positions.
        return NEWS_LAYOUT_ID;
    }

    class HeaderViewHolder extends MainViewHolder {

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        void bindHeader() {

        }
    }

    class NewsViewHolder extends MainViewHolder {
        Context context;
        /**
         * Remembers the partner shown in this row so that onItemClick can read its id.
         */
        BiCLubPartners bindedObject;

        @BindView(R.id.tv_partners_name)
        TextView tv_partners_name;

        @BindView(R.id.img_avatar)
        RoundedImageView img_avatar;

        @BindView(R.id.tv_specialty)
        TextView tv_specialty;

        @BindView(R.id.tv_discount)
        TextView tv_discount;

        @BindView(R.id.rl_content)
        RelativeLayout rl_content;


        NewsViewHolder(View v) {
            super(v);
            context = v.getContext();

            ButterKnife.bind(this, v);
        }

        void bind(BiCLubPartners bindedObject, int position) {

            this.bindedObject = bindedObject;
            PicassoUtils.showLogo(
                    picasso,
                    img_avatar,
                    bindedObject.getLogoStreamId(),
                    R.color.press_service);

            tv_partners_name.setText(bindedObject.getName());
            tv_specialty.setText(bindedObject.getActivityField());

            // A discount held as the literal text "null" shows "0%"; otherwise, e.g., "10" shows
            // "10%".
            if (!"null".equals(bindedObject.discount))
                tv_discount.setText(bindedObject.discount + "%");
            else
                tv_discount.setText("0%");
        }


        @OnClick(R.id.rl_content)
        void onItemClick() {
            // A partner with a null id ignores the tap; otherwise the owner gets the whole list
            // and this partner's id.
            if (bindedObject.getId()!=null)
                callback.onPartnerClick(data, bindedObject.getId());
        }
    }

    /**
     * The owner implements Callback and sets it with setCallback before any row can be tapped.
     */
    interface Callback {
        void onPartnerClick(List<BiCLubPartners> data, String id);
    }
}
