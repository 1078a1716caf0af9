/*
 * Connects ChatGroupDetailsActivity's view fields and tap handlers to its layout after the base
 * binding has bound its own part. The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set, or the required lookups throw. The start-chat
 * button, the media row and the back arrow each get a debounced click listener calling startChat,
 * openMedia and onBackPressed. unbind clears the activity's fields and the three listeners, then
 * runs the base unbind; a second call throws.
 */
package bi.bigroup.life.ui.main.chat.group_details;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Binds the group details screen's views, and its taps: back, start chat and the media row.
 */
public class ChatGroupDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatGroupDetailsActivity target;

  /**
   * Kept only for unbind; of these three views, only fab_start_chat is also stored on the
   * activity.
   */
  private View fabStartChat;
  private View llMediaContainer;
  private View ivChatBack;

  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(ChatGroupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(final ChatGroupDetailsActivity target, View source) {
    // The base binding runs first, against the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    target.chat_details_infobar = Utils.findRequiredViewAsType(source, R.id.chat_details_infobar, "field 'chat_details_infobar'", LinearLayout.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_media = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tv_media'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_start_chat, "field 'fab_start_chat' and method 'startChat'");
    // The same found view is checked to be a FloatingActionButton, stored on the activity, and
    // also given the startChat listener below.
    target.fab_start_chat = Utils.castView(view, R.id.fab_start_chat, "field 'fab_start_chat'", FloatingActionButton.class);
    fabStartChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_media_container, "method 'openMedia'");
    llMediaContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_back, "method 'onBackPressed'");
    ivChatBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through the activity's own back handling, so an overridden onBackPressed applies to
        // the arrow too.
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_chat_name = null;
    target.chat_details_infobar = null;
    target.img_avatar = null;
    target.tv_desc = null;
    target.tv_media = null;
    target.fab_start_chat = null;

    fabStartChat.setOnClickListener(null);
    fabStartChat = null;
    llMediaContainer.setOnClickListener(null);
    llMediaContainer = null;
    ivChatBack.setOnClickListener(null);
    ivChatBack = null;

    // The base unbind runs last, after this class has dropped its own references.
    super.unbind();
  }
}
