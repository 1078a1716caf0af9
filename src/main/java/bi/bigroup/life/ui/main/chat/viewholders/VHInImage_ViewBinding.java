/*
 * Connects VHInImage to its layout: it looks up each required view by id, stores it in the
 * holder's fields, and installs the tap and long-press listeners that call onRowClick and
 * onRowLongClick. unbind reverses this, nulling the fields and removing the listeners, and it may
 * run only once.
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

public class VHInImage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private VHInImage target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View imageOutView;

  private View llRowView;

  private View messageItemView;

  @UiThread
  public VHInImage_ViewBinding(final VHInImage target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the view is absent from the layout or has another
    // type, so the layout must contain every id listed here.
    target.tv_message_text = Utils.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tv_message_text'", TextView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_name_sender = Utils.findRequiredViewAsType(source, R.id.tv_message_name_sender, "field 'tv_message_name_sender'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircularProgressBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    target.iv_message_download = Utils.findRequiredViewAsType(source, R.id.iv_message_download, "field 'iv_message_download'", ImageView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    // iv_image_out gets only a long press here; its tap listener is set at runtime by
    // processFileShow, depending on whether it shows an image or a video.
    view = Utils.findRequiredView(source, R.id.iv_image_out, "field 'iv_image_out' and method 'onRowLongClick'");
    target.iv_image_out = Utils.castView(view, R.id.iv_image_out, "field 'iv_image_out'", ImageView.class);
    imageOutView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onRowLongClick();
      }
    });
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_message_forward_info = Utils.findRequiredViewAsType(source, R.id.tv_message_forward_info, "field 'tv_message_forward_info'", TextView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'll_text'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRowView = view;
    // Debounced click, so a quick double tap does not toggle selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
    // Passes on the holder's true result, so the long press is consumed and no click follows it.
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
    VHInImage target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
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
    target.iv_image_out = null;
    target.ll_status = null;
    target.tv_message_forward_info = null;
    target.ll_text = null;

    // Listeners are removed so these views no longer hold a reference to the holder after
    // unbinding.
    imageOutView.setOnLongClickListener(null);
    imageOutView = null;
    llRowView.setOnClickListener(null);
    llRowView.setOnLongClickListener(null);
    llRowView = null;
    messageItemView.setOnClickListener(null);
    messageItemView.setOnLongClickListener(null);
    messageItemView = null;
  }
}
