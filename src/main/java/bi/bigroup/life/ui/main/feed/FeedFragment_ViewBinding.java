/*
 * Looks up the fragment's blur view in the inflated layout, alongside the swipe-refresh bindings
 * set by the superclass, and releases it on unbind.
 */
package bi.bigroup.life.ui.main.feed;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment_ViewBinding;

import butterknife.internal.Utils;

import eightbitlab.com.blurview.BlurView;

public class FeedFragment_ViewBinding extends BaseSwipeRefreshFragment_ViewBinding {
  private FeedFragment target;

  @UiThread
  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // Clearing target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurView = null;

    // The superclass releases its own bindings only after this class's fields are nulled.
    super.unbind();
  }
}
