/*
 * Connects one partner row's fields in BiClubAdapter.NewsViewHolder to the views in the row and
 * sends taps on the row's content area to onItemClick. unbind clears the fields and the listener.
 * A binding can be unbound only once.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.views.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BiClubAdapter$NewsViewHolder_ViewBinding implements Unbinder {
    private BiClubAdapter.NewsViewHolder target;

    private View contentView;

    @UiThread
    public BiClubAdapter$NewsViewHolder_ViewBinding(final BiClubAdapter.NewsViewHolder target, View source) {
        this.target = target;

        target.tv_partners_name = Utils.findRequiredViewAsType(source, R.id.tv_partners_name, "field 'tv_partners_name'", TextView.class);
        target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tv_specialty'", TextView.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundedImageView.class);
        View view;
        // rl_content is both a field and a click target, so it is looked up once, cast for the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content' and method 'onItemClick'");
        target.rl_content = Utils.castView(view, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        contentView = view;
        // Repeated fast taps are filtered, so one tap gives one onItemClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BiClubAdapter.NewsViewHolder target = this.target;
        // target is nulled below, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_partners_name = null;
        target.tv_specialty = null;
        target.tv_discount = null;
        target.img_avatar = null;
        target.rl_content = null;

        // Removing the listener drops its reference to the holder.
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
