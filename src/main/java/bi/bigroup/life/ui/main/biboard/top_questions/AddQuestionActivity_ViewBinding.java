/*
 * Wires the add-question screen's views into the activity's fields and routes clicks on three
 * views (close, ask, add tag) to its handlers. The constructor looks up every view under one root
 * view. Click views are kept in fields so unbind can later detach their listeners and drop every
 * reference to the activity. unbind may run only once per binding.
 */
package bi.bigroup.life.ui.main.biboard.top_questions;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddQuestionActivity target;

    private View imgClose;
    private View btnAskQuestion;
    private View btnAddNewTag;

    @UiThread
    public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
        // The base binding handles its own views before this class binds the subclass views.
        super(target, source);

        this.target = target;

        // Throws if the id is absent or the view has a different type; the quoted text names the
        // field in that error.
        target.pb_indicator_transparent = Utils.findRequiredViewAsType(source, R.id.pb_indicator_transparent, "field 'pb_indicator_transparent'", ViewGroup.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
        target.et_tags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'et_tags'", AutoCompleteTextView.class);
        target.cb_anonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cb_anonymous'", CheckBox.class);
        target.tags_layout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tags_layout'", TagFlowLayout.class);
        imgClose = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled.
        imgClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        btnAskQuestion = Utils.findRequiredView(source, R.id.btn_ask_question, "method 'onAskQuestionClick'");
        btnAskQuestion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAskQuestionClick();
            }
        });
        btnAddNewTag = Utils.findRequiredView(source, R.id.btn_add_new_tag, "method 'onAddNewTag'");
        btnAddNewTag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewTag();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing the target first makes a second unbind fail here rather than repeat
        // the cleanup.
        AddQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pb_indicator_transparent = null;
        target.et_content = null;
        target.et_tags = null;
        target.cb_anonymous = null;
        target.tags_layout = null;

        // Removing listeners stops the views from keeping the activity reachable after unbind.
        imgClose.setOnClickListener(null);
        imgClose = null;
        btnAskQuestion.setOnClickListener(null);
        btnAskQuestion = null;
        btnAddNewTag.setOnClickListener(null);
        btnAddNewTag = null;

        super.unbind();
    }
}
