/*
 * Fills a TasksViewHolder's three text fields from its row view and makes a tap on ll_content call
 * onRowClick through ButterKnife's debouncing listener. unbind clears the fields and removes the
 * listener. Unlike the dialog and activity bindings, it has no base binding to chain to.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskBoardAdapter$TasksViewHolder_ViewBinding implements Unbinder {
  private TaskBoardAdapter.TasksViewHolder target;

  private View view2131297194;

  @UiThread
  public TaskBoardAdapter$TasksViewHolder_ViewBinding(final TaskBoardAdapter.TasksViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onRowClick'");
    view2131297194 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onRowClick once.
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
    TaskBoardAdapter.TasksViewHolder target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
    target.tv_status = null;

    // Removing the listener drops the row view's reference back to the holder.
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
