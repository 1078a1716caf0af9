/*
 * Binds the fragment's two spinners and its recycler view by id, and routes clicks on the question
 * view to onInfoClick through a debouncing listener. unbind undoes both and may run only once.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BiClubFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BiClubFragment target;

  private View qustionView;

  @UiThread
  public BiClubFragment_ViewBinding(final BiClubFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinner_cities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'spinner_cities'", Spinner.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.qustion, "method 'onInfoClick'");
    // Kept so that unbind can detach the click listener.
    qustionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BiClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.spinner = null;
    target.spinner_cities = null;
    target.recycler_view = null;

    qustionView.setOnClickListener(null);
    qustionView = null;

    super.unbind();
  }
}
