/*
 * Binds the avatar and name views of one picked-member cell into its holder's fields, and clears
 * those fields again on unbind.
 */
package bi.bigroup.life.ui.main.chat.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddMemberChatAdapter$BViewHolderOut_ViewBinding implements Unbinder {
  private AddMemberChatAdapter.BViewHolderOut target;

  @UiThread
  public AddMemberChatAdapter$BViewHolderOut_ViewBinding(AddMemberChatAdapter.BViewHolderOut target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the cell layout or the view has
    // another type, so the layout must contain both ids with these view types.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.rounded_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'tv_fullname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberChatAdapter.BViewHolderOut target = this.target;
    // A second unbind throws here instead of passing silently. The target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_fullname = null;
  }
}
