/*
 * Binds a QuestionAdapter row: its title text and its edit button, whose debounced clicks call the
 * holder's onItemClick. unbind may run only once. It clears the title, detaches the button's
 * listener and drops the button reference.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnEditView;

  @UiThread
  public QuestionAdapter$ViewHolder_ViewBinding(final QuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onItemClick'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Removing the listener lets the button stop referencing the holder.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
