/*
 * Finds the fragment's image pager with its circle indicator, the tab strip, the content pager and
 * the app bar in the inflated layout, and stores each in the fragment's fields. unbind nulls those
 * fields again so the fragment holds no views. The base class binds its views first in the
 * constructor and releases them last in unbind.
 */
package bi.bigroup.life.ui.main.feed;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;
import bi.bigroup.life.views.circle_page_indicator.CirclePageIndicator;

import butterknife.internal.Utils;

public class MainFeedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainFeedFragment target;

  @UiThread
  public MainFeedFragment_ViewBinding(MainFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", ViewPager.class);
    target.ci_images = Utils.findRequiredViewAsType(source, R.id.ci_images, "field 'ci_images'", CirclePageIndicator.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The viewPager field comes from id vp_pager, so the field name and the layout id differ.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MainFeedFragment target = this.target;
    // Each binding may be unbound once; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_images = null;
    target.ci_images = null;
    target.tabs = null;
    target.viewPager = null;
    target.appbar_layout = null;

    super.unbind();
  }
}
