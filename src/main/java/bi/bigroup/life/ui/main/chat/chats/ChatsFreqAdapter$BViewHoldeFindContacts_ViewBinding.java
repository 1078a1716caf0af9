/*
 * Binds the avatar and name views of a ChatsFreqAdapter row holder. Clicks on the row's ll_row
 * view go to the holder's onRowClick through a listener that suppresses rapid repeat clicks.
 * unbind clears the fields and detaches the listener, and throws if called a second time.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatsFreqAdapter$BViewHoldeFindContacts_ViewBinding implements Unbinder {
  private ChatsFreqAdapter.BViewHoldeFindContacts target;

  /**
   * Held only so unbind can remove the click listener it was given.
   */
  private View llRow;

  @UiThread
  public ChatsFreqAdapter$BViewHoldeFindContacts_ViewBinding(ChatsFreqAdapter.BViewHoldeFindContacts target,
      View source) {
    this.target = target;

    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
    // The description string names the click method in the error raised if ll_row is missing.
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick'");
    llRow = view;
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
    ChatsFreqAdapter.BViewHoldeFindContacts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_fullname = null;

    // Removing the listener drops its reference to the holder.
    llRow.setOnClickListener(null);
    llRow = null;
  }
}
