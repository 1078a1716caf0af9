/*
 * Wires AuthActivity's layout to its fields and handlers. The constructor looks up the username
 * field, the password field and the year label, then hooks the password field's keyboard action,
 * the login button and the help link to methods on the activity. The base binding is set up first.
 * unbind clears the activity's fields and listeners and then hands off to the base class. Each
 * binding can be unbound only once; a second call throws.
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

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private AuthActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View etPwdView;

  private View btnLoginView;

  private View tvHelpView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", MaterialEditText.class);
    // A required lookup fails, with this description in its message, when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onPwdInputAction'");
    target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", MaterialEditText.class);
    etPwdView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The action id is passed on, and the boolean result tells the text view whether the
        // action was consumed.
        return target.onPwdInputAction(actionId);
      }
    });
    target.tv_bi_group_year = Utils.findRequiredViewAsType(source, R.id.tv_bi_group_year, "field 'tv_bi_group_year'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    btnLoginView = view;
    // Debounced listener, so a quick double tap runs onLoginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onHelpClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails the check above.
    this.target = null;

    target.et_username = null;
    target.et_pwd = null;
    target.tv_bi_group_year = null;

    ((TextView) etPwdView).setOnEditorActionListener(null);
    etPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
