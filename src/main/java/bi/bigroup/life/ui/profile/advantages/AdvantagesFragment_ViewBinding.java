/*
 * Binds the recycler_view field of an AdvantagesFragment from the given source view, after the
 * base fragment binding has run. On unbind it clears the field again.
 */
package bi.bigroup.life.ui.profile.advantages;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class AdvantagesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AdvantagesFragment target;

    @UiThread
    public AdvantagesFragment_ViewBinding(AdvantagesFragment target, View source) {
        super(target, source);
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdvantagesFragment target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;

        // The base class unbinds only after this class has cleared its own field.
        super.unbind();
    }
}
