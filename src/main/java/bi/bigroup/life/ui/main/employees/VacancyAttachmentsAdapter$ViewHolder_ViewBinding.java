/*
 * Binds the views of one VacancyAttachmentsAdapter row. The constructor finds the file-name
 * TextView and attaches a click listener to the delete button that calls the holder's
 * onClickDelete. unbind reverses this, and calling it a second time is an error.
 */
package bi.bigroup.life.ui.main.employees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VacancyAttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VacancyAttachmentsAdapter.ViewHolder target;

  private View btnDeleteFileView;

  @UiThread
  public VacancyAttachmentsAdapter$ViewHolder_ViewBinding(final VacancyAttachmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming tv_attached if the layout has no info_text view.
    target.tv_attached = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'tv_attached'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_file, "method 'onClickDelete'");
    btnDeleteFileView = view;
    // The debouncing listener drops taps that come too close together, so a fast double tap makes
    // only one onClickDelete call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VacancyAttachmentsAdapter.ViewHolder target = this.target;
    // The target is cleared the first time, so any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_attached = null;

    // Removing the listener keeps the button from holding on to the holder after unbinding.
    btnDeleteFileView.setOnClickListener(null);
    btnDeleteFileView = null;
  }
}
