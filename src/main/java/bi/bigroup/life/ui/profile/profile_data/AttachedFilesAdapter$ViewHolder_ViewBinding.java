/*
 * Binds an attached-file row: finds the name text view and hooks the delete button to
 * onClickDelete through a debouncing listener. unbind clears the field and the listener and throws
 * if called a second time.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachedFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachedFilesAdapter.ViewHolder target;

  private View deleteFileView;

  @UiThread
  public AttachedFilesAdapter$ViewHolder_ViewBinding(final AttachedFilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_attached = Utils.findRequiredViewAsType(source, R.id.tv_attached, "field 'tv_attached'", TextViewRobotoRegular.class);
    // The delete button has no field in the holder; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ib_delete_file, "method 'onClickDelete'");
    deleteFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachedFilesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_attached = null;

    deleteFileView.setOnClickListener(null);
    deleteFileView = null;
  }
}
