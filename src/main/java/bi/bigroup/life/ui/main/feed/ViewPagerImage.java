/*
 * Pages a list of image URLs, making one cropped ImageView per page as the pager asks for it and
 * removing it when the pager drops it. The page object is the view itself, and a tap reports its
 * position to the callback.
 */
package bi.bigroup.life.ui.main.feed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of pictures loaded by their URLs; a tap on a page hands its position to the callback.
 */
public class ViewPagerImage extends PagerAdapter {

    private final Context context;
    private final Picasso picasso;
    private final List<String> images = new ArrayList<>();
    private Callback callback;

    public ViewPagerImage(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }

    /**
     * Appends to the existing URLs rather than replacing them, then tells the pager the count
     * changed.
     */
    public void addImages(List<String> images) {
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as its key, so a page's view and key are the same
        // object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position is captured per page, so a tap reports the index of the URL it shows.
        picasso.load(images.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onImageClick(position);
            }
        });
        // Added to the container before returning, as the pager expects of instantiateItem.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view this page added, keyed by the object instantiateItem returned.
        container.removeView((View) object);
    }

    public interface Callback {
        void onImageClick(int position);
    }
}
