/*
 * Binds the views of a new-suggestion layout into a NewSuggestionActivity's fields and sends
 * clicks on five views to its handler methods. The constructor finds each view by resource id
 * under one root and keeps the clickable views so unbind can detach their listeners. Unbind may
 * run only once; it clears the fields and listeners, then lets the base binding release its own
 * views.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewSuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private NewSuggestionActivity target;

  /**
   * The view fields are kept only so unbind can remove their click listeners; each is set once in
   * the constructor.
   */
  private View view1657;

  private View view1655;

  private View view1660;

  private View view1654;

  private View view1652;

  @UiThread
  public NewSuggestionActivity_ViewBinding(NewSuggestionActivity target) {
    // The window's decor view as root means lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSuggestionActivity_ViewBinding(final NewSuggestionActivity target, View source) {
    // The base class binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the member in that error.
    target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", MaterialEditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    target.et_tags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'et_tags'", AutoCompleteTextView.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", RoundedImageView.class);
    target.tags_layout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tags_layout'", TagFlowLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view1657 = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    // The debounced listener drops repeat taps that arrive before the first is handled, so a
    // double tap calls the handler once.
    view1657.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view1655 = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClick'");
    view1655.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view1660 = Utils.findRequiredView(source, R.id.btn_add_new_tag, "method 'onAddNewTag'");
    view1660.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewTag();
      }
    });
    view1654 = Utils.findRequiredView(source, R.id.img_single, "method 'onImageSelect'");
    view1654.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to LinearLayout, so the click throws if img_single is any other
        // type.
        target.onImageSelect(Utils.castParam(p0, "doClick", 0, "onImageSelect", 0, LinearLayout.class));
      }
    });
    view1652 = Utils.findRequiredView(source, R.id.img_multiple, "method 'onImageSelect'");
    view1652.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares the img_single handler; the activity tells the two apart by the view it receives.
        target.onImageSelect(Utils.castParam(p0, "doClick", 0, "onImageSelect", 0, LinearLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    NewSuggestionActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_indicator_transparent = null;
    target.et_title = null;
    target.et_content = null;
    target.et_tags = null;
    target.img_cover = null;
    target.tags_layout = null;
    target.recycler_view = null;

    // Removing listeners drops the anonymous classes' references to the activity.
    view1657.setOnClickListener(null);
    view1657 = null;
    view1655.setOnClickListener(null);
    view1655 = null;
    view1660.setOnClickListener(null);
    view1660 = null;
    view1654.setOnClickListener(null);
    view1654 = null;
    view1652.setOnClickListener(null);
    view1652 = null;

    // Base unbind runs last, after this class's own references are released.
    super.unbind();
  }
}
