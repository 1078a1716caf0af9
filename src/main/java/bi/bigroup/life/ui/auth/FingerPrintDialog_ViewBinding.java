/*
 * Connects FingerPrintDialog's useLogin button to its field and to onCancelClick, and unbind
 * releases both so the fragment holds no view references. Unlike the activity bindings, it has no
 * base class and only one constructor, which takes the view root explicitly.
 */
package bi.bigroup.life.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FingerPrintDialog_ViewBinding implements Unbinder {
  private FingerPrintDialog target;

  private View useLoginView;

  @UiThread
  public FingerPrintDialog_ViewBinding(final FingerPrintDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.useLogin, "field 'useLogin' and method 'onCancelClick'");
    target.useLogin = Utils.castView(view, R.id.useLogin, "field 'useLogin'", Button.class);
    useLoginView = view;
    // Debounced, so repeated taps call onCancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerPrintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a second unbind throws instead of running twice.
    this.target = null;

    target.useLogin = null;

    useLoginView.setOnClickListener(null);
    useLoginView = null;
  }
}
