/*
 * Binds the eight views of a MyAnswersAdapter questionnaire row to the fields of its view holder,
 * and later releases them. The constructor looks up each view by resource id inside the given
 * source view and casts it to the field's type. If a view is absent or has another type,
 * ButterKnife throws an exception that names the field. unbind may run only once after
 * construction, and it nulls every field so the holder stops referencing the row's views.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAnswersAdapter$QuestionnaireViewHolder_ViewBinding implements Unbinder {
  private MyAnswersAdapter.QuestionnaireViewHolder target;

  @UiThread
  public MyAnswersAdapter$QuestionnaireViewHolder_ViewBinding(MyAnswersAdapter.QuestionnaireViewHolder target,
      View source) {
    this.target = target;

    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_like_quantity = Utils.findRequiredViewAsType(source, R.id.tv_like_quantity, "field 'tv_like_quantity'", TextView.class);
    target.tv_comment_quantity = Utils.findRequiredViewAsType(source, R.id.tv_comment_quantity, "field 'tv_comment_quantity'", TextView.class);
    target.tv_poll_quantity = Utils.findRequiredViewAsType(source, R.id.tv_poll_quantity, "field 'tv_poll_quantity'", TextView.class);
    target.img_slider = Utils.findRequiredViewAsType(source, R.id.img_slider, "field 'img_slider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswersAdapter.QuestionnaireViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding drops its own reference to
    // the holder even though the local copy is still used below.
    this.target = null;

    target.img_avatar = null;
    target.tv_username = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_like_quantity = null;
    target.tv_comment_quantity = null;
    target.tv_poll_quantity = null;
    target.img_slider = null;
  }
}
