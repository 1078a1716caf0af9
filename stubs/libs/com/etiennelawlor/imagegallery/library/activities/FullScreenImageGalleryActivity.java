// Stand-in for the ImageGallery library (etiennelawlor), which no registry here serves: only the
// members this app calls. A full-screen, swipeable gallery of image URLs. It is started with the
// extras "KEY_IMAGES" (ArrayList<String> of URLs) and "KEY_POSITION" (the image to open on), and
// shows each image through the loader set with setFullScreenImageLoader.
package com.etiennelawlor.imagegallery.library.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;

import java.util.ArrayList;

public class FullScreenImageGalleryActivity extends Activity {

    private static final String KEY_IMAGES = "KEY_IMAGES";
    private static final String KEY_POSITION = "KEY_POSITION";

    private static FullScreenImageGalleryAdapter.FullScreenImageLoader fullScreenImageLoader;

    private ArrayList<String> images;
    private ViewPager pager;

    /** Sets the loader every gallery opened from now on uses to show its images. */
    public static void setFullScreenImageLoader(FullScreenImageGalleryAdapter.FullScreenImageLoader loader) {
        fullScreenImageLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        images = extras == null ? null : extras.getStringArrayList(KEY_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = extras == null ? 0 : extras.getInt(KEY_POSITION, 0);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(KEY_POSITION, position);
        }
        position = Math.max(0, Math.min(position, images.size() - 1));

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new FullScreenImageGalleryAdapter(images, fullScreenImageLoader));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showTitle(page);
            }
        });
        setContentView(pager);

        pager.setCurrentItem(position, false);
        showTitle(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pager != null) {
            outState.putInt(KEY_POSITION, pager.getCurrentItem());
        }
    }

    private void showTitle(int page) {
        if (!images.isEmpty()) {
            setTitle((page + 1) + " / " + images.size());
        }
    }
}
