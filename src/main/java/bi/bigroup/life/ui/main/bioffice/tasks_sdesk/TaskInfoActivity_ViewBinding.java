/*
 * Fills TaskInfoActivity's nine view fields from its layout and routes taps on img_close to
 * onCloseClick; unbind clears them again. The constructor runs the base binding first, then the
 * lookups, then the listener. unbind clears its own fields and the listener before handing over to
 * the base unbind.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class TaskInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskInfoActivity target;

  private View imgCloseView;

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    // The activity's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoActivity_ViewBinding(final TaskInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view's class
    // does not match.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", TextViewRobotoMedium.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextViewRobotoMedium.class);
    target.et_end_date = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'et_end_date'", TextViewRobotoMedium.class);
    target.et_performer = Utils.findRequiredViewAsType(source, R.id.et_performer, "field 'et_performer'", TextViewRobotoMedium.class);
    target.et_task_type = Utils.findRequiredViewAsType(source, R.id.et_task_type, "field 'et_task_type'", TextViewRobotoMedium.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextViewRobotoMedium.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextViewRobotoMedium.class);
    // Typed lookups also check the two non-text views, the TagFlowLayout and the RecyclerView.
    target.participants_layout = Utils.findRequiredViewAsType(source, R.id.participants_layout, "field 'participants_layout'", TagFlowLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // Rapid repeated taps are collapsed, so onCloseClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskInfoActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, leaving no view references on the activity.
    target.et_title = null;
    target.status = null;
    target.et_end_date = null;
    target.et_performer = null;
    target.et_task_type = null;
    target.et_content = null;
    target.tv_number = null;
    target.participants_layout = null;
    target.recycler_view = null;

    // The listener is detached, since it holds the activity through target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
