/*
 * Binds the employees fragment's tab layout and pager from its root view, and unbind clears them
 * before the base class clears its own bindings.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class EmployeesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EmployeesFragment target;

  @UiThread
  public EmployeesFragment_ViewBinding(EmployeesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The pager's layout id is pager, which differs from vp_pager used by the employee page
    // activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EmployeesFragment target = this.target;
    // A second unbind call throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    super.unbind();
  }
}
