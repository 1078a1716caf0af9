/*
 * Fills the colour-swatch holder's colors TextView from the inflated row when it is constructed,
 * and sets it back to null on unbind so the holder no longer keeps the view.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardLableColors$ViewHolder_ViewBinding implements Unbinder {
  private BoardLableColors.ViewHolder target;

  @UiThread
  public BoardLableColors$ViewHolder_ViewBinding(BoardLableColors.ViewHolder target, View source) {
    this.target = target;

    // Fails with a message naming field 'colors' if the row has no R.id.colors view or that view
    // is not a TextView.
    target.colors = Utils.findRequiredViewAsType(source, R.id.colors, "field 'colors'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardLableColors.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colors = null;
  }
}
