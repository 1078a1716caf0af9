/*
 * Attaches the views of an incoming contact-card row to a VHInContact holder and forwards touches
 * to its handlers. The constructor looks up each required view and fills the holder's fields. Both
 * row containers get tap and long-press listeners, and the call and save icons get tap listeners.
 * Each listener view is also kept in a field so that unbind, which may run once, can detach it.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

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

public class VHInContact_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the bindings were already cleared, and a second
   * unbind throws.
   */
  private VHInContact target;

  /**
   * These four views are kept only so unbind can remove the listeners placed on them.
   */
  private View llRowView;
  private View messageItemView;
  private View ivPhoneCallView;
  private View ivContactSaveView;

  /**
   * Must run on the UI thread. A missing id throws IllegalStateException whose message names the
   * field or method from the description string. A layout lacking any of these views therefore
   * fails when the holder is created.
   */
  @UiThread
  public VHInContact_ViewBinding(final VHInContact target, View source) {
    this.target = target;

    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_name_sender = Utils.findRequiredViewAsType(source, R.id.tv_message_name_sender, "field 'tv_message_name_sender'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.ll_row_message_contact = Utils.findRequiredViewAsType(source, R.id.ll_row_message_contact, "field 'll_row_message_contact'", LinearLayout.class);
    target.tv_message_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_message_contact_name, "field 'tv_message_contact_name'", TextView.class);
    target.tv_message_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_message_contact_phone, "field 'tv_message_contact_phone'", TextView.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'll_text'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // The debouncing listener drops further taps until it re-enables itself, so a fast double tap
    // reaches onRowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // VHInContact.onRowLongClick always returns true, so the press is consumed and no tap
        // follows it.
        return target.onRowLongClick();
      }
    });
    // The same handlers go on the inner message item, so a press on either container behaves the
    // same.
    view = Utils.findRequiredView(source, R.id.message_item, "method 'onRowClick' and method 'onRowLongClick'");
    messageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onRowLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "method 'onPhoneClick'");
    ivPhoneCallView = view;
    // Debounced like the row, so a quick double tap on the call icon opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_save, "method 'onSaveClick'");
    ivContactSaveView = view;
    // The save icon has only a tap listener, and unbind clears only that one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  /**
   * Subclasses that override this must call it. It clears the target first so a repeat call
   * throws. It then nulls each bound field and removes every listener, so neither the views nor
   * the holder stay reachable from each other through this binding.
   */
  @CallSuper
  @Override
  public void unbind() {
    VHInContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_time = null;
    target.tv_message_name_sender = null;
    target.img_avatar = null;
    target.ll_row_message_contact = null;
    target.tv_message_contact_name = null;
    target.tv_message_contact_phone = null;
    target.tv_message_forward_info = null;
    target.ll_text = null;

    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
    ivPhoneCallView.setOnClickListener(null);
    ivPhoneCallView = null;
    ivContactSaveView.setOnClickListener(null);
    ivContactSaveView = null;
  }
}
