/*
 * Binds SystemsFragment's four icon views for ButterKnife. For each id it finds the view once,
 * stores it in the fragment's ImageView field and attaches a debouncing listener that calls the
 * matching click handler. Each clicked view is also kept here so unbind can detach its listener.
 * unbind clears the fragment's fields and fails if called twice.
 */
package bi.bigroup.life.ui.main.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SystemsFragment target;

  /**
   * The held views pair up as view2131296610 with clients, view2131296625 with partners,
   * view2131296624 with park and view2131296626 with qq.
   */
  private View view2131296610;

  private View view2131296625;

  private View view2131296624;

  private View view2131296626;

  @UiThread
  public SystemsFragment_ViewBinding(final SystemsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click. The message names both, so a missing id
    // reports each one that needs it.
    view = Utils.findRequiredView(source, R.id.img_clients, "field 'imgClients' and method 'onClickClients'");
    // castView throws if the view at this id is not an ImageView.
    target.imgClients = Utils.castView(view, R.id.img_clients, "field 'imgClients'", ImageView.class);
    view2131296610 = view;
    // Debouncing ignores rapid repeat taps, so one quick double tap starts a single launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClients();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_partners, "field 'imgPartners' and method 'onClickPartners'");
    target.imgPartners = Utils.castView(view, R.id.img_partners, "field 'imgPartners'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPartners();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_park, "field 'img_park' and method 'onClickPark'");
    target.img_park = Utils.castView(view, R.id.img_park, "field 'img_park'", ImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPark();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'img_qq' and method 'onClickQQ'");
    target.img_qq = Utils.castView(view, R.id.img_qq, "field 'img_qq'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQ();
      }
    });
  }

  @Override
  public void unbind() {
    SystemsFragment target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClients = null;
    target.imgPartners = null;
    target.img_park = null;
    target.img_qq = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // fragment.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
