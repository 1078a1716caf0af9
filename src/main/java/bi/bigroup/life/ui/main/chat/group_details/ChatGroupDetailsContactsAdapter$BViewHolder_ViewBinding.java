/*
 * Connects a member row holder of ChatGroupDetailsContactsAdapter to its views: three display
 * fields plus the remove icon. That icon is both a holder field and the source of debounced taps
 * sent to onRemoveClick. unbind may run only once; it nulls all four fields and takes the click
 * listener off the icon.
 */
package bi.bigroup.life.ui.main.chat.group_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the member row's views and sends taps on the remove button to onRemoveClick.
 */
public class ChatGroupDetailsContactsAdapter$BViewHolder_ViewBinding implements Unbinder {
  private ChatGroupDetailsContactsAdapter.BViewHolder target;

  /**
   * A separate reference, so unbind can still reach the icon's listener after the holder's field
   * is nulled.
   */
  private View ivMemberRemove;

  @UiThread
  public ChatGroupDetailsContactsAdapter$BViewHolder_ViewBinding(final ChatGroupDetailsContactsAdapter.BViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_member_remove, "field 'iv_member_remove' and method 'onRemoveClick'");
    // The view found above, checked to be an ImageView before it is stored on the holder.
    target.iv_member_remove = Utils.castView(view, R.id.iv_member_remove, "field 'iv_member_remove'", ImageView.class);
    ivMemberRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupDetailsContactsAdapter.BViewHolder target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_fullname = null;
    target.tv_admin = null;
    target.iv_member_remove = null;

    ivMemberRemove.setOnClickListener(null);
    ivMemberRemove = null;
  }
}
