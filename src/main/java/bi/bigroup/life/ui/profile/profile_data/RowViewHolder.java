/*
 * Holds one list row's title and icon, bound by ButterKnife when the holder is built. bind fills
 * them, and a click on the ll_row view reports the holder's adapter position to an optional
 * callback.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bi.bigroup.life.R;

/**
 * A list row with an icon and a title; a tap anywhere on the row reports the row's position.
 */
public class RowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_icon)
    ImageView img_icon;

    /**
     * Set once per holder and may be null, in which case row clicks are ignored.
     */
    private final Callback callback;

    public RowViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
        // ButterKnife binds the views here, so bind and the click handler can be used only after
        // construction.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String title, int iconResId) {
        tv_title.setText(title);
        img_icon.setImageResource(iconResId);
    }

    @OnClick(R.id.ll_row)
    void onRowClick() {
        // The position is read at click time, so it follows moves in the adapter. It can be
        // RecyclerView.NO_POSITION while the row is being removed, and is passed on unchanged.
        if (callback != null) callback.onRowClick(getAdapterPosition());
    }

    public interface Callback {
        void onRowClick(int position);
    }
}
