/*
 * Two callbacks that hand an ImageView or an image URL string to the implementer.
 */
package bi.bigroup.life.ui.profile;

import android.widget.ImageView;

public interface ProfileFragmentCallbacks {
    void onFullImageView(ImageView view);
    void showFullAvatar(String urlValue);
}
