// Stand-in for the ImageGallery library (etiennelawlor), which no registry here serves: only the
// members this app calls. The app uses nothing of this class but its loader interface.
package com.etiennelawlor.imagegallery.library.adapters;

import android.widget.ImageView;

public class ImageGalleryAdapter {

    /** Loads the image at imageUrl into a square thumbnail view of the given size in pixels. */
    public interface ImageThumbnailLoader {
        void loadImageThumbnail(ImageView iv, String imageUrl, int dimension);
    }
}
