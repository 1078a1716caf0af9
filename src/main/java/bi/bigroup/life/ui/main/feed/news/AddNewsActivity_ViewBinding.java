/*
 * Connects AddNewsActivity's view fields and click handlers to the views of its layout, and
 * disconnects them on unbind. The constructor looks up each required view, fails if one is missing
 * or of the wrong type, and sets debounced listeners that call the activity's methods. The views
 * with listeners are kept in fields so unbind can remove them. Unbind works once: it clears the
 * fields, removes the listeners and then lets the base class clear its own.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the @BindView fields and @OnClick handlers of AddNewsActivity, as ButterKnife's processor
 * would.
 */
public class AddNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddNewsActivity target;

  /**
   * Views with click listeners are held so unbind can remove the listeners.
   */
  private View view_iv_close;

  private View view_iv_add;

  private View view_iv_add_tag;

  private View view_img_multiple;

  private View view_img_single;

  @UiThread
  public AddNewsActivity_ViewBinding(AddNewsActivity target) {
    // The decor view is the root, so every lookup below searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewsActivity_ViewBinding(final AddNewsActivity target, View source) {
    // The base binding runs first and binds the fields it owns.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another type; the message names the field.
    target.rl_secondary_images = Utils.findRequiredViewAsType(source, R.id.rl_secondary_images, "field 'rl_secondary_images'", RelativeLayout.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", RoundedImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_tags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'et_tags'", AutoCompleteTextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", MaterialEditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    target.tags_layout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tags_layout'", TagFlowLayout.class);
    target.publish_as_group = Utils.findRequiredViewAsType(source, R.id.publish_as_group, "field 'publish_as_group'", Spinner.class);
    target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
    // findRequiredView throws when the id is missing; the message names the method it was for.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view_iv_close = view;
    // The debouncing listener ignores clicks until the main thread posts its reset, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
    view_iv_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "method 'onAddNewTag'");
    view_iv_add_tag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewTag();
      }
    });
    // Both image pickers route to onImageSelect, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_multiple, "method 'onImageSelect'");
    view_img_multiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout and throws if it is some other type.
        target.onImageSelect(Utils.castParam(p0, "doClick", 0, "onImageSelect", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_single, "method 'onImageSelect'");
    view_img_single = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSelect(Utils.castParam(p0, "doClick", 0, "onImageSelect", 0, LinearLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    AddNewsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views after unbind.
    target.rl_secondary_images = null;
    target.img_cover = null;
    target.recycler_view = null;
    target.et_tags = null;
    target.et_title = null;
    target.et_content = null;
    target.tags_layout = null;
    target.publish_as_group = null;
    target.pb_indicator_transparent = null;

    // Each listener is removed before its reference is dropped, so the views stop calling the
    // activity.
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_iv_add.setOnClickListener(null);
    view_iv_add = null;
    view_iv_add_tag.setOnClickListener(null);
    view_iv_add_tag = null;
    view_img_multiple.setOnClickListener(null);
    view_img_multiple = null;
    view_img_single.setOnClickListener(null);
    view_img_single = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
