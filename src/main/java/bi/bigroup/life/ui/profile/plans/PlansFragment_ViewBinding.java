/*
 * Finds PlansFragment's recycler_view in the layout after the base fields are bound, and sets it
 * to null on unbind.
 */
package bi.bigroup.life.ui.profile.plans;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PlansFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlansFragment target;

  @UiThread
  public PlansFragment_ViewBinding(PlansFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlansFragment target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the base class unbinds.
    target.recycler_view = null;

    super.unbind();
  }
}
