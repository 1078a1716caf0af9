/*
 * Connects the tabs and pager fields of AllBirthdayEmployeeFragment to views in the inflated
 * layout, and clears them again on unbind. The constructor runs the base binding first, then looks
 * up each view by id.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class AllBirthdayEmployeeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AllBirthdayEmployeeFragment target;

  @UiThread
  public AllBirthdayEmployeeFragment_ViewBinding(AllBirthdayEmployeeFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllBirthdayEmployeeFragment target = this.target;
    // A second unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    super.unbind();
  }
}
