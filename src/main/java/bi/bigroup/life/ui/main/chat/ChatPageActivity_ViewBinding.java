/*
 * Binds the chat screen's views into fields of a ChatPageActivity and wires click handlers that
 * call its methods; unbind undoes both. The constructor looks up each view by resource id inside
 * the source view. Utils stops binding as soon as a required view is missing or has the wrong
 * type. Each view that gets a listener is also kept in its own field here, so unbind can detach
 * that listener later. The superclass constructor runs before any lookup here, and super.unbind()
 * runs after everything here is cleared. A binding is meant to be unbound once: a second unbind
 * throws.
 */
package bi.bigroup.life.ui.main.chat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatPageActivity_ViewBinding extends BaseSwipeRefreshActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is also how a repeated unbind is
   * detected.
   */
  private ChatPageActivity target;

  /**
   * Each of these view fields holds one view that receives a click listener in the constructor, 14
   * in all, matching the 14 pairs of calls in unbind. They are kept only so unbind can remove
   * those listeners.
   */
  private View view2131230728;

  private View view2131230769;

  private View view2131230767;

  private View view2131230768;

  private View view2131230766;

  private View view2131230770;

  private View view2131230756;

  private View view2131230776;

  private View view2131230775;

  private View view2131230761;

  private View view2131230757;

  private View view2131230764;

  private View view2131230762;

  private View view2131230763;

  @UiThread
  public ChatPageActivity_ViewBinding(ChatPageActivity target) {
    // Convenience form that binds against the window's decor view, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatPageActivity_ViewBinding(final ChatPageActivity target, View source) {
    // The superclass binds its part first, before any field of this class is assigned.
    super(target, source);

    this.target = target;

    // Temporary reused for every view that needs a click listener, before it is saved in its own
    // field.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.et_chat_enter_text = Utils.findRequiredViewAsType(source, R.id.et_chat_enter_text, "field 'et_chat_enter_text'", EditText.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
    target.tv_is_online = Utils.findRequiredViewAsType(source, R.id.tv_is_online, "field 'tv_is_online'", TextView.class);
    target.tv_selected_count = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tv_selected_count'", TextView.class);
    // Several field names differ from their layout ids (here recycler_dog is bound from
    // recycler_view_dog), so renaming in the layout means editing the id, not the field name.
    target.recycler_dog = Utils.findRequiredViewAsType(source, R.id.recycler_view_dog, "field 'recycler_dog'", RecyclerView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send_message, "field 'ivSend'", ImageView.class);
    target.llRecorder = Utils.findRequiredViewAsType(source, R.id.layout_voice_recorder, "field 'llRecorder'", LinearLayout.class);
    // Views that fill a field and also get a click handler are found untyped first and cast
    // afterwards. That way the error text for a missing view names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_chat_back, "field 'iv_chat_back' and method 'onBackPressed'");
    target.iv_chat_back = Utils.castView(view, R.id.iv_chat_back, "field 'iv_chat_back'", ImageView.class);
    // Saved so unbind can clear this listener.
    view2131230728 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click
    // has just been handled, so quick repeated taps call the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through the activity's onBackPressed, so any override of it also applies to this
        // arrow.
        target.onBackPressed();
      }
    });
    target.timer_voice = Utils.findRequiredViewAsType(source, R.id.timer_voice, "field 'timer_voice'", Chronometer.class);
    target.page_container = Utils.findRequiredViewAsType(source, R.id.ll_page_container, "field 'page_container'", LinearLayout.class);
    target.rl_find_result = Utils.findRequiredViewAsType(source, R.id.rl_find_result, "field 'rl_find_result'", RelativeLayout.class);
    target.tv_find_count = Utils.findRequiredViewAsType(source, R.id.tv_find_result_count, "field 'tv_find_count'", TextView.class);
    target.tv_find_position = Utils.findRequiredViewAsType(source, R.id.tv_find_result_position, "field 'tv_find_position'", TextView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_search_down, "field 'iv_arrow_down'", ImageView.class);
    target.iv_arrow_up = Utils.findRequiredViewAsType(source, R.id.iv_search_up, "field 'iv_arrow_up'", ImageView.class);
    target.ll_options = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'll_options'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_notifications = Utils.findRequiredViewAsType(source, R.id.ll_notifications, "field 'll_notifications'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.iv_notifications = Utils.findRequiredViewAsType(source, R.id.iv_notifications, "field 'iv_notifications'", ImageView.class);
    target.tv_is_notifications = Utils.findRequiredViewAsType(source, R.id.tv_is_notifications, "field 'tv_is_notifications'", TextView.class);
    // The reply, delete, edit, copy and forward buttons each call a no-argument activity method.
    // No message is passed, so the activity itself decides which messages are acted on.
    view = Utils.findRequiredView(source, R.id.iv_message_reply, "field 'iv_message_reply' and method 'clickShowReply'");
    target.iv_message_reply = Utils.castView(view, R.id.iv_message_reply, "field 'iv_message_reply'", ImageView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_delete, "field 'iv_message_delete' and method 'deleteMessage'");
    target.iv_message_delete = Utils.castView(view, R.id.iv_message_delete, "field 'iv_message_delete'", ImageView.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_edit, "field 'iv_message_edit' and method 'editMessage'");
    target.iv_message_edit = Utils.castView(view, R.id.iv_message_edit, "field 'iv_message_edit'", ImageView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_copy, "field 'iv_message_copy' and method 'copyMessageToClipboard'");
    target.iv_message_copy = Utils.castView(view, R.id.iv_message_copy, "field 'iv_message_copy'", ImageView.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyMessageToClipboard();
      }
    });
    // Bound as a field only; this binding gives it no click listener.
    target.iv_selected_reset = Utils.findRequiredViewAsType(source, R.id.iv_selected_reset, "field 'iv_selected_reset'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_message_forward, "field 'iv_message_forward' and method 'forwardMessages'");
    target.iv_message_forward = Utils.castView(view, R.id.iv_message_forward, "field 'iv_message_forward'", ImageView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardMessages();
      }
    });
    target.ll_chat_info = Utils.findRequiredViewAsType(source, R.id.ll_chat_info, "field 'll_chat_info'", LinearLayout.class);
    target.iv_options = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'iv_options'", ImageView.class);
    target.ll_row_reply = Utils.findRequiredViewAsType(source, R.id.ll_row_reply, "field 'll_row_reply'", LinearLayout.class);
    target.tv_message_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_name, "field 'tv_message_reply_name'", TextView.class);
    target.tv_message_reply_text = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_text, "field 'tv_message_reply_text'", TextView.class);
    target.ll_row_send_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_row_send_toolbar, "field 'll_row_send_toolbar'", LinearLayout.class);
    // Field searchView is bound from the layout id search_view_dummy.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_dummy, "field 'searchView'", SearchView.class);
    target.toolbar_rl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbar_rl'", RelativeLayout.class);
    target.chat_bottom_toolbar = Utils.findRequiredViewAsType(source, R.id.chat_bottom_toolbar, "field 'chat_bottom_toolbar'", LinearLayout.class);
    target.chat_bottom_infobar = Utils.findRequiredViewAsType(source, R.id.chat_bottom_infobar, "field 'chat_bottom_infobar'", LinearLayout.class);
    // From here on, views get a click handler but no activity field. The saved view field is the
    // only reference, and it exists only for unbinding. A click on the toolbar calls chatDetails.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'chatDetails'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatDetails();
      }
    });
    // The close icon of the reply/edit bar calls closeReplyEditToolbar.
    view = Utils.findRequiredView(source, R.id.iv_reply_close, "method 'closeReplyEditToolbar'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReplyEditToolbar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_send_toolbar, "method 'showSendToolbar'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSendToolbar();
      }
    });
    // Rows of the send toolbar (file, contact, camera, gallery, location) each map to one
    // no-argument activity method.
    view = Utils.findRequiredView(source, R.id.ll_row_send_file, "method 'chooseFile'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_send_contact, "method 'chooseContact'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_send_camera, "method 'openCamera'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_send_gallery, "method 'choosePicture'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_row_send_location, "method 'sendLocation'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the binding is marked unbound first and the
    // activity's fields can still be cleared through the local.
    ChatPageActivity target = this.target;
    // A second call fails here instead of writing nulls into an activity that may be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the old view tree.
    target.et_chat_enter_text = null;
    target.img_avatar = null;
    target.tv_chat_name = null;
    target.tv_is_online = null;
    target.tv_selected_count = null;
    target.recycler_dog = null;
    target.ivSend = null;
    target.llRecorder = null;
    target.iv_chat_back = null;
    target.timer_voice = null;
    target.page_container = null;
    target.rl_find_result = null;
    target.tv_find_count = null;
    target.tv_find_position = null;
    target.iv_arrow_down = null;
    target.iv_arrow_up = null;
    target.ll_options = null;
    target.ll_search = null;
    target.ll_notifications = null;
    target.ll_call = null;
    target.iv_notifications = null;
    target.tv_is_notifications = null;
    target.iv_message_reply = null;
    target.iv_message_delete = null;
    target.iv_message_edit = null;
    target.iv_message_copy = null;
    target.iv_selected_reset = null;
    target.iv_message_forward = null;
    target.ll_chat_info = null;
    target.iv_options = null;
    target.ll_row_reply = null;
    target.tv_message_reply_name = null;
    target.tv_message_reply_text = null;
    target.ll_row_send_toolbar = null;
    target.searchView = null;
    target.toolbar_rl = null;
    target.chat_bottom_toolbar = null;
    target.chat_bottom_infobar = null;

    // Each listener is an anonymous class that holds target, so removing it breaks the link from
    // the view back to the activity. The reference is then dropped.
    view2131230728.setOnClickListener(null);
    view2131230728 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;

    // The superclass is unbound last, the reverse of the constructor order.
    super.unbind();
  }
}
