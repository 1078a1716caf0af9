/*
 * Connects VacancyInfoActivity's annotated fields and click handlers to its views. The constructor
 * looks up each required view by id and assigns it to the activity. It also attaches debouncing
 * click listeners that forward to the four handler methods, and keeps those clickable views in
 * fields. unbind reverses all of this, clearing the activity's view fields and detaching the
 * listeners, and it may be called only once.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VacancyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private VacancyInfoActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296707;

  private View view2131296611;

  private View view2131296334;

  private View view2131296358;

  @UiThread
  public VacancyInfoActivity_ViewBinding(VacancyInfoActivity target) {
    // Uses the window's decor view as the root, so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VacancyInfoActivity_ViewBinding(final VacancyInfoActivity target, View source) {
    // The superclass binds the fields declared in BaseActivity first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected class; the quoted
    // text names the field in that error.
    target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextViewRobotoMedium.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextViewRobotoMedium.class);
    target.tv_departament = Utils.findRequiredViewAsType(source, R.id.tv_departament, "field 'tv_departament'", TextViewRobotoMedium.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextViewRobotoMedium.class);
    target.tv_hr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'tv_hr'", TextViewRobotoMedium.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextViewRobotoMedium.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextViewRobotoMedium.class);
    target.tv_requirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tv_requirement'", TextViewRobotoMedium.class);
    target.tv_responsibilities = Utils.findRequiredViewAsType(source, R.id.tv_responsibilities, "field 'tv_responsibilities'", TextViewRobotoMedium.class);
    target.tv_already_sent = Utils.findRequiredViewAsType(source, R.id.tv_already_sent, "field 'tv_already_sent'", TextViewRobotoMedium.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextViewRobotoMedium.class);
    target.cb_motivation = Utils.findRequiredViewAsType(source, R.id.cb_motivation, "field 'cb_motivation'", CheckBox.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_attach_file, "method 'onAttachFileClick'");
    view2131296707 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachFileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeVacation'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeVacation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickSend'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "method 'onClickRecommend'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecommend();
      }
    });
  }

  @Override
  public void unbind() {
    VacancyInfoActivity target = this.target;
    // A second call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_organization = null;
    target.tv_position = null;
    target.tv_departament = null;
    target.tv_author = null;
    target.tv_hr = null;
    target.tv_end = null;
    target.tv_reason = null;
    target.tv_requirement = null;
    target.tv_responsibilities = null;
    target.tv_already_sent = null;
    target.tv_city = null;
    target.cb_motivation = null;
    target.recycler_view = null;
    target.pb_indicator_transparent = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    // The superclass clears its own bindings last, after this class has cleared its own.
    super.unbind();
  }
}
