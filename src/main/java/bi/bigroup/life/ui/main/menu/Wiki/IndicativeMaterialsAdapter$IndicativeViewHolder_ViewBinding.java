/*
 * Binds an IndicativeMaterialsAdapter row holder's views: the name text, the expandable
 * sub-category area, the up and down arrow images and the nested list. Clicks on
 * ll_extra_info_personal are routed to the holder's onExtraInfoWorkExpClick. The clickable view is
 * kept in view2131296727 so that unbind can detach its listener and drop the reference.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class IndicativeMaterialsAdapter$IndicativeViewHolder_ViewBinding implements Unbinder {
  private IndicativeMaterialsAdapter.IndicativeViewHolder target;

  /**
   * Holds the ll_extra_info_personal view so unbind can remove the click listener set in the
   * constructor.
   */
  private View view2131296727;

  @UiThread
  public IndicativeMaterialsAdapter$IndicativeViewHolder_ViewBinding(
      final IndicativeMaterialsAdapter.IndicativeViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.exp_layout_sub_categories = Utils.findRequiredViewAsType(source, R.id.exp_layout_sub_categories, "field 'exp_layout_sub_categories'", ExpandableLayout.class);
    target.personal_down = Utils.findRequiredViewAsType(source, R.id.personal_down, "field 'personal_down'", ImageView.class);
    target.personal_up = Utils.findRequiredViewAsType(source, R.id.personal_up, "field 'personal_up'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // findRequiredView only checks that the view exists, not its type, since only a click listener
    // is attached.
    view2131296727 = Utils.findRequiredView(source, R.id.ll_extra_info_personal, "method 'onExtraInfoWorkExpClick'");
    // DebouncingOnClickListener ignores a second click delivered in the same frame, so a fast
    // double tap does not expand and collapse the row at once.
    view2131296727.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExtraInfoWorkExpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicativeMaterialsAdapter.IndicativeViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.exp_layout_sub_categories = null;
    target.personal_down = null;
    target.personal_up = null;
    target.recycler_view = null;

    // Clearing the listener removes the anonymous listener's reference to the holder, so the row
    // view no longer calls into it.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
