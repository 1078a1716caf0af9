/*
 * Binds IndicativeActivity's tabs and vp_pager views into its fields and clears them again on
 * unbind. The base binding runs first when binding, and last when unbinding.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class IndicativeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndicativeActivity target;

  @UiThread
  public IndicativeActivity_ViewBinding(IndicativeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicativeActivity_ViewBinding(IndicativeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, rather than
    // leaving the field null.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndicativeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    super.unbind();
  }
}
