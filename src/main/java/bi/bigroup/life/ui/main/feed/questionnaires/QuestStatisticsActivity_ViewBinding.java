/*
 * Binds QuestStatisticsActivity's title text and close icon, on top of the swipe-refresh base
 * binding that is set up first. Taps on the close icon pass through a debouncing listener to
 * onCloseClick. unbind may run only once. It clears the title field, detaches the listener, then
 * releases the base bindings.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestStatisticsActivity_ViewBinding extends BaseSwipeRefreshActivity_ViewBinding {
  private QuestStatisticsActivity target;

  private View imgCloseView;

  @UiThread
  public QuestStatisticsActivity_ViewBinding(QuestStatisticsActivity target) {
    // Looks up views in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestStatisticsActivity_ViewBinding(final QuestStatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tv_title = null;

    // Detaching the listener releases its hold on the activity before the base bindings go.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
