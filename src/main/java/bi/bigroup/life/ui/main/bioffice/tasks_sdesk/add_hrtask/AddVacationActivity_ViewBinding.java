/*
 * Wires the vacation layout to AddVacationActivity. The constructor finds each view by id, casts
 * it into the activity's fields and attaches click listeners that call the activity's handlers.
 * Views with listeners are also kept here so unbind can detach the listeners, clear the activity's
 * fields and then let the base binding unbind. A binding can be unbound only once; a second call
 * throws.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.edittext.SettingsEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddVacationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddVacationActivity target;

  /**
   * Kept only so unbind can detach their click listeners; each matches one listener set in the
   * constructor.
   */
  private View view2131296486;

  private View view2131296470;

  private View view2131296476;

  private View view2131296459;

  private View view2131296473;

  private View view2131296611;

  private View view2131296334;

  @UiThread
  public AddVacationActivity_ViewBinding(AddVacationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVacationActivity_ViewBinding(final AddVacationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.et_employee = Utils.findRequiredViewAsType(source, R.id.et_employee, "field 'et_employee'", SettingsEditText.class);
    target.et_organization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'et_organization'", Spinner.class);
    // A view with both a field and a handler is looked up once, cast for the field and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.et_start, "field 'et_start' and method 'onStartDateClick'");
    target.et_start = Utils.castView(view, R.id.et_start, "field 'et_start'", SettingsEditText.class);
    view2131296486 = view;
    // DebouncingOnClickListener drops further clicks until the main thread resets it, so a quick
    // double tap opens one date picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end, "field 'et_end' and method 'onEndDateClick'");
    target.et_end = Utils.castView(view, R.id.et_end, "field 'et_end'", SettingsEditText.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
    target.et_days = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'et_days'", SettingsEditText.class);
    target.et_calendar = Utils.findRequiredViewAsType(source, R.id.et_calendar, "field 'et_calendar'", SettingsEditText.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.et_hr, "field 'et_hr' and method 'onSelectHRClick'");
    target.et_hr = Utils.castView(view, R.id.et_hr, "field 'et_hr'", SettingsEditText.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectHRClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_adm, "field 'et_adm' and method 'onSelectADMClick'");
    target.et_adm = Utils.castView(view, R.id.et_adm, "field 'et_adm'", SettingsEditText.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectADMClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_func, "field 'et_func' and method 'onSelectFUNCClick'");
    target.et_func = Utils.castView(view, R.id.et_func, "field 'et_func'", SettingsEditText.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFUNCClick();
      }
    });
    // img_close and btn_add have handlers but no activity field, so only the view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onSend'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  public void unbind() {
    AddVacationActivity target = this.target;
    // Clearing target first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_employee = null;
    target.et_organization = null;
    target.et_start = null;
    target.et_end = null;
    target.et_days = null;
    target.et_calendar = null;
    target.et_type = null;
    target.et_hr = null;
    target.et_adm = null;
    target.et_func = null;

    // Detaching listeners stops the views from calling back into the activity after unbinding.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;

    // The base binding's fields are released after this class's own.
    super.unbind();
  }
}
