/*
 * Connects an employee page activity to its layout by looking up the views it needs in a root view
 * and storing them in the activity's fields. It also attaches click listeners that forward taps to
 * the activity's handler methods, and it loads two strings from resources. The constructor must
 * run before unbind, and unbind may run only once. Unbind clears the fields and listeners that
 * this class set, then hands off to the base class.
 */
package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmployeePageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmployeePageActivity target;

  private View view2131362043;

  private View view2131362047;

  private View view2131362192;

  private View view2131362171;

  private View view2131362154;

  private View view2131361983;

  @UiThread
  public EmployeePageActivity_ViewBinding(EmployeePageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeePageActivity_ViewBinding(final EmployeePageActivity target, View source) {
    // The base class binds its own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, and the message names the field
    // that failed.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    target.tv_surname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tv_surname'", TextView.class);
    target.tv_firstname = Utils.findRequiredViewAsType(source, R.id.tv_firstname, "field 'tv_firstname'", TextView.class);
    target.img_expanded = Utils.findRequiredViewAsType(source, R.id.img_expanded, "field 'img_expanded'", ImageView.class);
    target.user_photo_container = Utils.findRequiredViewAsType(source, R.id.user_photo_container, "field 'user_photo_container'", RelativeLayout.class);
    target.img_rounded = Utils.findRequiredViewAsType(source, R.id.img_rounded, "field 'img_rounded'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_status, "field 'img_status' and method 'onStatusClick'");
    target.img_status = Utils.castView(view, R.id.img_status, "field 'img_status'", ImageView.class);
    view2131362043 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
    // Views bound only for a click handler are not stored on the target, so this field exists only
    // to detach the listener later.
    view = Utils.findRequiredView(source, R.id.img_full_close, "method 'onCloseImage'");
    view2131362047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    view2131362192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onSaveContact'");
    view2131362171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShareClick'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar_container, "method 'onOpenUserPhoto'");
    view2131361983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenUserPhoto();
      }
    });
    // These strings hold no view references, so unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noData = res.getString(R.string.no_data);
    target.not_configured = res.getString(R.string.not_configured);
  }

  @Override
  public void unbind() {
    EmployeePageActivity target = this.target;
    // Nulling target before anything else makes a second unbind call fail here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_surname = null;
    target.tv_firstname = null;
    target.img_expanded = null;
    target.user_photo_container = null;
    target.img_rounded = null;
    target.img_status = null;
    target.tabs = null;
    target.viewPager = null;

    // Every anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    view2131362043.setOnClickListener(null);
    view2131362043 = null;
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
    view2131362192.setOnClickListener(null);
    view2131362192 = null;
    view2131362171.setOnClickListener(null);
    view2131362171 = null;
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131361983.setOnClickListener(null);
    view2131361983 = null;

    // The base class clears its own bindings last, mirroring the constructor's order.
    super.unbind();
  }
}
