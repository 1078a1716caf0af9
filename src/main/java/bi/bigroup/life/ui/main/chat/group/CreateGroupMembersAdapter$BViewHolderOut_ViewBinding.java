/*
 * Binds each view of a contact row holder by id and sends taps on the phone icon to the holder's
 * onPhoneClick, then undoes all of it in unbind. The constructor looks up each view with
 * findRequiredViewAsType, which throws if the layout lacks that id or the view has a different
 * type. The phone icon is also kept in view7f0a012e so that unbind can detach its listener. unbind
 * works once: it clears target, so a second call throws IllegalStateException.
 */
package bi.bigroup.life.ui.main.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateGroupMembersAdapter$BViewHolderOut_ViewBinding implements Unbinder {
  private CreateGroupMembersAdapter.BViewHolderOut target;

  private View view7f0a012e;

  @UiThread
  public CreateGroupMembersAdapter$BViewHolderOut_ViewBinding(
      final CreateGroupMembersAdapter.BViewHolderOut target, View source) {
    this.target = target;

    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
    target.tv_work_phone = Utils.findRequiredViewAsType(source, R.id.tv_work_phone, "field 'tv_work_phone'", TextView.class);
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
    target.ll_row = Utils.findRequiredViewAsType(source, R.id.ll_row, "field 'll_row'", LinearLayout.class);
    // The phone icon is looked up and cast as two separate steps because the same view both fills
    // the iv_phone_call field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'iv_phone_call' and method 'onPhoneClick'");
    target.iv_phone_call = Utils.castView(view, R.id.iv_phone_call, "field 'iv_phone_call'", ImageView.class);
    view7f0a012e = view;
    // DebouncingOnClickListener debounces rapid repeated taps before calling the holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    target.iv_contact_checked = Utils.findRequiredViewAsType(source, R.id.iv_contact_checked, "field 'iv_contact_checked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupMembersAdapter.BViewHolderOut target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_fullname = null;
    target.tv_work_phone = null;
    target.tv_specialty = null;
    target.ll_row = null;
    target.iv_phone_call = null;
    target.iv_contact_checked = null;

    // Detaching the listener drops the anonymous listener's reference back to the holder.
    view7f0a012e.setOnClickListener(null);
    view7f0a012e = null;
  }
}
