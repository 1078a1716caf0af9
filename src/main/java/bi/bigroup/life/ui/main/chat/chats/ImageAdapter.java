/*
 * Fills a grid with images loaded from address strings. A tap opens a full-screen gallery of the
 * list given to the constructor, starting at the tapped cell. Cell content comes from the base
 * adapter's items, filled by its caller, while the gallery uses the constructor list. The two must
 * therefore hold the same addresses in the same order for a tap to open the matching image.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.ui.base.recycler_view.RecyclerBindableAdapter;
import bi.bigroup.life.utils.GalleryInit;

import com.mzelzoghbi.zgallery.entities.ZColor;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerBindableAdapter<String, ImageAdapter.PlaceViewHolder> {

    private Activity activity;
    private ArrayList<String> list;
    private String name;
    private DataLayer dataLayer;

    public ImageAdapter(Activity activity, ArrayList<String> list, String name, DataLayer dataLayer) {
        this.activity = activity;
        this.list = list;
        this.name = name;
        this.dataLayer = dataLayer;
    }

    @Override
    protected void onBindItemViewHolder(PlaceViewHolder viewHolder, int position, int type) {
        String place = getItem(position);
        viewHolder.bindView(place, position);
    }

    @Override
    protected PlaceViewHolder viewHolder(View v, int type) {
        return new PlaceViewHolder(v);
    }

    @Override
    protected int layoutId(int position) {
        // Every cell uses the same layout.
        return R.layout.grid_gallery_item;
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        Resources res;
        View mView;

        PlaceViewHolder(View v) {
            super(v);
            mView = v;
            res = mView.getResources();
            image = mView.findViewById(R.id.image_grid);
        }

        void bindView(String url, int position) {

            // Scales the image to fit inside the cell's bounds without cropping.
            dataLayer.getPicasso()
                    .load(url)
                    .fit()
                    .centerInside()
                    .into(image);

            // The listener keeps the position from this bind, which becomes the gallery's starting
            // image; for example, tapping the third cell opens position 2.
            mView.setOnClickListener(v ->
                    GalleryInit.with(activity, list)
                            .setToolbarTitleColor(ZColor.WHITE)
                            .setToolbarColorResId(R.color.white)
                            .setSelectedImgPosition(position)
                            .setTitle(name)
                            .show());

        }

    }


}
