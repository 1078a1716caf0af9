/*
 * Shows a horizontal strip of image thumbnails from a list of remote URLs or local file paths,
 * greying out every thumbnail except the selected one, and reports taps by position through an
 * OnImgClick callback. The selection comes from outside through setSelectedItem, which redraws the
 * whole strip.
 */
package bi.bigroup.life.ui.main.chat;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;

import com.mzelzoghbi.zgallery.HorizontalImageViewHolder;
import com.mzelzoghbi.zgallery.OnImgClick;

import java.io.File;
import java.util.ArrayList;

public class GalleryHorizontalListAdapter extends RecyclerView.Adapter<HorizontalImageViewHolder> {

    /**
     * -1 means no thumbnail is selected, so every item is drawn grey until setSelectedItem is
     * called.
     */
    int selectedItem = -1;
    OnImgClick imgClick;
    ArrayList<String> images;
    Activity activity;

    public GalleryHorizontalListAdapter(Activity activity, ArrayList<String> images, OnImgClick imgClick) {
        this.activity = activity;
        this.images = images;
        this.imgClick = imgClick;
    }

    @Override
    public HorizontalImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not applied.
        return new HorizontalImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_horizontal, null));
    }

    @Override
    public void onBindViewHolder(HorizontalImageViewHolder holder, final int position) {
        String imageUrl = images.get(position);
        // Remote images are loaded by URL, everything else as a local file
        if (imageUrl.startsWith("https://life.example/")) {
            DataLayer.getInstance(holder.image.getContext()).getPicasso().load(images.get(position)).fit().centerCrop().into(holder.image);
        } else {
            File imgFile = new  File(imageUrl);
            DataLayer.getInstance(holder.image.getContext()).getPicasso().load(imgFile).fit().centerCrop().into(holder.image);
        }

        ColorMatrix matrix = new ColorMatrix();
        // Unselected items get saturation 0 (greyscale) and alpha 0.5. The selected item gets
        // saturation 1, which leaves colours unchanged, and alpha 1. Both branches set the filter
        // and the alpha, because a recycled holder keeps whatever the previous position left on
        // it.
        if (selectedItem != position) {
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.image.setColorFilter(filter);
            holder.image.setAlpha(0.5f);
        } else {
            matrix.setSaturation(1);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.image.setColorFilter(filter);
            holder.image.setAlpha(1f);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                imgClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;

        // notifyDataSetChanged rebinds every item, so the previously selected thumbnail and the
        // new one are both redrawn.
        notifyDataSetChanged();
    }
}
