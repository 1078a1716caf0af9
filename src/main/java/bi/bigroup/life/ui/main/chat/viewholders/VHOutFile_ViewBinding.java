/*
 * Wires a VHOutFile to its row layout. Each annotated field is looked up in the item view and cast
 * to its declared type, and both the ll_row and message_item views get the holder's click and
 * long-click handlers. unbind reverses this by nulling the holder's view fields and detaching
 * those listeners.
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

public class VHOutFile_ViewBinding implements Unbinder {
  private VHOutFile target;

  private View rowView;
  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View messageItemView;

  @UiThread
  public VHOutFile_ViewBinding(VHOutFile target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the row layout must contain every id listed here.
    target.cl_row_message = Utils.findRequiredViewAsType(source, R.id.ll_row_message, "field 'cl_row_message'", RelativeLayout.class);
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_message_status = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'iv_message_status'", ImageView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircularProgressBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    View view;
    // The same local variable is reused for both clickable views, and each one is also stored in a
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    rowView = view;
    // The debouncing listener drops clicks that arrive in quick succession after one is handled,
    // so rapid taps do not toggle selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    // Long clicks are not debounced, and the holder's return value decides whether the event is
    // consumed.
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
    VHOutFile target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_row_message = null;
    target.tv_message_text = null;
    target.tv_message_time = null;
    target.iv_message_status = null;
    target.cpb = null;
    target.rl_progress = null;
    target.iv_message_download = null;
    target.tv_file_size = null;
    target.ll_status = null;
    target.tv_message_forward_info = null;

    // Removing the listeners means the views no longer reference the holder after unbinding.
    rowView.setOnClickListener(null);
    rowView.setOnLongClickListener(null);
    rowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
