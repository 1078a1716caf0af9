/*
 * Links the three text views of a BoardTaskActionAdapter row to its holder by view id through
 * ButterKnife, and clears them again in unbind. Construction fails if a view is missing or of the
 * wrong type.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_actions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardTaskActionAdapter$TasksViewHolder_ViewBinding implements Unbinder {
  private BoardTaskActionAdapter.TasksViewHolder target;

  @UiThread
  public BoardTaskActionAdapter$TasksViewHolder_ViewBinding(BoardTaskActionAdapter.TasksViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when R.id.tv_name is absent.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextViewRobotoMedium.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardTaskActionAdapter.TasksViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_action = null;
    target.tv_date = null;
  }
}
