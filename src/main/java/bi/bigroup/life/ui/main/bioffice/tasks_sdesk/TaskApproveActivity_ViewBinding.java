/*
 * Looks up each view the activity declares with @BindView and stores it in the matching field. It
 * also wires the close and extra-info areas to onCloseClick and onExtraInfoEduClick. unbind
 * reverses both steps, so the activity no longer holds views or listeners.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TaskApproveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared to null by unbind, which is how a second unbind is detected.
     */
    private TaskApproveActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296611;
    private View view2131296722;

    @UiThread
    public TaskApproveActivity_ViewBinding(TaskApproveActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskApproveActivity_ViewBinding(final TaskApproveActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class. The string names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextViewRobotoMedium.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextViewRobotoMedium.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextViewRobotoMedium.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.recycler_view_protocol = Utils.findRequiredViewAsType(source, R.id.recycler_view_protocol, "field 'recycler_view_protocol'", RecyclerView.class);
        target.recycler_view_answer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recycler_view_answer'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
        target.move_up = Utils.findRequiredViewAsType(source, R.id.move_up, "field 'move_up'", ImageView.class);
        target.move_down = Utils.findRequiredViewAsType(source, R.id.move_down, "field 'move_down'", ImageView.class);
        target.exp_layout = Utils.findRequiredViewAsType(source, R.id.exp_layout, "field 'exp_layout'", ExpandableLayout.class);

        view2131296611 = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        // DebouncingOnClickListener ignores a second click that comes in right after the first, so
        // a quick double tap does not call the handler twice.
        view2131296611.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });

        // A tap here toggles the protocol section through onExtraInfoEduClick.
        view2131296722 = Utils.findRequiredView(source, R.id.ll_extra, "method 'onExtraInfoEduClick'");
        view2131296722.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtraInfoEduClick();
            }
        });
    }

    @Override
    public void unbind() {
        TaskApproveActivity target = this.target;
        // Calling unbind twice fails fast instead of clearing the fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tv_title = null;
        target.tv_description = null;
        target.tv_number = null;
        target.recycler_view = null;
        target.recycler_view_protocol = null;
        target.recycler_view_answer = null;
        target.et_content = null;
        target.move_up = null;
        target.move_down = null;
        target.exp_layout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
