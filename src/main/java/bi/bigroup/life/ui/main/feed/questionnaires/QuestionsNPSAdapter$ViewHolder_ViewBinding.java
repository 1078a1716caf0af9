/*
 * Binds the six views and one string that QuestionsNPSAdapter.ViewHolder needs from its row. Each
 * view is found by id in the row's root and stored in the holder, and the comment label is read
 * from resources. unbind() sets the six view fields back to null and works only once.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class QuestionsNPSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionsNPSAdapter.ViewHolder target;

  @UiThread
  public QuestionsNPSAdapter$ViewHolder_ViewBinding(QuestionsNPSAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the NPS row layout must
    // define all six ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_variant_title = Utils.findRequiredViewAsType(source, R.id.tv_variant_title, "field 'tv_variant_title'", TextView.class);
    target.ll_variants = Utils.findRequiredViewAsType(source, R.id.ll_variants, "field 'll_variants'", LinearLayout.class);
    target.ll_comment_input = Utils.findRequiredViewAsType(source, R.id.ll_comment_input, "field 'll_comment_input'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The label is a plain string and stays set after unbind.
    target.labelAnotherComment = res.getString(R.string.add_another_in_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsNPSAdapter.ViewHolder target = this.target;
    // Clearing the stored target first makes any later call fail here rather than touch the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_count = null;
    target.tv_variant_title = null;
    target.ll_variants = null;
    target.ll_comment_input = null;
    target.et_content = null;
  }
}
