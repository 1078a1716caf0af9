/*
 * Binds the name, last-message, time, event-count and avatar views of a MessagesSearchAdapter row
 * holder. Clicks on ll_row go to the holder's onRowClick through a listener that suppresses rapid
 * repeat clicks. unbind nulls those fields and removes the listener, and it throws if the binding
 * was already cleared.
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

public class MessagesSearchAdapter$BViewHolder_ViewBinding implements Unbinder {
  private MessagesSearchAdapter.BViewHolder target;

  /**
   * Held only so unbind can detach the listener from the row.
   */
  private View llRow;

  @UiThread
  public MessagesSearchAdapter$BViewHolder_ViewBinding(MessagesSearchAdapter.BViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent, so the row layout needs all of
    // these views.
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    target.tv_chat_last_message = Utils.findRequiredViewAsType(source, R.id.tv_chat_last_message, "field 'tv_chat_last_message'", TextView.class);
    target.tv_chat_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tv_chat_time'", TextView.class);
    target.tv_chat_count_events = Utils.findRequiredViewAsType(source, R.id.tv_chat_count_events, "field 'tv_chat_count_events'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_row, "method 'onRowClick'");
    llRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesSearchAdapter.BViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_chat_name = null;
    target.tv_chat_last_message = null;
    target.tv_chat_time = null;
    target.tv_chat_count_events = null;
    target.img_avatar = null;

    llRow.setOnClickListener(null);
    llRow = null;
  }
}
