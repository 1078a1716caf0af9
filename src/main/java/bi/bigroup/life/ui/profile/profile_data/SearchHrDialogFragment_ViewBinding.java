/*
 * Wires SearchHrDialogFragment's views. The constructor looks up search_view and recycler_view by
 * id with a type check, and gives btn_cancel a debounced listener that calls onCancelClick. unbind
 * clears the fields and the listener, and a second call throws IllegalStateException.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import bi.bigroup.life.R;

import bi.bigroup.life.ui.base.BaseDialogFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchHrDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SearchHrDialogFragment target;

  private View btnCancelView;

  @UiThread
  public SearchHrDialogFragment_ViewBinding(final SearchHrDialogFragment target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    // The cancel view is kept so that unbind can remove its listener.
    btnCancelView = view;
    // DebouncingOnClickListener ignores repeat clicks that come before it re-enables, so a double
    // tap calls onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchHrDialogFragment target = this.target;
    // A null target means unbind already ran, and it throws rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.recycler_view = null;

    // Removing the listener stops the view from keeping a reference to the target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    // The base class unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
