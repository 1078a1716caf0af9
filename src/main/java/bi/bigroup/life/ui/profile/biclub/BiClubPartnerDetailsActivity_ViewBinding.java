/*
 * Binds the partner details activity's views by id, from the logo and text fields to the scroll
 * view and the map WebView. It also routes clicks on the close view to onCloseClick through a
 * debouncing listener. unbind clears those fields and the listener, and may run only once per
 * binding.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BiClubPartnerDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BiClubPartnerDetailsActivity target;

  private View imgCloseView;

  @UiThread
  public BiClubPartnerDetailsActivity_ViewBinding(BiClubPartnerDetailsActivity target) {
    // With only the activity given, lookups search its window's decor view and so the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiClubPartnerDetailsActivity_ViewBinding(final BiClubPartnerDetailsActivity target,
      View source) {
    // The superclass binding runs first, before this class's own fields are bound.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // hold every one of them.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextViewRobotoMedium.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextViewRobotoRegular.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextViewRobotoRegular.class);
    target.tv_subhead_top = Utils.findRequiredViewAsType(source, R.id.tv_subhead_top, "field 'tv_subhead_top'", TextViewRobotoMedium.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextViewRobotoMedium.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The map WebView lives under the id imageView5.
    target.webView = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'webView'", WebView.class);
    View view;
      view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    // Kept so that unbind can remove the listener.
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BiClubPartnerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;


    target.img_avatar = null;
    target.tv_username = null;
    target.tv_address = null;
    target.tv_service = null;
    target.tv_subhead_top = null;
    target.tv_name = null;
    target.scroll = null;
    target.webView = null;

    // Detaching the listener stops the view from calling into the cleared activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
