/*
 * Looks up the section-title text view in a title row and stores it in the holder, then clears
 * that field on unbind, which throws if the bindings were already cleared.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatsFindContactsAdapter$BViewHolderTitle_ViewBinding implements Unbinder {
  private ChatsFindContactsAdapter.BViewHolderTitle target;

  @UiThread
  public ChatsFindContactsAdapter$BViewHolderTitle_ViewBinding(
      ChatsFindContactsAdapter.BViewHolderTitle target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, and the string names the field in that error.
    target.tv_chats_freq_title = Utils.findRequiredViewAsType(source, R.id.tv_chats_freq_title, "field 'tv_chats_freq_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsFindContactsAdapter.BViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chats_freq_title = null;
  }
}
