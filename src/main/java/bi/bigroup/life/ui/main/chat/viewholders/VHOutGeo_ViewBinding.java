/*
 * Connects a VHOutGeo to its layout. Each annotated view is looked up by id with a type check, and
 * clicks and long clicks on ll_row and message_item are routed to the holder's handlers. unbind
 * clears those fields and listeners again.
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

public class VHOutGeo_ViewBinding implements Unbinder {
  private VHOutGeo target;

  private View rowView;
  private View messageItemView;

  @UiThread
  public VHOutGeo_ViewBinding(VHOutGeo target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout lacks one of these ids or holds a
    // different view type there.
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_message_status = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'iv_message_status'", ImageView.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    rowView = view;
    // Clicks go through the debouncing listener, so quick repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    // Long clicks pass straight through, and the holder decides whether the event is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onRowLongClick();
      }
    });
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
    VHOutGeo target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_text = null;
    target.tv_message_time = null;
    target.iv_message_status = null;
    target.iv_message_download = null;
    target.tv_file_size = null;
    target.ll_status = null;
    target.tv_message_forward_info = null;

    // Detaching the listeners drops the views' references to the holder.
    rowView.setOnClickListener(null);
    rowView.setOnLongClickListener(null);
    rowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
