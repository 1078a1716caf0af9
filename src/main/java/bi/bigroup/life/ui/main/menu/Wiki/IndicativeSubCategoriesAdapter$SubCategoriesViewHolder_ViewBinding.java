/*
 * Binds the tv_sub_category text view into a SubCategoriesViewHolder and clears it on unbind.
 * There is no base binding to call in either direction.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IndicativeSubCategoriesAdapter$SubCategoriesViewHolder_ViewBinding implements Unbinder {
  private IndicativeSubCategoriesAdapter.SubCategoriesViewHolder target;

  @UiThread
  public IndicativeSubCategoriesAdapter$SubCategoriesViewHolder_ViewBinding(
      IndicativeSubCategoriesAdapter.SubCategoriesViewHolder target, View source) {
    this.target = target;

    // Throws if tv_sub_category is missing from the row or is not a TextView.
    target.tv_sub_category = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicativeSubCategoriesAdapter.SubCategoriesViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sub_category = null;
  }
}
