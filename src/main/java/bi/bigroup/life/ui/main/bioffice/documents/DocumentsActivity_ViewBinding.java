/*
 * Wires DocumentsActivity's views with ButterKnife: the constructor looks up the required
 * recycler_view and the img_close view, keeping the latter so unbind can detach its debounced
 * click listener, which calls onCloseClick. unbind clears both references and then lets the base
 * binding release its own.
 */
package bi.bigroup.life.ui.main.bioffice.documents;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DocumentsActivity target;

  private View view2131296611;

  @UiThread
  public DocumentsActivity_ViewBinding(DocumentsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentsActivity_ViewBinding(final DocumentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentsActivity target = this.target;
    // Binding is single use: the first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;

    super.unbind();
  }
}
