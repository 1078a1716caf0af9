/*
 * Wires a VHOutImage holder to its row layout. The constructor looks up ten child views by id and
 * stores them in the holder's fields, then attaches listeners that forward taps and long presses
 * to the holder's onRowClick and onRowLongClick. The three views that get listeners are kept in
 * fields so unbind can later clear those listeners and null every field it set. Construction must
 * come first, and unbind may run at most once.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VHOutImage_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VHOutImage target;

  private View llRowView;
  private View messageItemView;
  private View ivImageOutView;

  @UiThread
  public VHOutImage_ViewBinding(final VHOutImage target, View source) {
    this.target = target;

    // Each findRequired lookup throws an IllegalStateException naming the quoted field or method
    // when the id is absent from source, so a layout missing any of these ids fails at
    // construction rather than later.
    View view;
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_message_status = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'iv_message_status'", ImageView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircularProgressBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // The debouncing listener drops a second tap that arrives before it re-arms, so a quick double
    // tap does not run onRowClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value becomes the long-press result; true consumes the press so no
        // click follows it.
        return target.onRowLongClick();
      }
    });
    // ll_row and message_item get the same pair of listeners, so a press on either region reaches
    // the same holder methods.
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
    // iv_image_out is stored in a field and given a long-press listener but no click listener, so
    // a plain tap on the image does not call onRowClick here.
    view = Utils.findRequiredView(source, R.id.iv_image_out, "field 'iv_image_out' and method 'onRowLongClick'");
    target.iv_image_out = Utils.castView(view, R.id.iv_image_out, "field 'iv_image_out'", ImageView.class);
    ivImageOutView = view;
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
    VHOutImage target = this.target;
    // Nulling target before the rest means a second unbind call throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_text = null;
    target.tv_file_size = null;
    target.tv_message_time = null;
    target.iv_message_status = null;
    target.cpb = null;
    target.rl_progress = null;
    target.iv_message_download = null;
    target.ll_status = null;
    target.iv_image_out = null;
    target.tv_message_forward_info = null;

    // Removing the listeners stops the views from referring to the anonymous listeners, which hold
    // the holder captured in the constructor.
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
    ivImageOutView.setOnLongClickListener(null);
    ivImageOutView = null;
  }
}
