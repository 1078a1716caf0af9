// Stand-in for ZGallery, which no registry here serves: only the members this app calls.
// Told which thumbnail of the gallery strip was tapped.
package com.mzelzoghbi.zgallery;

public interface OnImgClick {
    void onClick(int position);
}
