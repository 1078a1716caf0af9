/*
 * Connects the fragment's fields to its layout. The constructor looks up four required views and
 * writes them into the fragment, then wires the ll_func view to onClickAdm through a debounced
 * listener. unbind clears all of these in reverse, and it may run only once.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmployeeOrganizationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EmployeeOrganizationFragment target;

  private View llFuncView;

  @UiThread
  public EmployeeOrganizationFragment_ViewBinding(final EmployeeOrganizationFragment target,
      View source) {
    // The base binding runs first so that BaseFragment's own fields are bound before this
    // fragment's fields.
    super(target, source);

    this.target = target;

    target.tv_fio = Utils.findRequiredViewAsType(source, R.id.tv_fio, "field 'tv_fio'", TextViewRobotoMedium.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextViewRobotoMedium.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    // findRequiredView throws if ll_func is absent, naming the onClickAdm method in its message.
    view = Utils.findRequiredView(source, R.id.ll_func, "method 'onClickAdm'");
    llFuncView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one burst of
    // taps opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAdm();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeOrganizationFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fio = null;
    target.tv_position = null;
    target.img_avatar = null;
    target.recycler_view = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    llFuncView.setOnClickListener(null);
    llFuncView = null;

    super.unbind();
  }
}
