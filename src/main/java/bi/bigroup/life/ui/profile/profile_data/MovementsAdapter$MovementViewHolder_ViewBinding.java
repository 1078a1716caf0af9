/*
 * Connects the three TextViews of a MovementsAdapter.MovementViewHolder to their views in a row
 * for ButterKnife.bind in the holder's constructor, and clears them again in unbind.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MovementsAdapter$MovementViewHolder_ViewBinding implements Unbinder {
  private MovementsAdapter.MovementViewHolder target;

  @UiThread
  public MovementsAdapter$MovementViewHolder_ViewBinding(MovementsAdapter.MovementViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the row or the view is not a
    // TextView. The quoted text names the field in that error.
    target.tv_movement_organization = Utils.findRequiredViewAsType(source, R.id.tv_movement_organization, "field 'tv_movement_organization'", TextView.class);
    target.tv_movement_speciality = Utils.findRequiredViewAsType(source, R.id.tv_movement_speciality, "field 'tv_movement_speciality'", TextView.class);
    target.movements_start_end = Utils.findRequiredViewAsType(source, R.id.movements_start_end, "field 'movements_start_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovementsAdapter.MovementViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind is caught here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_movement_organization = null;
    target.tv_movement_speciality = null;
    target.movements_start_end = null;
  }
}
