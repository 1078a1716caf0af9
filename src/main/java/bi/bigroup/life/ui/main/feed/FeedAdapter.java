/*
 * Lists feed items as rows and can add one trailing loading row while more are fetched. The row
 * count and view types both depend on feedList and isLoading, so every change to either calls
 * notifyDataSetChanged. Each bound row shows type, title, text, author, date, counts and an
 * optional cover image, and a tap passes its Feed to the callback.
 */
package bi.bigroup.life.ui.main.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the feed, with a loading row at the end while the next page loads.
 */
public class FeedAdapter extends RecyclerViewBaseAdapter {

    /**
     * View types: any position inside feedList is a feed row; the one position past its end is the
     * loading row.
     */
    private static final int TYPE_FEED = 1;
    private static final int TYPE_LOADING = 2;

    private final Context context;
    private final Picasso picasso;
    private final List<Feed> feedList = new ArrayList<>();
    /**
     * Adds one extra row at the end of the list while true.
     */
    private boolean isLoading;
    private Callback callback;

    public FeedAdapter(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFeedList(List<Feed> list) {
        feedList.clear();
        // A null list is treated as empty, which clears the rows.
        if (list != null) feedList.addAll(list);
        notifyDataSetChanged();
    }

    public void addFeedList(List<Feed> list) {
        feedList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adds or removes the trailing loading row.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }

    /**
     * Valid only below the feed size; the loading row has no Feed, so its position throws
     * IndexOutOfBoundsException.
     */
    public Feed getItem(int position) {
        return feedList.get(position);
    }

    @Override
    public int getItemCount() {
        // With 20 items while loading the count is 21, and position 20 is the loading row.
        return feedList.size() + (isLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the feed size maps to the loading type.
        return position < feedList.size() ? TYPE_FEED : TYPE_LOADING;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FEED) return new FeedViewHolder(inflate(parent, R.layout.adapter_feed));
        if (viewType == TYPE_LOADING) return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));
        // Reached only for a view type this adapter never returns.
        throw incorrectOnCreateViewHolder();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The loading row has nothing to bind.
        if (holder instanceof FeedViewHolder) ((FeedViewHolder) holder).bind(feedList.get(position));
    }

    class FeedViewHolder extends MainViewHolder {
        final ImageView img_cover;
        final TextView tv_type;
        final TextView tv_title;
        final TextView tv_description;
        final TextView tv_author;
        final TextView tv_date;
        final TextView tv_comments;
        final TextView tv_views;

        FeedViewHolder(View itemView) {
            super(itemView);
            img_cover = itemView.findViewById(R.id.img_cover);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_comments = itemView.findViewById(R.id.tv_comments);
            tv_views = itemView.findViewById(R.id.tv_views);
        }

        void bind(Feed feed) {
            // A missing entity type shows an empty label.
            tv_type.setText(feed.entityType != null ? StringUtils.replaceNull(feed.entityType.name) : "");
            tv_title.setText(StringUtils.replaceNull(feed.title));
            tv_description.setText(StringUtils.replaceNull(feed.description));
            // When the author is hidden the label is set to "" so a reused row does not keep an
            // earlier name.
            tv_author.setText(feed.isAuthorVisible ? StringUtils.replaceNull(feed.authorName) : "");
            tv_date.setText(feed.getDate());
            // Both counts go through getOkIntQuantity before they are formatted into their
            // strings.
            tv_comments.setText(context.getString(R.string.feed_comments_quantity, feed.getOkIntQuantity(feed.commentsQuantity)));
            tv_views.setText(context.getString(R.string.feed_views_quantity, feed.getOkIntQuantity(feed.viewsQuantity)));
            // Uses the direct image URL when it is usable, else one built from the stream id.
            String imageUrl = StringUtils.isStringOk(feed.imageUrl) ? feed.imageUrl : Constants.buildStreamUrl(feed.imageStreamId);
            // With neither source usable the cover is hidden, so a reused row does not keep an old
            // picture visible.
            if (StringUtils.isStringOk(imageUrl)) {
                img_cover.setVisibility(View.VISIBLE);
                picasso.load(imageUrl).into(img_cover);
            } else {
                img_cover.setVisibility(View.GONE);
            }
            // Set again on every bind so the listener captures this row's current feed.
            itemView.setOnClickListener(v -> {
                if (callback != null) callback.onFeedClick(feed);
            });
        }
    }

    public interface Callback {
        void onFeedClick(Feed feed);
    }
}
