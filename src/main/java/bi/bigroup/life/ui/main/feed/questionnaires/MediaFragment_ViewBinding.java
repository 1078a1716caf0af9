/*
 * Binds MediaFragment's cover image view and sends debounced clicks on the img_multiple view to
 * onImageSelect. unbind undoes both before the base unbind runs.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MediaFragment target;

  private View viewImgMultiple;

  @UiThread
  public MediaFragment_ViewBinding(final MediaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.img_multiple, "method 'onImageSelect'");
    viewImgMultiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout for onImageSelect and throws if the
        // view is of another type, naming the method and parameter in the message.
        target.onImageSelect(Utils.castParam(p0, "doClick", 0, "onImageSelect", 0, LinearLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    // Calling unbind a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_cover = null;

    viewImgMultiple.setOnClickListener(null);
    viewImgMultiple = null;

    super.unbind();
  }
}
