/*
 * Makes a click on a BricksGalleryAdapter row's ll_content view call the holder's onItemViewClick,
 * and detaches that listener on unbind. This binding has no base binding class, so it implements
 * Unbinder directly and keeps the clickable view in a field for unbind.
 */
package bi.bigroup.life.ui.profile.advantages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BricksGalleryAdapter$BViewHolder_ViewBinding implements Unbinder {
    private BricksGalleryAdapter.BViewHolder target;

    private View llContentView;

    @UiThread
    public BricksGalleryAdapter$BViewHolder_ViewBinding(final BricksGalleryAdapter.BViewHolder target, View source) {
        this.target = target;

        // Looked up as a required view, so a row layout without ll_content makes binding fail
        // instead of leaving the click unwired.
        View view = Utils.findRequiredView(source, R.id.ll_content, "method 'onItemViewClick'");
        llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemViewClick();
            }
        });
    }

    /**
     * Marked CallSuper, so any subclass override must call this method to detach the listener and
     * clear the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        BricksGalleryAdapter.BViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops its reference to the holder.
        llContentView.setOnClickListener(null);
        llContentView = null;
    }
}
