package bi.bigroup.life.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;

import bi.bigroup.life.ui.main.chat.GalleryReviewActivity;

import com.mzelzoghbi.zgallery.entities.ZColor;

import java.util.ArrayList;

/**
 * Builder that opens GalleryReviewActivity, the full-screen image viewer, on a list of image URLs
 * or file paths:
 * {@code GalleryInit.with(context, images).setTitle(name).setSelectedImgPosition(0).show()}.
 */
public class GalleryInit {

    /**
     * Intent extras read by GalleryReviewActivity.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SELECTED_POSITION = "selectedImgPos";
    private static final String EXTRA_TOOLBAR_TITLE_COLOR = "toolbarTitleColor";
    private static final String EXTRA_TOOLBAR_COLOR_ID = "toolbarColorId";

    private final Context context;
    private final ArrayList<String> images;
    private String title;
    private int selectedImgPosition;
    private ZColor toolbarTitleColor;
    private int toolbarColorResId;

    private GalleryInit(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images != null ? images : new ArrayList<>();
    }

    /**
     * Starts a gallery on the images (URLs or local paths), shown in this order.
     */
    public static GalleryInit with(Context context, ArrayList<String> images) {
        return new GalleryInit(context, images);
    }

    /**
     * Text of the toolbar title.
     */
    public GalleryInit setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Index in the list of the image shown first; values outside the list show the first image.
     */
    public GalleryInit setSelectedImgPosition(int position) {
        this.selectedImgPosition = position;
        return this;
    }

    /**
     * Color of the toolbar title.
     */
    public GalleryInit setToolbarTitleColor(ZColor color) {
        this.toolbarTitleColor = color;
        return this;
    }

    /**
     * Color resource of the toolbar background.
     */
    public GalleryInit setToolbarColorResId(@ColorRes int colorResId) {
        this.toolbarColorResId = colorResId;
        return this;
    }

    /**
     * Opens the gallery. From a context that is not an activity it starts in a new task.
     */
    public void show() {
        int position = selectedImgPosition >= 0 && selectedImgPosition < images.size() ? selectedImgPosition : 0;
        Intent intent = new Intent(context, GalleryReviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SELECTED_POSITION, position);
        if (toolbarTitleColor != null) intent.putExtra(EXTRA_TOOLBAR_TITLE_COLOR, toolbarTitleColor);
        if (toolbarColorResId != 0) intent.putExtra(EXTRA_TOOLBAR_COLOR_ID, toolbarColorResId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
