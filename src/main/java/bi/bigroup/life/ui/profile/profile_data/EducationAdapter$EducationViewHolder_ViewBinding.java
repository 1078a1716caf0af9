/*
 * Binds the four text views of an education row to the holder's fields by id, each required and
 * checked to be a TextView. unbind nulls them so the holder no longer references the views, and
 * throws if called twice.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EducationAdapter$EducationViewHolder_ViewBinding implements Unbinder {
  private EducationAdapter.EducationViewHolder target;

  @UiThread
  public EducationAdapter$EducationViewHolder_ViewBinding(EducationAdapter.EducationViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, when the row is created.
    target.tv_education_type = Utils.findRequiredViewAsType(source, R.id.tv_education_type, "field 'tv_education_type'", TextView.class);
    target.tv_education_place = Utils.findRequiredViewAsType(source, R.id.tv_education_place, "field 'tv_education_place'", TextView.class);
    target.tv_education_speciality = Utils.findRequiredViewAsType(source, R.id.tv_education_speciality, "field 'tv_education_speciality'", TextView.class);
    target.tv_education_year = Utils.findRequiredViewAsType(source, R.id.tv_education_year, "field 'tv_education_year'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationAdapter.EducationViewHolder target = this.target;
    // target is cleared on the first call, so a repeat is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_education_type = null;
    target.tv_education_place = null;
    target.tv_education_speciality = null;
    target.tv_education_year = null;
  }
}
