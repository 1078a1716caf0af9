/*
 * Binds a RowViewHolder's title text and icon and sends taps on its ll_row view to onRowClick,
 * then undoes both in unbind.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RowViewHolder_ViewBinding implements Unbinder {
  private RowViewHolder target;

  /**
   * The only view with a listener. The holder has no field for it, so it is kept here for unbind.
   */
  private View llRowView;

  @UiThread
  public RowViewHolder_ViewBinding(final RowViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick'");
    llRowView = view;
    // The debouncing listener drops a repeat tap that arrives before its posted re-enable runs.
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
    RowViewHolder target = this.target;
    // Throws if unbind is called again after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_icon = null;

    llRowView.setOnClickListener(null);
    llRowView = null;
  }
}
