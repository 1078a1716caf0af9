/*
 * Binds BiBoardFragment's lv_board list view from the fragment's view tree and clears it again on
 * unbind, after the base fragment bindings are set up.
 */
package bi.bigroup.life.ui.main.biboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class BiBoardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BiBoardFragment target;

  /**
   * A fragment has no window of its own, so the caller must pass the inflated root view as source.
   */
  @UiThread
  public BiBoardFragment_ViewBinding(BiBoardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lv_board = Utils.findRequiredViewAsType(source, R.id.lv_board, "field 'lv_board'", ListView.class);
  }

  @Override
  public void unbind() {
    BiBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.lv_board = null;

    super.unbind();
  }
}
