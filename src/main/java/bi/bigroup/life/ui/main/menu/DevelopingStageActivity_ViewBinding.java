/*
 * A Butter Knife binding that links the activity's img_close view to onCloseClick and takes that
 * link away again in unbind. It keeps the target and the clicked view so unbind can undo exactly
 * what the constructor set before it hands over to the base binding.
 */
package bi.bigroup.life.ui.main.menu;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;

import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevelopingStageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DevelopingStageActivity target;

  private View imgCloseView;

  @UiThread
  public DevelopingStageActivity_ViewBinding(final DevelopingStageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no img_close; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so
    // finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    DevelopingStageActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
