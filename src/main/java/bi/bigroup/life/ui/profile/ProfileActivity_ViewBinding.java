/*
 * Binds the profile screen's views into fields of a ProfileActivity, wires two click handlers, and
 * undoes all of it on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor runs the base binding first, then finds each required view by
 * id and casts it to its field's type. Views that carry listeners are kept in fields here so that
 * unbind can detach those listeners. Unbind clears the activity's fields and listeners, then hands
 * off to the base class.
 */
package bi.bigroup.life.ui.profile;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null afterwards marks this binding as cleared.
     */
    private ProfileActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View toolbarBackView;
    private View closeImageView;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(final ProfileActivity target, View view) {
        super(target, view);
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.img_expanded = Utils.findRequiredViewAsType(view, R.id.img_expanded, "field 'img_expanded'", ImageView.class);
        // The view is looked up once and then cast, so the same instance serves both as the field
        // and as the listener's owner.
        View toolbarBack = Utils.findRequiredView(view, R.id.iv_toolbar_back, "field 'iv_toolbar_back' and method 'onBackPressed'");
        target.iv_toolbar_back = Utils.castView(toolbarBack, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        toolbarBackView = toolbarBack;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap leads to a
        // single onBackPressed call.
        toolbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressed();
            }
        });

        // This must stay before the next lookup, because that lookup overwrites the view parameter
        // with the close button; any lookup after it would search under that button instead of the
        // root.
        target.user_photo_container = Utils.findRequiredViewAsType(view, R.id.user_photo_container, "field 'user_photo_container'", RelativeLayout.class);

        view = Utils.findRequiredView(view, R.id.img_full_close, "method 'onCloseImage'");
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseImage();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // Unbinding is allowed only once; a second call finds target null and throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewPager = null;
        target.img_expanded = null;
        target.iv_toolbar_back = null;
        target.user_photo_container = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        closeImageView.setOnClickListener(null);
        closeImageView = null;

        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
