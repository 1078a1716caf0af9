/*
 * Binds the title text and back arrow of a GalleryReviewActivity by id and clears both on unbind.
 * This binding sets no listeners; the back click is wired in the activity's onCreate.
 */
package bi.bigroup.life.ui.main.chat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class GalleryReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GalleryReviewActivity target;

  @UiThread
  public GalleryReviewActivity_ViewBinding(GalleryReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryReviewActivity_ViewBinding(GalleryReviewActivity target, View source) {
    // The superclass binds its part first.
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_chat_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryReviewActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;

    super.unbind();
  }
}
