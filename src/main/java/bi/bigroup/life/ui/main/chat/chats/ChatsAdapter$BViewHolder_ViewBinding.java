/*
 * Wires a ChatsAdapter row holder to its layout by filling its five view fields by id. It routes
 * ll_row's click to onRowClick through a debouncing listener and its long click to onRowLongClick,
 * whose boolean result tells Android whether the long press was consumed. unbind may run only
 * once; it clears the fields and both row listeners so the holder no longer points at the views.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the chat row's views, sends taps on ll_row to onRowClick and long taps to onRowLongClick.
 */
public class ChatsAdapter$BViewHolder_ViewBinding implements Unbinder {
  private ChatsAdapter.BViewHolder target;

  /**
   * Kept only so unbind can take both listeners off the row again.
   */
  private View llRow;

  @UiThread
  public ChatsAdapter$BViewHolder_ViewBinding(final ChatsAdapter.BViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw, and the quoted text names
    // the field in that error.
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    target.tv_chat_last_message = Utils.findRequiredViewAsType(source, R.id.tv_chat_last_message, "field 'tv_chat_last_message'", TextView.class);
    target.tv_chat_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tv_chat_time'", TextView.class);
    target.tv_chat_count_events = Utils.findRequiredViewAsType(source, R.id.tv_chat_count_events, "field 'tv_chat_count_events'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick' and method 'onRowLongClick'");
    llRow = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens the chat once.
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
    ChatsAdapter.BViewHolder target = this.target;
    // A second unbind fails at once instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chat_name = null;
    target.tv_chat_last_message = null;
    target.tv_chat_time = null;
    target.tv_chat_count_events = null;
    target.img_avatar = null;

    llRow.setOnClickListener(null);
    llRow.setOnLongClickListener(null);
    llRow = null;
  }
}
