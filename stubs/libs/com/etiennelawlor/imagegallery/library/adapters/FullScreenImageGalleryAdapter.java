// Stand-in for the ImageGallery library (etiennelawlor), which no registry here serves: only the
// members this app calls. Pages of the full-screen gallery: one page per image URL, each an
// ImageView inside a LinearLayout, filled by the FullScreenImageLoader.
package com.etiennelawlor.imagegallery.library.adapters;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImageGalleryAdapter extends PagerAdapter {

    /** Loads the image at imageUrl into iv, scaled to width pixels; bgLinearLayout is the page. */
    public interface FullScreenImageLoader {
        void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout bgLinearLayout);
    }

    private final List<String> images;
    private final FullScreenImageLoader loader;

    public FullScreenImageGalleryAdapter(List<String> images, FullScreenImageLoader loader) {
        this.images = images == null ? new ArrayList<String>() : new ArrayList<>(images);
        this.loader = loader;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(container.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (loader != null) {
            int width = container.getResources().getDisplayMetrics().widthPixels;
            loader.loadFullScreenImage(imageView, images.get(position), width, page);
        }
        container.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
