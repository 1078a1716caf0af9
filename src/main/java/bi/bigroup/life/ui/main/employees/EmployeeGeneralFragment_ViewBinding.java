/*
 * Binds the employee general-info fragment's views to its fields, sends taps on both manager
 * names, both phone numbers and the e-mail to the fragment's handlers, and reads two strings from
 * resources into fields. The constructor first lets the base binding run, then looks up each
 * required view in source and attaches a listener where a handler exists. unbind reverses this: it
 * clears target so a second call fails, nulls the fields, detaches every listener and finally lets
 * the base class unbind. Each clickable view is kept in its own field only so unbind can reach it
 * again.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmployeeGeneralFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared and is the guard against a
   * second unbind.
   */
  private EmployeeGeneralFragment target;

  /**
   * Clickable views are retained only so unbind can remove their listeners later; tv_dob and
   * tv_specialty get no such field because nothing listens on them.
   */
  private View view2131297110;

  private View view2131297069;

  private View view2131297125;

  private View view2131297170;

  private View view2131297169;

  @UiThread
  public EmployeeGeneralFragment_ViewBinding(final EmployeeGeneralFragment target, View source) {
    // The base binding runs first here and its unbind runs last in unbind, so base fields are
    // bound before this class's and cleared after them.
    super(target, source);

    this.target = target;

    // A missing view or one of another type makes this throw with a message naming the field, so a
    // layout mismatch shows up at bind time instead of as a null later.
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
    View view;
    // The description names both the field and the handler, so a failure message points at
    // everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_administrative_manager, "field 'tv_administrative_manager' and method 'onClickAdm'");
    target.tv_administrative_manager = Utils.castView(view, R.id.tv_administrative_manager, "field 'tv_administrative_manager'", TextView.class);
    view2131297069 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap reaches onClickAdm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_functional_manager, "field 'tv_functional_manager' and method 'onClickFunc'");
    target.tv_functional_manager = Utils.castView(view, R.id.tv_functional_manager, "field 'tv_functional_manager'", TextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFunc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onCallClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_phone, "field 'tv_personal_phone' and method 'onCallClickPersonal'");
    target.tv_personal_phone = Utils.castView(view, R.id.tv_personal_phone, "field 'tv_personal_phone'", TextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClickPersonal();
      }
    });
    target.tv_dob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tv_dob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'onEmailClick'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });

    // Both strings are resolved once, from the resources of the source view's context, when the
    // binding is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noData = res.getString(R.string.no_data);
    target.not_configured = res.getString(R.string.not_configured);
  }

  @Override
  public void unbind() {
    EmployeeGeneralFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_specialty = null;
    target.tv_administrative_manager = null;
    target.tv_functional_manager = null;
    target.tv_phone = null;
    target.tv_personal_phone = null;
    target.tv_dob = null;
    target.tv_email = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, so the view
    // tree no longer holds it after unbind.
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    super.unbind();
  }
}
