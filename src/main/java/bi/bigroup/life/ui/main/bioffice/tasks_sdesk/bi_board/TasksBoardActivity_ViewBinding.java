/*
 * Binds TasksBoardActivity's tab strip and pager with ButterKnife and wires img_close to
 * onCloseClick through a debouncing listener. The one-argument constructor binds against the
 * window's decor view, so the ids are looked up across the whole activity layout. unbind clears
 * both fields and the listener, then lets the base binding release its own views.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TasksBoardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TasksBoardActivity target;

  private View view2131296702;

  @UiThread
  public TasksBoardActivity_ViewBinding(TasksBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasksBoardActivity_ViewBinding(final TasksBoardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TasksBoardActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    // Detaching the listener drops the close button's reference back to the activity.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;

    super.unbind();
  }
}
