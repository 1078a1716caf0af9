/*
 * Shows local image files, given by path, as cropped thumbnails in a RecyclerView. The path list
 * is kept as the caller passed it, so the caller changes it and then notifies this adapter. A
 * tapped row reports its current adapter position to the optional callback.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * The secondary pictures of a news item being written, by their file paths; a tap on a picture
 * hands its position to the callback (AddNewsActivity then removes it).
 */
public class NewsAttachmentsAdapter extends RecyclerViewBaseAdapter {

    private final Picasso picasso;
    private final Context context;
    /**
     * The caller's own list; item count and binding read it directly.
     */
    private final List<String> paths;
    private Callback callback;

    public NewsAttachmentsAdapter(Picasso picasso, Context context, List<String> paths) {
        this.picasso = picasso;
        this.context = context;
        this.paths = paths;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(inflate(parent, R.layout.adapter_news_attachment));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ImageView img_attachment = holder.itemView.findViewById(R.id.img_attachment);
        // fit() with centerCrop scales each picture to the view's size and crops the overflow to
        // fill it.
        picasso.load(Uri.fromFile(new File(paths.get(position)))).fit().centerCrop().into(img_attachment);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured from bind, so after removals it
            // still points at the right path. It can be NO_POSITION (-1) while the layout is
            // changing.
            if (callback != null) callback.onItemClick(holder.getAdapterPosition());
        });
    }

    public interface Callback {
        void onItemClick(int position);
    }
}
