/*
 * Fills BaseDialogFragment's optional pb_indicator from the inflated root view and clears it on
 * unbind. A layout without that id leaves the field null.
 */
package bi.bigroup.life.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the optional pb_indicator of every dialog.
 */
public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  @UiThread
  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    // Optional lookup: a missing view gives null rather than an exception.
    target.pb_indicator = Utils.findOptionalViewAsType(source, R.id.pb_indicator, "field 'pb_indicator'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_indicator = null;
  }
}
