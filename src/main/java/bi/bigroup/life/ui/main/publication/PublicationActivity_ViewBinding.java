/*
 * Butter Knife binding for PublicationActivity that binds no fields, only a click handler. After
 * the base binding has run, it finds img_close inside the root, the decor view by default, and
 * sends its clicks to target.onCloseClick. The view is kept in imgCloseView so that unbind can
 * remove the listener before the base clears its own bindings.
 */
package bi.bigroup.life.ui.main.publication;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublicationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublicationActivity target;

  private View imgCloseView;

  @UiThread
  public PublicationActivity_ViewBinding(PublicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationActivity_ViewBinding(final PublicationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no img_close view.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next loop pass, so
    // a fast double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the activity. Setting
    // imgCloseView to null then releases the view itself.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
