/*
 * Connects BIClubDetailsActivity's view fields to views in its layout and routes taps on the close
 * button to onCloseClick. unbind undoes all of it. The base binding handles the fields of the
 * parent activity class, both when binding and when unbinding.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BIClubDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BIClubDetailsActivity target;

    private View closeView;

    @UiThread
    public BIClubDetailsActivity_ViewBinding(BIClubDetailsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BIClubDetailsActivity_ViewBinding(BIClubDetailsActivity target, View view) {
        // The base binding fills the parent class's fields before this class's own fields.
        super(target, view);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout and the field types must match.
        target.img_avatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tv_username'", TextViewRobotoMedium.class);
        target.bi_description = Utils.findRequiredViewAsType(view, R.id.bi_description, "field 'bi_description'", TextViewRobotoRegular.class);
        target.bi_discount = Utils.findRequiredViewAsType(view, R.id.bi_discount, "field 'bi_discount'", TextViewRobotoRegular.class);
        target.tv_start = Utils.findRequiredViewAsType(view, R.id.tv_start, "field 'tv_start'", TextViewRobotoRegular.class);
        target.tv_end = Utils.findRequiredViewAsType(view, R.id.tv_end, "field 'tv_end'", TextViewRobotoRegular.class);
        target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextViewRobotoRegular.class);
        target.tv_service = Utils.findRequiredViewAsType(view, R.id.tv_service, "field 'tv_service'", TextViewRobotoRegular.class);
        target.tv_city = Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'tv_city'", TextViewRobotoRegular.class);
        target.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextViewRobotoRegular.class);
        target.tv_web_site = Utils.findRequiredViewAsType(view, R.id.tv_web_site, "field 'tv_web_site'", TextViewRobotoRegular.class);

        // The close view is kept in closeView so that unbind can detach its listener later.
        view = Utils.findRequiredView(view, R.id.img_close, "method 'onCloseClick'");
        closeView = view;
        // The debouncing listener drops a rapid repeat tap, so onCloseClick is not run twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        BIClubDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeat call be detected.
        this.target = null;

        target.img_avatar = null;
        target.tv_username = null;

        target.bi_description = null;
        target.bi_discount = null;

        target.tv_start = null;
        target.tv_end = null;
        target.tv_type = null;
        target.tv_service = null;

        target.tv_city = null;
        target.tv_address = null;
        target.tv_web_site = null;

        // Removing the listener drops its reference to the activity, so the view no longer keeps
        // it alive.
        closeView.setOnClickListener(null);
        closeView = null;

        // The base class's fields are cleared last, after this class's own.
        super.unbind();
    }
}
