/*
 * Butter Knife binding for WikiActivity. After the base binding has run, it finds the toolbar and
 * the rv_protocols list inside the given root, the window's decor view by default, and writes them
 * into the activity's fields. unbind sets both fields to null and then lets the base clear its own
 * bindings.
 */
package bi.bigroup.life.ui.main.menu.biwiki;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class WikiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WikiActivity target;

    @UiThread
    public WikiActivity_ViewBinding(WikiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WikiActivity_ViewBinding(WikiActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so activity_wiki must contain both views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_protocols = Utils.findRequiredViewAsType(source, R.id.rv_protocols, "field 'rv_protocols'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WikiActivity target = this.target;
        // Setting target to null before clearing the fields makes a repeated unbind throw instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv_protocols = null;

        super.unbind();
    }
}
