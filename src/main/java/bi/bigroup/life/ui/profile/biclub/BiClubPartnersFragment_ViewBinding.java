/*
 * Finds the fragment's five view fields in the inflated layout by id, after the base class binds
 * its own, and sets them to null again on unbind.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class BiClubPartnersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BiClubPartnersFragment target;

  @UiThread
  public BiClubPartnersFragment_ViewBinding(BiClubPartnersFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.fl_partners = Utils.findRequiredViewAsType(source, R.id.fl_partners, "field 'fl_partners'", FrameLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinner_cities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'spinner_cities'", Spinner.class);
    target.rl_filters = Utils.findRequiredViewAsType(source, R.id.rl_filters, "field 'rl_filters'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BiClubPartnersFragment target = this.target;
    // Unbinding works once: target is nulled next, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.fl_partners = null;
    target.spinner = null;
    target.spinner_cities = null;
    target.rl_filters = null;

    // This class's fields are cleared before the base class releases its own.
    super.unbind();
  }
}
