/*
 * Attaches a VHInText holder to its row layout. The constructor finds ten child views by id and
 * stores them in the holder's fields, then puts click and long-click listeners on two container
 * views, and these listeners call the holder's onRowClick and onRowLongClick. unbind undoes all of
 * this and can run only once for each binding object.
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

public class VHInText_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private VHInText target;

  /**
   * The two container views are kept only so unbind can detach their listeners later.
   */
  private View llRowView;
  private View messageItemView;

  @UiThread
  public VHInText_ViewBinding(final VHInText target, View source) {
    this.target = target;

    View view;
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_name_sender = Utils.findRequiredViewAsType(source, R.id.tv_message_name_sender, "field 'tv_message_name_sender'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.ll_row_message = Utils.findRequiredViewAsType(source, R.id.ll_row_message, "field 'll_row_message'", LinearLayout.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    target.ll_row_reply = Utils.findRequiredViewAsType(source, R.id.ll_row_reply, "field 'll_row_reply'", LinearLayout.class);
    target.tv_message_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_name, "field 'tv_message_reply_name'", TextView.class);
    target.tv_message_reply_text = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_text, "field 'tv_message_reply_text'", TextView.class);
    // findRequiredView fails with an error if the layout has no view with this id; the description
    // string names the members that needed it.
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // The debouncing listener filters out repeated taps that arrive in quick succession, so
    // onRowClick is not run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from onRowLongClick tells Android whether the long press was consumed; true
        // keeps a normal click from also firing.
        return target.onRowLongClick();
      }
    });
    // message_item gets the same pair of listeners, so pressing either container has the same
    // effect.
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
    VHInText target = this.target;
    // The target is cleared first, so any later call fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_text = null;
    target.tv_message_time = null;
    target.tv_message_name_sender = null;
    target.iv_edit = null;
    target.img_avatar = null;
    target.ll_row_message = null;
    target.tv_message_forward_info = null;
    target.ll_row_reply = null;
    target.tv_message_reply_name = null;
    target.tv_message_reply_text = null;

    // Removing the listeners means the views no longer hold the anonymous classes, and through
    // them the holder.
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
