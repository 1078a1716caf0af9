/*
 * Butter Knife binding for ProtocolsActivity. After the base binding has run, it finds the toolbar
 * inside the given root (the window's decor view by default) and writes it into the activity's
 * field. unbind clears that field and then lets the base clear its own bindings.
 */
package bi.bigroup.life.ui.main.menu.biwiki;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ProtocolsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProtocolsActivity target;

  @UiThread
  public ProtocolsActivity_ViewBinding(ProtocolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolsActivity_ViewBinding(ProtocolsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, or if the view is not
    // a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProtocolsActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
