/*
 * Shows a paged list of feed items as questionnaire rows in a RecyclerView, with an empty header
 * row first and, while loading, a progress-bar row last. Callers append pages with addData, reset
 * with clearData, and show or hide the trailing spinner through setLoading while more items are
 * fetched. getItemCount, getItemViewType and getPos keep adapter positions apart from data
 * indices: position 0 is the header, and position p maps to data index p - 1. Row clicks go to the
 * shared FeedAdapter.Callback, which must be set before any row is tapped.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.ui.main.feed.FeedAdapter;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MyAnswersAdapter extends RecyclerViewBaseAdapter {
    private List<Feed> data = new ArrayList<>();

    Context context;
    private FeedAdapter.Callback callback;

    MyAnswersAdapter(Context context) {
        this.context = context;
    }

    void setCallback(FeedAdapter.Callback callback) {
        this.callback = callback;
    }

    /**
     * Whether the trailing progress row exists. Toggling it changes getItemCount by one.
     */
    private boolean loading;

    /**
     * RecyclerView is notified only when the flag actually changes, so repeated calls with the
     * same value do nothing.
     */
    void setLoading(boolean loading) {
        if (this.loading && !loading) {
            this.loading = false;
            // The flag is already false here, so the count is one lower. Example: with 3 items the
            // count drops from 5 to 4, and 4 is the position the spinner row just left.
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading) {
            this.loading = true;
            // The flag is set first, so the count already includes the spinner. Example: with 3
            // items the count becomes 5 and the row is inserted at position 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }
    boolean getLoading() {
        return loading;
    }

    void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    void addData(List<Feed> data) {
        // Appends rather than replaces, so a new page follows the earlier items. The header and
        // spinner rows keep their places around the list.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The layout resource id also serves as the view type for item rows; row 0 and the loading
     * row use their own view types.
     */
    private final static int QUESTIONNAIRE_LAYOUT_ID = R.layout.adapter_feed_questionnaire;
    /**
     * These two ids must differ from QUESTIONNAIRE_LAYOUT_ID, because rows are told apart by the
     * view type value alone.
     */
    private final static int HEADER_VIEW_TYPE = 0;
    private final static int LOADING_VIEW_TYPE = 1;

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is a bare, empty View, so it takes position 0 without showing any content.
        if (viewType == HEADER_VIEW_TYPE) return new HeaderViewHolder(new View(parent.getContext()));
        // The loading row reuses HeaderViewHolder around a ProgressBar, and nothing is ever bound
        // to it.
        if (viewType == LOADING_VIEW_TYPE) return new HeaderViewHolder(new ProgressBar(parent.getContext()));
        return new QuestionnaireViewHolder(inflate(parent, QUESTIONNAIRE_LAYOUT_ID));
    }

    // One extra slot for the header, plus one for the loading item
    @Override
    public int getItemCount() {
        int count = data.size() + 1;
        // Example: 3 items give 4 rows, or 5 rows while loading.
        if (loading) count++;
        return count;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        int pos = getPos(position);
        // Only questionnaire rows whose index falls inside data are bound. Header and spinner rows
        // pass through untouched.
        if (holder.getItemViewType() == QUESTIONNAIRE_LAYOUT_ID && pos >= 0 && pos < data.size()) {
            ((QuestionnaireViewHolder) holder).bind(data.get(pos), pos);
        }
    }

    private int getPos(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 and the loading row have their own view types; item rows use the questionnaire layout.
        if (position == 0) return HEADER_VIEW_TYPE;
        // This is checked before the default case so the last row becomes the spinner. With 3
        // items and loading on, position 4 returns LOADING_VIEW_TYPE.
        if (loading && position == getItemCount() - 1) return LOADING_VIEW_TYPE;
        return QUESTIONNAIRE_LAYOUT_ID;
    }

    class HeaderViewHolder extends MainViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindHeader() {
        }
    }

    class QuestionnaireViewHolder extends MainViewHolder {
        @BindView(R.id.img_avatar)
        RoundedImageView img_avatar;

        @BindView(R.id.tv_username)
        TextView tv_username;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tv_like_quantity)
        TextView tv_like_quantity;

        @BindView(R.id.tv_comment_quantity)
        TextView tv_comment_quantity;

        @BindView(R.id.tv_poll_quantity)
        TextView tv_poll_quantity;

        @BindView(R.id.img_slider)
        ImageView img_slider;

        /**
         * Holds the most recently bound item; the click listener reads it when the tap happens, so
         * a recycled row reports its current feed.
         */
        Feed bindedObject;
        int bindedPosition;

        QuestionnaireViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Feed object, int position) {
            bindedObject = object; bindedPosition = position;
            // A null item stores the position but leaves the views as they were.
            if (bindedObject == null) return;
            tv_content.setText(bindedObject.title);

            tv_time.setText(bindedObject.getDate());

            tv_username.setText(bindedObject.authorName);
            tv_like_quantity.setText(String.valueOf(bindedObject.getOkIntQuantity(bindedObject.likesQuantity)));
            tv_comment_quantity.setText(String.valueOf(bindedObject.getOkIntQuantity(bindedObject.commentsQuantity)));
            tv_poll_quantity.setText(String.valueOf(bindedObject.getOkIntQuantity(bindedObject.questionsQuantity)));
            // The listener is replaced on every bind and passes the row's feed to the shared
            // callback.
            itemView.setOnClickListener(v -> callback.onFeedClick(bindedObject));
        }
    }
}
