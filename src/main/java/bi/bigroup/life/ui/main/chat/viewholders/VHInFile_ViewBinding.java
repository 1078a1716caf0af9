/*
 * Connects a VHInFile holder to its row layout through Butter Knife. The constructor looks up each
 * required child view by id and stores it in the holder's fields. It then gives two container
 * views click and long-click listeners that forward to the holder's onRowClick and onRowLongClick.
 * unbind undoes all of this once: it nulls the holder's view fields and detaches the listeners. It
 * can run only after construction and only once per binding object.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class VHInFile_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private VHInFile target;

  /**
   * Kept only so unbind can remove the listeners attached to the ll_row view.
   */
  private View llRowView;

  private View messageItemView;

  @UiThread
  public VHInFile_ViewBinding(VHInFile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted text names the field in that error. Here the field cl_row_message is filled
    // from the id ll_row_message.
    target.cl_row_message = Utils.findRequiredViewAsType(source, R.id.ll_row_message, "field 'cl_row_message'", RelativeLayout.class);
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_name_sender = Utils.findRequiredViewAsType(source, R.id.tv_message_name_sender, "field 'tv_message_name_sender'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircularProgressBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'll_text'", LinearLayout.class);
    // ll_row and message_item get the same pair of handlers, so a tap on either view reaches the
    // same holder methods.
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value tells Android whether the long press was consumed.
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
    VHInFile target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_row_message = null;
    target.tv_message_text = null;
    target.tv_message_time = null;
    target.tv_message_name_sender = null;
    target.img_avatar = null;
    target.cpb = null;
    target.rl_progress = null;
    target.iv_message_download = null;
    target.tv_file_size = null;
    target.tv_message_forward_info = null;
    target.ll_text = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back at the holder.
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
