/*
 * Connects the activity's layout views to its fields and click handlers, and undoes that on
 * unbind. The constructor looks up each required view by id, failing if it is missing or of the
 * wrong type, stores it in the activity and wraps each click handler in a debouncing listener. The
 * four clickable views are kept in fields so unbind can detach their listeners; unbind works only
 * once.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddProfileErrorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddProfileErrorActivity target;

  private View performerView;

  private View closeView;

  private View attachFileView;

  private View sendView;

  @UiThread
  public AddProfileErrorActivity_ViewBinding(AddProfileErrorActivity target) {
    // With only the activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProfileErrorActivity_ViewBinding(final AddProfileErrorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    // et_performer is both a field and a click target, so it is found once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.et_performer, "field 'et_performer' and method 'onSelectPerformerClick'");
    target.et_performer = Utils.castView(view, R.id.et_performer, "field 'et_performer'", MaterialEditText.class);
    performerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPerformerClick();
      }
    });
    target.participants_layout = Utils.findRequiredViewAsType(source, R.id.participants_layout, "field 'participants_layout'", TagFlowLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // img_close, ll_attach_file and btn_send have no field in the activity; they are looked up
    // only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attach_file, "method 'onAttachFileClick'");
    attachFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachFileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddProfileErrorActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity, so
    // a destroyed screen is not held through them.
    target.et_content = null;
    target.et_performer = null;
    target.participants_layout = null;
    target.recycler_view = null;

    performerView.setOnClickListener(null);
    performerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    attachFileView.setOnClickListener(null);
    attachFileView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
