/*
 * Binds a suggestion-detail layout's list, progress view and comment field into a
 * SuggestionDetailActivity and sends clicks on the send icon to onSendComment. Views are looked up
 * once in the constructor; unbind clears them and the listener and may be called only once.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class SuggestionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggestionDetailActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View view1663;

  @UiThread
  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionDetailActivity_ViewBinding(final SuggestionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if lv_detail is missing or not a ListView.
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    view1663 = Utils.findRequiredView(source, R.id.img_send_comment, "method 'onSendComment'");
    // Debounced, so a quick double tap sends the comment once.
    view1663.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendComment();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_detail = null;
    target.pb_indicator_transparent = null;
    target.et_content = null;

    view1663.setOnClickListener(null);
    view1663 = null;

    // The base release comes after this class's fields are cleared.
    super.unbind();
  }
}
