/*
 * Binds GeneralFragment's date, performer and participants views after the base binding runs. It
 * attaches debounced click listeners that call onStartDateClick, onEndDateClick,
 * onSelectPerformerClick and onAddParticipants. Each clickable view is kept in its own field so
 * unbind can detach its listener; the add-participants view has no fragment field and is held only
 * here. unbind clears the fragment's view references, removes the listeners, and then calls the
 * base unbind.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.support.annotation.UiThread;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GeneralFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GeneralFragment target;

  private View viewEtStartDate;
  private View viewEtEndDate;
  private View viewEtPerformer;
  private View viewEtAddParticipants;

  @UiThread
  public GeneralFragment_ViewBinding(final GeneralFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'et_start_date' and method 'onStartDateClick'");
    // castView reuses the view just found, so one lookup serves both the field and its click
    // listener.
    target.et_start_date = Utils.castView(view, R.id.et_start_date, "field 'et_start_date'", MaterialEditText.class);
    viewEtStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'et_end_date' and method 'onEndDateClick'");
    target.et_end_date = Utils.castView(view, R.id.et_end_date, "field 'et_end_date'", MaterialEditText.class);
    viewEtEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_performer, "field 'et_performer' and method 'onSelectPerformerClick'");
    target.et_performer = Utils.castView(view, R.id.et_performer, "field 'et_performer'", MaterialEditText.class);
    viewEtPerformer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPerformerClick();
      }
    });
    target.participants_layout = Utils.findRequiredViewAsType(source, R.id.participants_layout, "field 'participants_layout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.et_add_participants, "method 'onAddParticipants'");
    viewEtAddParticipants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddParticipants();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_start_date = null;
    target.et_end_date = null;
    target.et_performer = null;
    target.participants_layout = null;

    viewEtStartDate.setOnClickListener(null);
    viewEtStartDate = null;
    viewEtEndDate.setOnClickListener(null);
    viewEtEndDate = null;
    viewEtPerformer.setOnClickListener(null);
    viewEtPerformer = null;
    viewEtAddParticipants.setOnClickListener(null);
    viewEtAddParticipants = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
