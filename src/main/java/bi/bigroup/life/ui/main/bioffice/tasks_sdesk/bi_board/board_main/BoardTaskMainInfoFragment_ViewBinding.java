/*
 * Connects BoardTaskMainInfoFragment to its layout. It looks up each required view by id, stores
 * it in the matching fragment field, and attaches debouncing click listeners that call the
 * fragment's click methods. The six clicked views are kept in fields so that unbind can remove
 * their listeners. unbind nulls every field it set, and a second call fails with an exception.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoardTaskMainInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, which also marks the bindings as cleared.
     */
    private BoardTaskMainInfoFragment target;

    /**
     * The views that got click listeners, held only so unbind can detach those listeners.
     */
    private View view2131296490;
    private View view2131296471;
    private View view2131296465;
    private View view2131296447;
    private View view2131296457;
    private View view2131296646;

    @UiThread
    public BoardTaskMainInfoFragment_ViewBinding(final BoardTaskMainInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The title view is both stored in a field and given a listener, so one lookup serves
        // both; the description and end-date views are handled the same way.
        view = Utils.findRequiredView(source, R.id.et_title, "field 'et_title' and method 'onChangeTitleClick'");
        target.et_title = Utils.castView(view, R.id.et_title, "field 'et_title'", TextViewRobotoMedium.class);
        view2131296490 = view;
        // DebouncingOnClickListener forwards a click to the fragment only through doClick, so the
        // fragment's click methods take no view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeTitleClick();
            }
        });
        // Views without click handlers are looked up and cast in a single step.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.et_end_date, "field 'et_end_date' and method 'onEndDateClick'");
        target.et_end_date = Utils.castView(view, R.id.et_end_date, "field 'et_end_date'", TextViewRobotoMedium.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClick();
            }
        });
        target.et_performer = Utils.findRequiredViewAsType(source, R.id.et_performer, "field 'et_performer'", TextViewRobotoMedium.class);
        target.et_author = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'et_author'", TextViewRobotoMedium.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'et_content' and method 'onChangeDescClick'");
        target.et_content = Utils.castView(view, R.id.et_content, "field 'et_content'", TextViewRobotoMedium.class);
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeDescClick();
            }
        });
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextViewRobotoMedium.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recycler_view_labels = Utils.findRequiredViewAsType(source, R.id.recycler_view_labels, "field 'recycler_view_labels'", RecyclerView.class);
        target.recycler_view_part = Utils.findRequiredViewAsType(source, R.id.recycler_view_participants, "field 'recycler_view_part'", RecyclerView.class);
        target.rl_checkList = Utils.findRequiredViewAsType(source, R.id.rl_checkList, "field 'rl_checkList'", RelativeLayout.class);
        target.rl_lables = Utils.findRequiredViewAsType(source, R.id.rl_lables, "field 'rl_lables'", RelativeLayout.class);
        // The performer, participant and label buttons are only clicked, never stored in the
        // fragment, so they are kept only in the listener fields.
        view = Utils.findRequiredView(source, R.id.edit_performer, "method 'onSelectPerformerClick'");
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPerformerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_add_participants, "method 'onAddParticipants'");
        view2131296457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddParticipants();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_lable, "method 'onAddLable'");
        view2131296646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddLable();
            }
        });
    }

    /**
     * Must run at most once per binding; the fragment's view fields are null afterwards, so
     * fragment code that touches them must not run after this.
     */
    @Override
    public void unbind() {
        BoardTaskMainInfoFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_title = null;
        target.status = null;
        target.et_end_date = null;
        target.et_performer = null;
        target.et_author = null;
        target.et_content = null;
        target.tv_number = null;
        target.recyclerView = null;
        target.recycler_view_labels = null;
        target.recycler_view_part = null;
        target.rl_checkList = null;
        target.rl_lables = null;

        // Removing each listener stops the views from keeping a reference back to the fragment.
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;

        // The base class is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
