/*
 * Binds the dialog's views with ButterKnife. The constructor looks up search_view and
 * recycler_view in the inflated layout, assigns them to the fragment, and wires btn_cancel to
 * onCancelClick through a debouncing listener. unbind reverses these steps, clearing the fields
 * and the listener before the base binding releases its own views.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchParticipantsDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SearchParticipantsDialogFragment target;

  private View view2131297252;

  @UiThread
  public SearchParticipantsDialogFragment_ViewBinding(final SearchParticipantsDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a mismatched
    // layout fails here rather than at first use.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    // The button is kept in a field only so that unbind can detach its listener later.
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchParticipantsDialogFragment target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.recycler_view = null;

    view2131297252.setOnClickListener(null);
    view2131297252 = null;

    super.unbind();
  }
}
