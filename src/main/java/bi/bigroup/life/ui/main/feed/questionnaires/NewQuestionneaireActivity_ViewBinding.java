/*
 * Connects NewQuestionneaireActivity to its tab strip, view pager and progress container, and
 * routes taps on the close icon to onCloseClick. The one-argument constructor binds against the
 * window's decor view, so it needs the content view to be set already. The superclass binding is
 * built first and released last. The close view is kept so unbind can detach its listener.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewQuestionneaireActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewQuestionneaireActivity target;

  private View imgCloseView;

  @UiThread
  public NewQuestionneaireActivity_ViewBinding(NewQuestionneaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewQuestionneaireActivity_ViewBinding(final NewQuestionneaireActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    // The pb_indicator view is stored as a plain ViewGroup, so the layout may use any container
    // type there.
    target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator, "field 'pb_indicator_transparent'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewQuestionneaireActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.pb_indicator_transparent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
