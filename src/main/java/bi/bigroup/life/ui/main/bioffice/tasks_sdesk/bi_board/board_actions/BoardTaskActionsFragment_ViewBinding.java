/*
 * Binds recycler_view of BoardTaskActionsFragment by id after the base fragment's own bindings. On
 * unbind it clears that field before handing over to the base class.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_actions;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class BoardTaskActionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BoardTaskActionsFragment target;

  @UiThread
  public BoardTaskActionsFragment_ViewBinding(BoardTaskActionsFragment target, View source) {
    // The base binding runs first, so the fields it sets are ready before this class looks up its
    // own view.
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoardTaskActionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
