/*
 * Binds the fragment's RecyclerView on top of the bindings the base fragment class sets up, and
 * undoes them in reverse: unbind clears the recycler view first, then releases the base bindings
 * through super.unbind().
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class QuestionsFragmnet_ViewBinding extends BaseFragment_ViewBinding {
  private QuestionsFragmnet target;

  @UiThread
  public QuestionsFragmnet_ViewBinding(QuestionsFragmnet target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionsFragmnet target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
