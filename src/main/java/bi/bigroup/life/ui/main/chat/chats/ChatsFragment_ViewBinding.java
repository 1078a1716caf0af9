/*
 * Looks up each chat-list view in the given root and stores it in the matching ChatsFragment
 * field, then clears those fields again on unbind. The constructor runs the base binding first, so
 * the base fields are set before the chat views. unbind clears the chat fields and only then calls
 * the base unbind, reversing that order. Calling unbind twice throws, because the first call drops
 * the held fragment.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ChatsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields were filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ChatsFragment target;

  @UiThread
  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent, so every one of
    // these views must exist in the fragment's layout.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.rv_main = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv_main'", RecyclerView.class);
    target.ll_chats = Utils.findRequiredViewAsType(source, R.id.ll_chats, "field 'll_chats'", LinearLayout.class);
    target.rv_contacts_all = Utils.findRequiredViewAsType(source, R.id.rv_contacts_all, "field 'rv_contacts_all'", RecyclerView.class);
    target.ll_row_find_contacts = Utils.findRequiredViewAsType(source, R.id.ll_row_find_contacts, "field 'll_row_find_contacts'", LinearLayout.class);
    target.rv_freq_chats = Utils.findRequiredViewAsType(source, R.id.rv_freq_chats, "field 'rv_freq_chats'", RecyclerView.class);
    target.ll_row_freq_chats = Utils.findRequiredViewAsType(source, R.id.ll_row_freq_chats, "field 'll_row_freq_chats'", LinearLayout.class);
    target.tv_chats_freq_title = Utils.findRequiredViewAsType(source, R.id.tv_chats_freq_title, "field 'tv_chats_freq_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    // Kept as a plain View with no type check, unlike the other fields.
    target.bottom_underground = Utils.findRequiredView(source, R.id.bottom_sheet_underground, "field 'bottom_underground'");
    // Field and id names differ here: bottom_rl_edit is bound to rl_hide_chat, and bottom_rl_share
    // to rl_change_notification.
    target.bottom_rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_hide_chat, "field 'bottom_rl_edit'", RelativeLayout.class);
    target.bottom_rl_clean_history = Utils.findRequiredViewAsType(source, R.id.rl_clean_history, "field 'bottom_rl_clean_history'", RelativeLayout.class);
    target.bottom_rl_exit_group = Utils.findRequiredViewAsType(source, R.id.rl_exit_group, "field 'bottom_rl_exit_group'", RelativeLayout.class);
    target.bottom_rl_share = Utils.findRequiredViewAsType(source, R.id.rl_change_notification, "field 'bottom_rl_share'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment afterwards.
    this.target = null;

    target.search_view = null;
    target.rv_main = null;
    target.ll_chats = null;
    target.rv_contacts_all = null;
    target.ll_row_find_contacts = null;
    target.rv_freq_chats = null;
    target.ll_row_freq_chats = null;
    target.tv_chats_freq_title = null;
    target.toolbar = null;
    target.bottom_sheet = null;
    target.bottom_underground = null;
    target.bottom_rl_edit = null;
    target.bottom_rl_clean_history = null;
    target.bottom_rl_exit_group = null;
    target.bottom_rl_share = null;

    super.unbind();
  }
}
