/*
 * Binds MainActivity's layout views into the activity's fields and routes clicks on seven buttons
 * to its handler methods, all through Butter Knife. The two-argument constructor does the lookups
 * and attaches the listeners. It keeps each clicked view in a private field so that unbind can
 * detach the listeners later. unbind clears the activity fields, then the listeners, then the
 * base-class bindings. It may run only once per binding.
 */
package bi.bigroup.life.ui.main;

import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import eightbitlab.com.blurview.BlurView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View fbnAddNewsView;

  private View fbnSuggestionView;

  private View fbnNewSdeskView;

  private View fbnNewTaskView;

  private View fbnAddChatView;

  private View fbnAddGroupChatView;

  private View ivUpdateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every lookup scans the whole activity
    // hierarchy; the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base binding runs first and fills the fields inherited from the base activity before
    // this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.v_bottom_navigation = Utils.findRequiredViewAsType(source, R.id.v_bottom_navigation, "field 'v_bottom_navigation'", BottomNavigationView.class);
    target.cv_toolbar_container = Utils.findRequiredViewAsType(source, R.id.cv_toolbar_container, "field 'cv_toolbar_container'", CardView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
    target.fam_feed = Utils.findRequiredViewAsType(source, R.id.fam_feed, "field 'fam_feed'", FloatingActionsMenu.class);
    target.fam_bi_office = Utils.findRequiredViewAsType(source, R.id.fam_bi_office, "field 'fam_bi_office'", FloatingActionsMenu.class);
    target.fam_chat = Utils.findRequiredViewAsType(source, R.id.fam_chat, "field 'fam_chat'", FloatingActionsMenu.class);
    // fbn_add_news is both a field and a click target, so the view is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fbn_add_news, "field 'fbn_add_news' and method 'onAddNewsClick'");
    target.fbn_add_news = Utils.castView(view, R.id.fbn_add_news, "field 'fbn_add_news'", FloatingActionButton.class);
    // The reference is kept only so unbind can remove the listener from this same view.
    fbnAddNewsView = view;
    // A debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewsClick();
      }
    });
    target.ll_page_container = Utils.findRequiredViewAsType(source, R.id.ll_page_container, "field 'll_page_container'", LinearLayout.class);
    target.update_app = Utils.findRequiredViewAsType(source, R.id.update_app, "field 'update_app'", RelativeLayout.class);
    // This button is only a click target with no field, so it is looked up without a cast; the
    // same pattern repeats for the remaining buttons.
    view = Utils.findRequiredView(source, R.id.fbn_suggestion, "method 'onAddSuggestionClick'");
    fbnSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSuggestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbn_new_sdesk, "method 'onNewSdeskClick'");
    fbnNewSdeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewSdeskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbn_new_task, "method 'onNewTaskClick'");
    fbnNewTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbn_add_chat, "method 'onNewChat'");
    fbnAddChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbn_add_group_chat, "method 'onNewGroupChat'");
    fbnAddGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGroupChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update, "method 'onCLickUpdate'");
    ivUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are
    // nulled.
    MainActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after it is done with them.
    target.v_bottom_navigation = null;
    target.cv_toolbar_container = null;
    target.blurView = null;
    target.fam_feed = null;
    target.fam_bi_office = null;
    target.fam_chat = null;
    target.fbn_add_news = null;
    target.ll_page_container = null;
    target.update_app = null;

    // Each listener's anonymous class holds the activity, so removing it breaks the link from the
    // view back to the activity.
    fbnAddNewsView.setOnClickListener(null);
    fbnAddNewsView = null;
    fbnSuggestionView.setOnClickListener(null);
    fbnSuggestionView = null;
    fbnNewSdeskView.setOnClickListener(null);
    fbnNewSdeskView = null;
    fbnNewTaskView.setOnClickListener(null);
    fbnNewTaskView = null;
    fbnAddChatView.setOnClickListener(null);
    fbnAddChatView = null;
    fbnAddGroupChatView.setOnClickListener(null);
    fbnAddGroupChatView = null;
    ivUpdateView.setOnClickListener(null);
    ivUpdateView = null;

    // The base binding is cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
