/*
 * Supplies one full-screen ImageView page per image path to a ViewPager, loading each through the
 * Picasso instance from DataLayer as a URL or a File depending on the path's prefix. The page view
 * itself serves as the pager's key object, so isViewFromObject compares identity and destroyItem
 * removes that same view. Every page's tap toggles the toolbar and thumbnail list that the hosting
 * screen passes in and still owns.
 */
package bi.bigroup.life.ui.main.chat;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import bi.bigroup.life.data.DataLayer;

/**
 * Full-size pages of the gallery. Remote images load by URL, the rest as local files, as in
 * GalleryHorizontalListAdapter. A tap on a page hides or shows the toolbar and the thumbnail list.
 */
public class GalleryViewPagerAdapter extends PagerAdapter {

    private final Activity activity;
    /**
     * Read on every getCount and instantiateItem call, so a change to this list needs
     * notifyDataSetChanged on the adapter before the pager sees it.
     */
    private final ArrayList<String> images;
    private final Toolbar toolbar;
    private final RecyclerView imagesHorizontalList;

    public GalleryViewPagerAdapter(Activity activity, ArrayList<String> images, Toolbar toolbar, RecyclerView imagesHorizontalList) {
        this.activity = activity;
        this.images = images;
        this.toolbar = toolbar;
        this.imagesHorizontalList = imagesHorizontalList;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String imageUrl = images.get(position);
        // Any path starting with "http", which includes "https", goes to Picasso as a URL; every
        // other path is wrapped in a File.
        if (imageUrl.startsWith("http")) {
            DataLayer.getInstance(activity).getPicasso().load(imageUrl).into(imageView);
        } else {
            DataLayer.getInstance(activity).getPicasso().load(new File(imageUrl)).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            // The toolbar's current state drives both views, so they flip together: a visible
            // toolbar makes both GONE, a hidden one makes both VISIBLE.
            boolean shown = toolbar.getVisibility() == View.VISIBLE;
            toolbar.setVisibility(shown ? View.GONE : View.VISIBLE);
            // A single image has no thumbnail list to bring back.
            if (images.size() > 1) {
                imagesHorizontalList.setVisibility(shown ? View.GONE : View.VISIBLE);
            }
        });
        // The pager needs the view added to the container before it is returned; destroyItem
        // undoes exactly this addView.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
