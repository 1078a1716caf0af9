/*
 * Connects an AttachedFilesAdapter row holder to its row layout. The constructor looks up the
 * file-name text view and attaches a debounced click listener to the delete button that calls the
 * holder's onClickDelete. unbind reverses both steps, so the holder and the button no longer
 * reference each other.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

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

  private View viewIbDeleteFile;

  @UiThread
  public AttachedFilesAdapter$ViewHolder_ViewBinding(final AttachedFilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_attached = Utils.findRequiredViewAsType(source, R.id.tv_attached, "field 'tv_attached'", TextViewRobotoRegular.class);
    view = Utils.findRequiredView(source, R.id.ib_delete_file, "method 'onClickDelete'");
    viewIbDeleteFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachedFilesAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any later call throws; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_attached = null;

    viewIbDeleteFile.setOnClickListener(null);
    viewIbDeleteFile = null;
  }
}
