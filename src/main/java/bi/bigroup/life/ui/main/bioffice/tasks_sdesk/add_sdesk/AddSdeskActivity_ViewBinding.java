/*
 * Binds the add-request screen's views and click handlers onto AddSdeskActivity, then undoes that
 * binding. The constructor assigns the edit texts and recycler view straight into the activity's
 * fields and wires three clickable views to its onCloseClick, onAddRequestClick and
 * onAttachFileClick methods. unbind clears those fields and listeners, and may run only once per
 * binding.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_sdesk;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.edittext.SettingsEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class AddSdeskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses null here to detect a repeated call.
   */
  private AddSdeskActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View imgCloseView;

  private View btnAddView;

  private View llAttachFileView;

  @UiThread
  public AddSdeskActivity_ViewBinding(AddSdeskActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSdeskActivity_ViewBinding(final AddSdeskActivity target, View source) {
    // The base binding runs first, so its fields are bound before this screen's.
    super(target, source);

    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", MaterialEditText.class);
    target.et_category = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'et_category'", MaterialEditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", SettingsEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", SettingsEditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    imgCloseView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddRequestClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attach_file, "method 'onAttachFileClick'");
    llAttachFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachFileClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddSdeskActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.et_title = null;
    target.et_category = null;
    target.et_address = null;
    target.et_phone = null;
    target.recycler_view = null;

    // Listeners capture target, so removing them keeps the views from holding the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    llAttachFileView.setOnClickListener(null);
    llAttachFileView = null;

    super.unbind();
  }
}
