/*
 * Wires an employee row's views into EmployeesAdapter.BViewHolder. The constructor finds each
 * required view by id, assigns it to the holder, and attaches debounced click listeners that call
 * onDobCongratsClick for img_rounded and onRowClick for ll_row. unbind reverses all of this and
 * can run only once per binding.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds one employee row: three text views, the avatar, the congratulation image and the whole-row
 * click area.
 */
public class EmployeesAdapter$BViewHolder_ViewBinding implements Unbinder {
  private EmployeesAdapter.BViewHolder target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131296628;

  private View view2131296752;

  @UiThread
  public EmployeesAdapter$BViewHolder_ViewBinding(final EmployeesAdapter.BViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field in its message, if the id is missing or the view
    // has another type, so the row layout must contain every id used here.
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_rounded, "field 'img_rounded' and method 'onDobCongratsClick'");
    target.img_rounded = Utils.castView(view, R.id.img_rounded, "field 'img_rounded'", ImageView.class);
    view2131296628 = view;
    // Debounced, so a quick second tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDobCongratsClick();
      }
    });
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
    EmployeesAdapter.BViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fullname = null;
    target.tv_specialty = null;
    target.tv_date = null;
    target.img_avatar = null;
    target.img_rounded = null;

    // Detaching the listeners stops the views from keeping references back to the holder.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
