/*
 * Binds the group name field and two click handlers of the create-group screen on top of the
 * bindings of the base swipe-refresh activity, and releases them in unbind. The one-argument
 * constructor uses the window's decor view as the root for all lookups. The confirm button and the
 * back icon are kept in fields so that unbind can detach their listeners.
 */
package bi.bigroup.life.ui.main.chat.group;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateGroupSecondActivity_ViewBinding extends BaseSwipeRefreshActivity_ViewBinding {
  private CreateGroupSecondActivity target;

  private View view7f0a01ca;

  private View view7f0a028c;

  @UiThread
  public CreateGroupSecondActivity_ViewBinding(CreateGroupSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupSecondActivity_ViewBinding(final CreateGroupSecondActivity target,
      View source) {
    // The superclass binds the base activity's views first, before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    // This view is only wired to onConfirm and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.fab_create_group_confirm, "method 'onConfirm'");
    view7f0a01ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_back2, "method 'onBackPressed'");
    view7f0a028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupSecondActivity target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_group_name = null;

    view7f0a01ca.setOnClickListener(null);
    view7f0a01ca = null;
    view7f0a028c.setOnClickListener(null);
    view7f0a028c = null;

    // The base class bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
