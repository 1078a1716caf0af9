/*
 * Wires a SearchUserDialogFragment's views to its fields when constructed and clears them again on
 * unbind. The constructor looks up the search view and the list by id. It also attaches a
 * debounced click listener to the cancel button that calls onCancelClick. unbind reverses this
 * once, then lets the base binding clear its own views.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchUserDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SearchUserDialogFragment target;

  private View btnCancel;

  @UiThread
  public SearchUserDialogFragment_ViewBinding(SearchUserDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserDialogFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.recycler_view = null;

    // Detaching the listener means the button no longer holds the fragment through the captured
    // target.
    btnCancel.setOnClickListener(null);
    btnCancel = null;

    super.unbind();
  }
}
