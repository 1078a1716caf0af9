/*
 * A Butter Knife binding for the menu fragment. The constructor looks up four required views and
 * assigns them directly to the fragment's package-visible fields. It also sets a click listener on
 * ll_user that calls onUserClick. unbind undoes this by nulling those fields, removing the
 * listener and then calling the base binding's unbind.
 */
package bi.bigroup.life.ui.main.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;

import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MenuFragment target;

  private View llUserView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different class, so a layout mismatch shows up at bind time instead of later as a null or a
    // cast error.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onUserClick'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets a fragment that outlives its view, for example on the back
    // stack, drop the destroyed view tree.
    target.img_avatar = null;
    target.tv_username = null;
    target.tv_position = null;
    target.recycler_view = null;

    // The listener captures the fragment, so it is removed before the reference to ll_user is
    // dropped.
    llUserView.setOnClickListener(null);
    llUserView = null;

    super.unbind();
  }
}
