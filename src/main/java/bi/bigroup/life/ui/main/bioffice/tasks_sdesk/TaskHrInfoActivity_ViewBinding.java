/*
 * Connects TaskHrInfoActivity's view fields and its close button to the views in the layout, and
 * disconnects them again. The constructor looks up each view by id, writes it into the activity's
 * field, and then wires img_close to onCloseClick. unbind undoes these steps and can run only
 * once. The base binding's constructor runs first and its unbind runs last.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskHrInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskHrInfoActivity target;

  private View imgCloseView;

  @UiThread
  public TaskHrInfoActivity_ViewBinding(TaskHrInfoActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHrInfoActivity_ViewBinding(final TaskHrInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error that includes the quoted field name when the id
    // is missing or the view has another type.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextViewRobotoMedium.class);
    target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextViewRobotoMedium.class);
    target.et_start_date = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'et_start_date'", TextViewRobotoMedium.class);
    target.et_end_date = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'et_end_date'", TextViewRobotoMedium.class);
    target.tv_vacation_type = Utils.findRequiredViewAsType(source, R.id.tv_vacation_type, "field 'tv_vacation_type'", TextViewRobotoMedium.class);
    target.tv_hr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'tv_hr'", TextViewRobotoMedium.class);
    target.tv_chief = Utils.findRequiredViewAsType(source, R.id.tv_chief, "field 'tv_chief'", TextViewRobotoMedium.class);
    target.tv_adm = Utils.findRequiredViewAsType(source, R.id.tv_adm, "field 'tv_adm'", TextViewRobotoMedium.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap calls
    // onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskHrInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views after unbind.
    target.et_title = null;
    target.tv_organization = null;
    target.et_start_date = null;
    target.et_end_date = null;
    target.tv_vacation_type = null;
    target.tv_hr = null;
    target.tv_chief = null;
    target.tv_adm = null;

    // Removes the listener, whose anonymous class captures target, before the view reference
    // itself is dropped.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
