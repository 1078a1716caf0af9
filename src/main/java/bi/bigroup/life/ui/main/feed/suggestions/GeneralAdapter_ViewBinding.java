/*
 * Wires GeneralAdapter's layout to its fields and click handlers. The constructor finds each
 * required view in source and assigns the three edit fields and the tag layout to the fragment. It
 * also attaches debounced click listeners that call onStartDateClick, onEndDateClick,
 * onSelectPerformerClick and onAddParticipants. unbind reverses this by nulling the fragment's
 * view fields and detaching the four listeners, then calls the base unbind.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GeneralAdapter_ViewBinding extends BaseFragment_ViewBinding {
    private GeneralAdapter target;

    /**
     * The four clicked views are kept so unbind can remove their listeners; the add-participants
     * view has no field on the fragment, so this is its only reference.
     */
    private View view2131296487;
    private View view2131296471;
    private View view2131296480;
    private View view2131296457;

    @UiThread
    public GeneralAdapter_ViewBinding(final GeneralAdapter target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.et_start_date, "field 'et_start_date' and method 'onStartDateClick'");
        // The view found just above is cast to MaterialEditText, so one lookup serves both the
        // field and the click handler.
        target.et_start_date = Utils.castView(view, R.id.et_start_date, "field 'et_start_date'", MaterialEditText.class);
        view2131296487 = view;
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_date, "field 'et_end_date' and method 'onEndDateClick'");
        target.et_end_date = Utils.castView(view, R.id.et_end_date, "field 'et_end_date'", MaterialEditText.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_performer, "field 'et_performer' and method 'onSelectPerformerClick'");
        target.et_performer = Utils.castView(view, R.id.et_performer, "field 'et_performer'", MaterialEditText.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPerformerClick();
            }
        });
        // The tag layout is bound only as a field and gets no click binding here, because its tag
        // clicks are handled in the fragment.
        target.participants_layout = Utils.findRequiredViewAsType(source, R.id.participants_layout, "field 'participants_layout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.et_add_participants, "method 'onAddParticipants'");
        view2131296457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddParticipants();
            }
        });
    }

    @Override
    public void unbind() {
        GeneralAdapter target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the fragment from holding on to views from a layout that
        // is being released.
        target.et_start_date = null;
        target.et_end_date = null;
        target.et_performer = null;
        target.participants_layout = null;

        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296457.setOnClickListener(null);
        view2131296457 = null;

        // The base unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
