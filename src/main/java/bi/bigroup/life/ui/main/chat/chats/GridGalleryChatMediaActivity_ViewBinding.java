/*
 * Binds the media screen's toolbar and grid RecyclerView into GridGalleryChatMediaActivity, on top
 * of the base activity binding. unbind clears them before the base unbind runs, and a second
 * unbind throws.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class GridGalleryChatMediaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GridGalleryChatMediaActivity target;

  @UiThread
  public GridGalleryChatMediaActivity_ViewBinding(GridGalleryChatMediaActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GridGalleryChatMediaActivity_ViewBinding(GridGalleryChatMediaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridGalleryChatMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
