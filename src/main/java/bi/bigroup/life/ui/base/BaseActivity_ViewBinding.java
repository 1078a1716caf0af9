/*
 * Fills BaseActivity's optional view fields from a view tree, and clears them again on unbind. The
 * lookups are optional, so a layout without pb_indicator or fl_parent leaves the field null
 * instead of failing.
 */
package bi.bigroup.life.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views every screen may have: pb_indicator and fl_parent are optional.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the window's decor view, so views anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.pb_indicator = Utils.findOptionalViewAsType(source, R.id.pb_indicator, "field 'pb_indicator'", View.class);
    target.fl_parent = Utils.findOptionalViewAsType(source, R.id.fl_parent, "field 'fl_parent'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws. target is cleared first, so the binding keeps no reference to the
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's own null checks skip them once unbound.
    target.pb_indicator = null;
    target.fl_parent = null;
  }
}
