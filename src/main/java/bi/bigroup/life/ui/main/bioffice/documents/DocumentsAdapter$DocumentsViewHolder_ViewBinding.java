/*
 * Binds a DocumentsAdapter row holder to its views: three text views are found by id and stored in
 * the holder's fields, and the ll_content view gets a debounced listener that forwards taps to
 * onRowClick. unbind reverses this, nulling the fields and removing the listener; unlike the
 * activity binding it has no base binding to delegate to.
 */
package bi.bigroup.life.ui.main.bioffice.documents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentsAdapter$DocumentsViewHolder_ViewBinding implements Unbinder {
  private DocumentsAdapter.DocumentsViewHolder target;

  private View view2131296715;

  @UiThread
  public DocumentsAdapter$DocumentsViewHolder_ViewBinding(final DocumentsAdapter.DocumentsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the row layout or the view is of
    // another type, so the layout and the field types must stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextViewRobotoRegular.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onRowClick'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsAdapter.DocumentsViewHolder target = this.target;
    // A second unbind call throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
    target.tv_status = null;

    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
