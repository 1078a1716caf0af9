/*
 * Binds the search container and the SearchView of AllEmployeesFragment to views found by id in
 * the inflated layout. Unbind clears both fields and then lets the swipe-refresh base binding
 * release its own fields.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment_ViewBinding;

import butterknife.internal.Utils;

public class AllEmployeesFragment_ViewBinding extends BaseSwipeRefreshFragment_ViewBinding {
  private AllEmployeesFragment target;

  @UiThread
  public AllEmployeesFragment_ViewBinding(AllEmployeesFragment target, View source) {
    super(target, source);

    this.target = target;

    // If either view is missing or has the wrong type, this throws at bind time rather than
    // failing later with a null field.
    target.ll_search_container = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'll_search_container'", LinearLayout.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
  }

  @Override
  public void unbind() {
    AllEmployeesFragment target = this.target;
    // Guards against a second unbind. The target is nulled first, so a repeat call fails instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search_container = null;
    target.search_view = null;

    super.unbind();
  }
}
