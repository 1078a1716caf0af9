/*
 * Wires an AddTaskActivity's views, click handlers and two string arrays from a root view, and
 * undoes that wiring on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor lets the base binding run first. It then looks up each
 * required view by id and stores it in the activity's fields, and keeps its own reference to every
 * clickable view so the listener can be removed later. unbind may succeed only once: it clears the
 * target, nulls the activity's view fields, detaches each stored listener, then hands off to the
 * base class.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddTaskActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Set until unbind; null afterwards marks the binding as cleared, so a second unbind throws.
     */
    private AddTaskActivity target;
    
    /**
     * This and the following View fields are kept only so unbind can detach the click listeners
     * set in the constructor; some are the same objects also stored in the activity's fields.
     */
    private View etStartDateView;
    
    private View etEndDateView;
    
    private View etNotificationView;
    
    private View etTaskTypeView;
    
    private View etPerformerView;
    
    private View imgCloseView;
    
    private View etAddParticipantsView;
    
    private View llAttachFileView;
    
    private View btnSendView;
    
    @UiThread
    public AddTaskActivity_ViewBinding(AddTaskActivity target)
    {
        // The decor view is the window's root, so every id in the activity's layout can be found
        // under it.
        this(target, target.getWindow()
                .getDecorView());
    }
    
    @UiThread
    public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source)
    {
        // The superclass binds its own views before this class touches the target.
        super(target, source);
        
        this.target = target;
        
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // the wrong type; the description string is used only in that message.
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", MaterialEditText.class);
        // One lookup serves both the field and the click handler, so the same view object is cast
        // into et_start_date and kept in etStartDateView.
        view = Utils.findRequiredView(source, R.id.et_start_date, "field 'et_start_date' and method 'onStartDateClick'");
        target.et_start_date = Utils.castView(view, R.id.et_start_date, "field 'et_start_date'", MaterialEditText.class);
        this.etStartDateView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being handled, so a quick double tap calls onStartDateClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onStartDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_date, "field 'et_end_date' and method 'onEndDateClick'");
        target.et_end_date = Utils.castView(view, R.id.et_end_date, "field 'et_end_date'", MaterialEditText.class);
        this.etEndDateView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onEndDateClick();
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
        target.cb_all_day = Utils.findRequiredViewAsType(source, R.id.cb_all_day, "field 'cb_all_day'", CheckBox.class);
        
        target.spinner_board_names = Utils.findRequiredViewAsType(source, R.id.spinner_board_names, "field 'spinner_board_names'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.et_notification, "field 'et_notification' and method 'onNotificationClick'");
        target.et_notification = Utils.castView(view, R.id.et_notification, "field 'et_notification'", MaterialEditText.class);
        this.etNotificationView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onNotificationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_task_type, "field 'et_task_type' and method 'onAddTaskType'");
        target.et_task_type = Utils.castView(view, R.id.et_task_type, "field 'et_task_type'", MaterialEditText.class);
        this.etTaskTypeView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onAddTaskType();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_performer, "field 'et_performer' and method 'onSelectPerformerClick'");
        target.et_performer = Utils.castView(view, R.id.et_performer, "field 'et_performer'", MaterialEditText.class);
        this.etPerformerView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSelectPerformerClick();
            }
        });
        target.participants_layout = Utils.findRequiredViewAsType(source, R.id.participants_layout, "field 'participants_layout'", TagFlowLayout.class);
        // img_close is bound only for its click; the activity gets no field for it, so this
        // binding holds the only reference.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        this.imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCloseClick();
            }
        });
        
        view = Utils.findRequiredView(source, R.id.et_add_participants, "method 'onAddParticipants'");
        this.etAddParticipantsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onAddParticipants();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attach_file, "method 'onAttachFileClick'");
        this.llAttachFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onAttachFileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClick'");
        this.btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSendClick();
            }
        });
        
        // Resources come from the root view's context, which for the one-argument constructor
        // belongs to the activity itself.
        Resources res = source.getContext()
                .getResources();
        
        // Both arrays are loaded once at bind time, and unbind does not clear them, so they stay
        // on the activity after unbinding.
        target.notifications_minutes = res.getStringArray(R.array.notify_minutes);
        target.task_types = res.getStringArray(R.array.task_types);
    }
    
    @Override
    public void unbind()
    {
        AddTaskActivity target = this.target;
        // Guards against calling unbind twice, since the listener fields below would already be
        // null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        // Cleared before any other work, so a repeated call fails at the guard and never reaches
        // the null listener fields.
        this.target = null;
        
        target.et_title = null;
        target.et_start_date = null;
        target.et_end_date = null;
        target.et_content = null;
        
        target.cb_all_day = null;
        target.spinner_board_names = null;
        
        target.et_notification = null;
        target.et_task_type = null;
        
        target.et_performer = null;
        target.participants_layout = null;
        
        // Detaching each listener drops the anonymous classes' reference to the activity, so a
        // view that outlives it no longer keeps it reachable.
        this.etStartDateView.setOnClickListener(null);
        this.etStartDateView = null;
        this.etEndDateView.setOnClickListener(null);
        this.etEndDateView = null;
        this.etNotificationView.setOnClickListener(null);
        this.etNotificationView = null;
        this.etTaskTypeView.setOnClickListener(null);
        this.etTaskTypeView = null;
        this.etPerformerView.setOnClickListener(null);
        this.etPerformerView = null;
        
        this.imgCloseView.setOnClickListener(null);
        this.imgCloseView = null;
        this.etAddParticipantsView.setOnClickListener(null);
        this.etAddParticipantsView = null;
        this.llAttachFileView.setOnClickListener(null);
        this.llAttachFileView = null;
        this.btnSendView.setOnClickListener(null);
        this.btnSendView = null;
        
        // The base class is unbound last, which reverses the order used in the constructor.
        super.unbind();
    }
}
