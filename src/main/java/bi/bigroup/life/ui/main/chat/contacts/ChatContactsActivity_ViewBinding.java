/*
 * Finds the activity's own views by id after the base class has bound its views, and stores them
 * in the activity's fields. It wires the back icon to onBackPressed and the confirm button to
 * setFab_confirm. unbind undoes this in reverse: it clears its own fields and listeners first,
 * then calls the base class.
 */
package bi.bigroup.life.ui.main.chat.contacts;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseSwipeRefreshActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;

public class ChatContactsActivity_ViewBinding extends BaseSwipeRefreshActivity_ViewBinding {
  private ChatContactsActivity target;

  private View view2131296651;

  private View view2131296505;

  @UiThread
  public ChatContactsActivity_ViewBinding(ChatContactsActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatContactsActivity_ViewBinding(final ChatContactsActivity target, View source) {
    // The base binding runs first, so the base activity's views are in place before this class
    // looks up its own.
    super(target, source);

    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // The description string appears in the exception if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_chat_back, "field 'iv_back' and method 'onBackPressed'");
    target.iv_back = Utils.castView(view, R.id.iv_chat_back, "field 'iv_back'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view2131296651 = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so rapid taps do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.recycler_members = Utils.findRequiredViewAsType(source, R.id.recycler_view_members, "field 'recycler_members'", RecyclerView.class);
    target.ll_not_found = Utils.findRequiredViewAsType(source, R.id.ll_not_found, "field 'll_not_found'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_confirm, "field 'fab_apply' and method 'setFab_confirm'");
    target.fab_apply = Utils.castView(view, R.id.fab_confirm, "field 'fab_apply'", FloatingActionButton.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFab_confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ChatContactsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.iv_back = null;
    target.recycler_members = null;
    target.ll_not_found = null;
    target.fab_apply = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;

    // The parent's bindings are cleared last, after this class's listeners are gone.
    super.unbind();
  }
}
