/*
 * Binds UpdateActivity's tv_version text view and sends clicks on btn_update to onUpdate through a
 * debouncing listener, so a fast double tap runs it once. unbind nulls the field, detaches the
 * listener and then clears the base bindings. A second call throws.
 */
package bi.bigroup.life.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateActivity target;

  private View btnUpdateView;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // The decor view is the root for these lookups, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The button is bound only for its click, so it gets no field; the view is kept in
    // btnUpdateView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onUpdate'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // The null check makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    super.unbind();
  }
}
