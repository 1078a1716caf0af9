/*
 * Connects a VHOutContact to its layout. The constructor resolves and casts each bound view onto
 * the holder's fields and hooks four views to its handlers: the row and the message view to
 * selection, and the two icons to dial and save. unbind may be called once; it clears the fields
 * and detaches every listener the constructor added.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VHOutContact_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks a binding that has already been cleared.
   */
  private VHOutContact target;

  /**
   * References to the views that received listeners, kept only so unbind can remove them.
   */
  private View llRowView;
  private View messageItemView;
  private View phoneCallView;
  private View contactSaveView;

  @UiThread
  public VHOutContact_ViewBinding(VHOutContact target, View source) {
    this.target = target;

    // Lookups fail at construction, with a message naming the field, when an id is missing or the
    // view has a different type.
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_message_status = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'iv_message_status'", ImageView.class);
    target.tv_message_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_message_contact_name, "field 'tv_message_contact_name'", TextView.class);
    target.tv_message_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_message_contact_phone, "field 'tv_message_contact_phone'", TextView.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // Debounced, so a rapid double tap does not toggle selection twice.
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
    // The message view shares the row's handlers, so a press anywhere on the item behaves the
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
    // The call and save icons get only click handlers, debounced the same way as the row.
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "method 'onPhoneClick'");
    phoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_save, "method 'onSaveClick'");
    contactSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VHOutContact target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_time = null;
    target.iv_message_status = null;
    target.tv_message_contact_name = null;
    target.tv_message_contact_phone = null;
    target.tv_message_forward_info = null;

    // Removing the listeners releases the views' hold on the holder and its adapter.
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    contactSaveView.setOnClickListener(null);
    contactSaveView = null;
  }
}
