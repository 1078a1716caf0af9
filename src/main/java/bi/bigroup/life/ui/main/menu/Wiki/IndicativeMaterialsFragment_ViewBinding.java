/*
 * Binds IndicativeMaterialsFragment's recycler_view field after the base fragment binding runs.
 * Unbind nulls that field before handing off to the base class.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class IndicativeMaterialsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IndicativeMaterialsFragment target;

  @UiThread
  public IndicativeMaterialsFragment_ViewBinding(IndicativeMaterialsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndicativeMaterialsFragment target = this.target;
    // Nulling target on the first unbind makes a repeated call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
