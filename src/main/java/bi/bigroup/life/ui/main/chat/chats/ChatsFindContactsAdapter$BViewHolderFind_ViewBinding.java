/*
 * Connects a contact-search row holder to its inflated views. Each required view is looked up by
 * id and stored in the holder's fields. The row and the phone icon get click listeners that
 * forward to the holder's onRowClick and onPhoneClick. The constructor runs on the UI thread once
 * per holder, and unbind reverses every assignment and may be called only once.
 */
package bi.bigroup.life.ui.main.chat.chats;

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

public class ChatsFindContactsAdapter$BViewHolderFind_ViewBinding implements Unbinder {
  private ChatsFindContactsAdapter.BViewHolderFind target;

  /**
   * Kept so unbind can detach the click listener from the row later; the phone icon view below is
   * kept for the same reason.
   */
  private View llRowView;

  private View ivPhoneCallView;

  @UiThread
  public ChatsFindContactsAdapter$BViewHolderFind_ViewBinding(
      final ChatsFindContactsAdapter.BViewHolderFind target, View source) {
    this.target = target;

    // Reused for both clickable views, since each needs the untyped view for its listener and a
    // cast copy for the holder field.
    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_row, "field 'll_row' and method 'onRowClick'");
    target.ll_row = Utils.castView(view, R.id.ll_row, "field 'll_row'", LinearLayout.class);
    llRowView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // trigger the row action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'iv_phone_call' and method 'onPhoneClick'");
    target.iv_phone_call = Utils.castView(view, R.id.iv_phone_call, "field 'iv_phone_call'", ImageView.class);
    ivPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsFindContactsAdapter.BViewHolderFind target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_fullname = null;
    target.tv_desc = null;
    target.ll_row = null;
    target.iv_phone_call = null;

    llRowView.setOnClickListener(null);
    llRowView = null;
    ivPhoneCallView.setOnClickListener(null);
    ivPhoneCallView = null;
  }
}
