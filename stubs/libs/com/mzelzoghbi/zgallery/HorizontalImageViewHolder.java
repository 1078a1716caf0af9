// Stand-in for ZGallery, which no registry here serves: only the members this app calls.
// Holds one thumbnail of the gallery's horizontal strip. The stand-in has no layout of its own, so
// `image` is the item view itself when that is an ImageView, else the first ImageView inside it.
package com.mzelzoghbi.zgallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class HorizontalImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public HorizontalImageViewHolder(View itemView) {
        super(itemView);
        image = findImageView(itemView);
        if (image == null) {
            throw new IllegalArgumentException("HorizontalImageViewHolder needs a view that holds an ImageView");
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
