/*
 * Wires the views of an audio-message row into a VHInAudio holder and sends the row's taps to the
 * holder. The constructor looks up each required view by id and stores it in the holder's fields.
 * It also puts tap and long-press listeners on the two row containers. unbind undoes all of this
 * and may run only once. The two View fields are kept only so unbind can remove those listeners.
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

public class VHInAudio_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VHInAudio target;

  /**
   * Kept so unbind can remove the listeners placed on the outer row container.
   */
  private View llRowView;
  private View messageItemView;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException when the layout lacks that
   * id, and the message uses the description string to name the field or method. A layout missing
   * any of these views therefore fails here, when the holder is built, rather than at a later null
   * access.
   */
  @UiThread
  public VHInAudio_ViewBinding(final VHInAudio target, View source) {
    this.target = target;

    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_name_sender = Utils.findRequiredViewAsType(source, R.id.tv_message_name_sender, "field 'tv_message_name_sender'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircularProgressBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    // The layout id is text_ll while the holder field is ll_text, and the description names the
    // field.
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'll_text'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap calls onRowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed.
        return target.onRowLongClick();
      }
    });
    // The same pair of handlers goes on the inner message item, so pressing either container has
    // the same effect.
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

  /**
   * Subclasses that override this must call it. It clears the target first so that a repeated call
   * throws. It then nulls every bound field and removes all listeners, so the views and the holder
   * no longer reach each other through this binding.
   */
  @CallSuper
  @Override
  public void unbind() {
    VHInAudio target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_text = null;
    target.tv_message_time = null;
    target.tv_message_name_sender = null;
    target.img_avatar = null;
    target.cpb = null;
    target.rl_progress = null;
    target.iv_message_download = null;
    target.tv_file_size = null;
    target.ll_status = null;
    target.tv_message_forward_info = null;
    target.ll_text = null;

    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
