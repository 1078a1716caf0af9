/*
 * Connects the connections fragment to its layout by finding the required RecyclerView; unbind
 * releases it.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_connections;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class BoardTaskConnectionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BoardTaskConnectionsFragment target;

  @UiThread
  public BoardTaskConnectionsFragment_ViewBinding(BoardTaskConnectionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final BoardTaskConnectionsFragment target = this.target;
    // A second unbind throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
