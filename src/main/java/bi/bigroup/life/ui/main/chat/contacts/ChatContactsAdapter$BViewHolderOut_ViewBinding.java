/*
 * Binds the views of one contact row into its holder and routes taps: the whole row goes to
 * onRowClick and the phone icon to onPhoneClick. It keeps those two clicked views so unbind can
 * detach their listeners after nulling every field.
 */
package bi.bigroup.life.ui.main.chat.contacts;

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

public class ChatContactsAdapter$BViewHolderOut_ViewBinding implements Unbinder {
  private ChatContactsAdapter.BViewHolderOut target;

  private View view2131296752;

  private View view2131296674;

  @UiThread
  public ChatContactsAdapter$BViewHolderOut_ViewBinding(final ChatContactsAdapter.BViewHolderOut target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the row layout must contain all seven ids with matching view
    // types, or binding throws.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
    target.tv_work_phone = Utils.findRequiredViewAsType(source, R.id.tv_work_phone, "field 'tv_work_phone'", TextView.class);
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
    // The same view serves as both the field and the click source. castView checks its type after
    // the plain lookup.
    view = Utils.findRequiredView(source, R.id.ll_row, "field 'll_row' and method 'onRowClick'");
    target.ll_row = Utils.castView(view, R.id.ll_row, "field 'll_row'", LinearLayout.class);
    view2131296752 = view;
    // The debounced listener drops a tap that arrives while the previous one is still being
    // handled, so one burst of taps toggles a row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'iv_phone_call' and method 'onPhoneClick'");
    target.iv_phone_call = Utils.castView(view, R.id.iv_phone_call, "field 'iv_phone_call'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    // The checkmark view has no click handler. Only its visibility changes, from bind.
    target.iv_contact_checked = Utils.findRequiredViewAsType(source, R.id.iv_contact_checked, "field 'iv_contact_checked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactsAdapter.BViewHolderOut target = this.target;
    // Clearing the target first makes a second unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_fullname = null;
    target.tv_work_phone = null;
    target.tv_specialty = null;
    target.ll_row = null;
    target.iv_phone_call = null;
    target.iv_contact_checked = null;

    // Listeners are detached so the row views hold no reference back to the holder.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
