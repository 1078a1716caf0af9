/*
 * Binds an organization row holder's name, position and avatar views and sends taps on the row
 * container to onRowClick. unbind clears those fields and the row listener, and throws if called
 * twice.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmployeeOrganizationAdapter$BViewHolder_ViewBinding implements Unbinder {
  private EmployeeOrganizationAdapter.BViewHolder target;

  /**
   * The row view is kept only so unbind can detach its listener.
   */
  private View view2131296752;

  @UiThread
  public EmployeeOrganizationAdapter$BViewHolder_ViewBinding(
      final EmployeeOrganizationAdapter.BViewHolder target, View source) {
    this.target = target;

    target.tv_fio = Utils.findRequiredViewAsType(source, R.id.tv_fio, "field 'tv_fio'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    View view;
    // The row container is required; if it is absent the binding throws with a message naming
    // onRowClick.
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeOrganizationAdapter.BViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fio = null;
    target.tv_position = null;
    target.img_avatar = null;

    // Detaching drops the listener's reference to the holder.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
