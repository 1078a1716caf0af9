/*
 * Connects a VHOutText holder to its row layout. Nine child views are looked up by id and assigned
 * to the holder's fields. ll_row and message_item each get a click listener and a long-press
 * listener that call the holder's onRowClick and onRowLongClick. Those two views are kept so
 * unbind can remove their listeners after it has nulled each assigned field.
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

public class VHOutText_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses a null value to detect a second call.
   */
  private VHOutText target;

  private View llRowView;
  private View messageItemView;

  @UiThread
  public VHOutText_ViewBinding(final VHOutText target, View source) {
    this.target = target;

    // Reused for both listener targets. A missing id at any lookup raises IllegalStateException
    // with the quoted description, so construction fails at once on a mismatched layout.
    View view;
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_message_status = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'iv_message_status'", ImageView.class);
    target.ll_row_message = Utils.findRequiredViewAsType(source, R.id.ll_row_message, "field 'll_row_message'", LinearLayout.class);
    target.ll_row_reply = Utils.findRequiredViewAsType(source, R.id.ll_row_reply, "field 'll_row_reply'", LinearLayout.class);
    target.tv_message_reply_text = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_text, "field 'tv_message_reply_text'", TextView.class);
    target.tv_message_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_name, "field 'tv_message_reply_name'", TextView.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // The debouncing listener drops a tap that arrives before it re-arms, so a quick double tap
    // does not call onRowClick twice.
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
    // Gets the same listeners as ll_row, so presses on the message body and on the full row behave
    // alike.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    VHOutText target = this.target;
    // Checked and cleared before anything else, so a second unbind throws instead of running on a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_text = null;
    target.tv_message_time = null;
    target.iv_message_status = null;
    target.ll_row_message = null;
    target.ll_row_reply = null;
    target.tv_message_reply_text = null;
    target.tv_message_reply_name = null;
    target.tv_message_forward_info = null;
    target.iv_edit = null;

    // The listeners are removed so the views stop referring to the captured holder once the
    // binding is released.
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
