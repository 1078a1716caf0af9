/*
 * Connects one subtask row holder to its views. The constructor fills the three text fields and
 * routes clicks on the content area to onRowClick through a debouncing listener. unbind clears
 * those fields and the listener. Unlike the fragment bindings, it implements Unbinder directly, so
 * there is no parent binding to release.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_connections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardTasksConnectionsAdapter$TasksViewHolder_ViewBinding implements Unbinder {
  private BoardTasksConnectionsAdapter.TasksViewHolder target;

  private View llContentView;

  @UiThread
  public BoardTasksConnectionsAdapter$TasksViewHolder_ViewBinding(BoardTasksConnectionsAdapter.TasksViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The click target is the content area, not the whole item view, so taps outside that area do
    // not call onRowClick.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onRowClick'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardTasksConnectionsAdapter.TasksViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
    target.tv_status = null;

    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
