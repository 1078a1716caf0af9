/*
 * Binds ForgotPwdActivity's phone field, send button and close icon. The phone field's keyboard
 * action goes to onPwdInputAction, the send button to onLoginClick and the close icon to
 * onCloseClick. The base binding is set up first in the constructor and released last in unbind.
 * unbind clears the field and all three listeners, and it may run only once per binding.
 */
package bi.bigroup.life.ui.auth;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPwdActivity target;

  private View etPhoneView;

  private View btnSendView;

  private View imgCloseView;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Using the decor view as the root lets the lookups see the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The phone field is both assigned to a field and given an editor-action handler, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onPwdInputAction'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", MaterialEditText.class);
    etPhoneView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning the handler's result tells the text view whether the keyboard action was
        // handled.
        return target.onPwdInputAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onLoginClick'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call fails the check above.
    this.target = null;

    target.et_phone = null;

    ((TextView) etPhoneView).setOnEditorActionListener(null);
    etPhoneView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
