/*
 * Extends BaseActivity's binding with the optional recycler_view and swipe_refresh_layout. It
 * keeps its own target reference so it can clear those two fields, then delegates to the base
 * unbind for pb_indicator and fl_parent.
 */
package bi.bigroup.life.ui.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import butterknife.internal.Utils;

/**
 * Binds the optional list and pull-to-refresh views of BaseSwipeRefreshActivity.
 */
public class BaseSwipeRefreshActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseSwipeRefreshActivity target;

  @UiThread
  public BaseSwipeRefreshActivity_ViewBinding(BaseSwipeRefreshActivity target, View source) {
    // The parent runs first, so pb_indicator and fl_parent are bound before the list fields.
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseSwipeRefreshActivity target = this.target;
    // Throws if already unbound, before the base unbind can run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.swipeRefreshLayout = null;

    // Called last. The base clears its own target and the two base fields, and has its own
    // already-cleared check.
    super.unbind();
  }
}
