/*
 * Connects the comments fragment to its layout. The constructor looks up the list and the text
 * field and attaches a click listener to the send button that calls sendComment. unbind reverses
 * this and releases the references.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_comments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class BoardTaskCommentsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BoardTaskCommentsFragment target;

  private View sendMessageView;

  @UiThread
  public BoardTaskCommentsFragment_ViewBinding(final BoardTaskCommentsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change fails here at bind time.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_chat_enter_text = Utils.findRequiredViewAsType(source, R.id.et_chat_enter_text, "field 'et_chat_enter_text'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send_message, "method 'sendComment'");
    sendMessageView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap does not call sendComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  public void unbind() {
    final BoardTaskCommentsFragment target = this.target;
    // Clearing the target first makes a second unbind fail at once instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.et_chat_enter_text = null;

    // The listener is removed so the view no longer holds the fragment through the anonymous
    // class.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;

    super.unbind();
  }
}
