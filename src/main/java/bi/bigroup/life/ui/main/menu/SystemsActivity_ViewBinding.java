/*
 * Binds SystemsActivity's views for ButterKnife. The one-argument constructor searches from the
 * window's decor view. It fills the toolbar, the layout and the four RecyclerView fields by id,
 * and routes taps on the info icon to onInfoClick. unbind undoes all of this and may run only
 * once.
 */
package bi.bigroup.life.ui.main.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemsActivity target;

  /**
   * Keeps the info icon so unbind can remove its listener.
   */
  private View view2131296663;

  @UiThread
  public SystemsActivity_ViewBinding(SystemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemsActivity_ViewBinding(final SystemsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_systems = Utils.findRequiredViewAsType(source, R.id.ll_systems, "field 'll_systems'", LinearLayout.class);
    target.rv_work = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rv_work'", RecyclerView.class);
    target.rv_dashboards = Utils.findRequiredViewAsType(source, R.id.rv_dashboards, "field 'rv_dashboards'", RecyclerView.class);
    target.rv_checkList = Utils.findRequiredViewAsType(source, R.id.rv_checkList, "field 'rv_checkList'", RecyclerView.class);
    target.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onInfoClick'");
    view2131296663 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    SystemsActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_systems = null;
    target.rv_work = null;
    target.rv_dashboards = null;
    target.rv_checkList = null;
    target.rv_activities = null;

    // Removing the listener stops the icon from holding a reference to the activity after
    // unbinding.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
