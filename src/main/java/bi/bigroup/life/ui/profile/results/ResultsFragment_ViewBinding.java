/*
 * Finds ResultsFragment's recycler_view in the inflated view when constructed and clears it on
 * unbind, passing both steps on to the base binding.
 */
package bi.bigroup.life.ui.profile.results;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;

import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ResultsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResultsFragment target;

  @UiThread
  public ResultsFragment_ViewBinding(final ResultsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at construction if the layout has no RecyclerView with this id.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any second unbind throw instead of running twice.
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
