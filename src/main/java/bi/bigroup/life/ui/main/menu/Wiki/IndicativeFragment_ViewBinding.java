/*
 * Binds IndicativeFragment's tabs and vp_pager views into its fields after the base fragment
 * binding has run. On unbind it nulls those fields before handing off to the base class.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class IndicativeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IndicativeFragment target;

  @UiThread
  public IndicativeFragment_ViewBinding(IndicativeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.tabs is absent from the source view or is not a TabLayout.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndicativeFragment target = this.target;
    // Nulling target on the first unbind makes any repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    super.unbind();
  }
}
