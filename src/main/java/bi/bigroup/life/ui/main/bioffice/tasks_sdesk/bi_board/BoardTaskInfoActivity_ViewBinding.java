/*
 * Connects BoardTaskInfoActivity's views to its fields: three required views, looked up by id, go
 * into tabs, viewPager and bottomNavigationView, and the close image gets a click listener that
 * calls onCloseClick. The base binding runs first in the constructor and last in unbind. unbind
 * clears the fields and the listener; a second call throws because target is by then null.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardTaskInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BoardTaskInfoActivity target;

  private View imgCloseView;

  @UiThread
  public BoardTaskInfoActivity_ViewBinding(BoardTaskInfoActivity target) {
    // Without a given root, views are searched under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardTaskInfoActivity_ViewBinding(final BoardTaskInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.v_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoardTaskInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.bottomNavigationView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
