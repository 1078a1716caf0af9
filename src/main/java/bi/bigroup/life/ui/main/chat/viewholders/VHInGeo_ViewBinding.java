/*
 * Connects a VHInGeo holder to its row layout through Butter Knife. The constructor finds each
 * required child view by id and assigns it to the holder's fields. It then attaches click and
 * long-click listeners to two container views that call the holder's onRowClick and
 * onRowLongClick. unbind clears those fields and listeners exactly once. A second call throws.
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

public class VHInGeo_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks this binding as spent.
   */
  private VHInGeo target;

  private View llRowView;

  private View messageItemView;

  @UiThread
  public VHInGeo_ViewBinding(VHInGeo target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is not of the expected class, and the
    // quoted field name appears in that error. The field ll_text is filled from the id text_ll.
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_name_sender = Utils.findRequiredViewAsType(source, R.id.tv_message_name_sender, "field 'tv_message_name_sender'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'll_text'", LinearLayout.class);
    // ll_row and message_item share identical handlers, so a tap on either reaches the same holder
    // method.
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // The debouncing listener merges rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes through the holder's result, which tells Android whether the long press was
        // consumed.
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
    VHInGeo target = this.target;
    // Detects a repeated unbind: target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_text = null;
    target.tv_message_time = null;
    target.tv_message_name_sender = null;
    target.img_avatar = null;
    target.iv_message_download = null;
    target.tv_file_size = null;
    target.tv_message_forward_info = null;
    target.ll_text = null;

    // The listeners are detached before the view references are dropped, so the views stop
    // referring back to the holder.
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
