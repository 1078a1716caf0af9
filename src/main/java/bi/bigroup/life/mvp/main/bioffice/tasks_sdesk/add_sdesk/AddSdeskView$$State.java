/*
 * Records and forwards calls made on the add-request screen's view, so a presenter can drive that
 * view whether or not one is attached. Each view method wraps its arguments in its own ViewCommand
 * subclass and passes it to the inherited mViewCommands queue with beforeApply. It then calls the
 * same method on every view in the inherited mViews collection and finishes with afterApply.
 * MvpViewState later replays the queued commands, through each command's apply, onto a view that
 * attaches. All twelve commands use AddToEndStrategy, so each call is appended in order instead of
 * replacing an earlier one with the same tag.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk;

import android.support.annotation.StringRes;

import bi.bigroup.life.data.models.employees.Employee;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implements AddSdeskView by fan-out. A call on this object reaches every attached view now and is
 * also kept as a command for views that attach later.
 */
public class AddSdeskView$$State extends MvpViewState<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView> implements bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView {
    /**
     * The same pattern repeats below: build the command, queue it, return early if nothing is
     * attached, otherwise call each view and then report completion to the queue.
     */
    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowRequestPermissionDialogCommand(isRequestPermission);
        // Queuing comes before the attachment check. Because of this, the call is remembered even
        // when mViews is null or empty, and a screen that attaches afterwards still receives it on
        // replay.
        mViewCommands.beforeApply(showRequestPermissionDialogCommand);

        // With no attached view there is nothing to call now, so the method returns. afterApply is
        // skipped in that case, and the queued command waits for replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the call with the same argument, in the iteration order of
        // mViews.
        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showRequestPermissionDialog(isRequestPermission);
        }

        // Runs only after all attached views have been called. The strategy then decides what
        // stays in the queue.
        mViewCommands.afterApply(showRequestPermissionDialogCommand);
    }

    /**
     * Holds the boolean from the call in a final field, so a replay passes exactly the value given
     * at call time and not a later one.
     */
    public class ShowRequestPermissionDialogCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            // The string is the command's tag, and AddToEndStrategy sets how it is queued. Both
            // match the view method's name and the interface-level strategy.
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        /**
         * Used when the state replays queued commands onto a newly attached view. It repeats the
         * original call with the stored argument.
         */
        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showRequestPermissionDialog(isRequestPermission);
        }
    }

    /**
     * Has no arguments, so its command carries no fields. Each call adds one more entry to the
     * queue, and a late-attaching view runs it once per call made.
     */
    @Override
    public void selectMultipleFiles() {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.SelectMultipleFilesCommand selectMultipleFilesCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.SelectMultipleFilesCommand();
        mViewCommands.beforeApply(selectMultipleFilesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.selectMultipleFiles();
        }

        mViewCommands.afterApply(selectMultipleFilesCommand);
    }

    public class SelectMultipleFilesCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        SelectMultipleFilesCommand() {
            super("selectMultipleFiles", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.selectMultipleFiles();
        }
    }

    @Override
    public void showContentError(@StringRes int field_error) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowContentErrorCommand showContentErrorCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowContentErrorCommand(field_error);
        mViewCommands.beforeApply(showContentErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showContentError(field_error);
        }

        mViewCommands.afterApply(showContentErrorCommand);
    }

    public class ShowContentErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final int field_error;

        /**
         * Keeps the resource id for replay. Two calls with different ids leave two commands,
         * replayed in call order, so the later error is applied last.
         */
        ShowContentErrorCommand(int field_error) {
            super("showContentError", AddToEndStrategy.class);
            this.field_error = field_error;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showContentError(field_error);
        }
    }

    /**
     * Same flow as showContentError, but routed to the address field's error method.
     */
    @Override
    public void showAddressError(@StringRes int field_error) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowAddressErrorCommand showAddressErrorCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowAddressErrorCommand(field_error);
        mViewCommands.beforeApply(showAddressErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showAddressError(field_error);
        }

        mViewCommands.afterApply(showAddressErrorCommand);
    }

    public class ShowAddressErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final int field_error;

        ShowAddressErrorCommand(int field_error) {
            super("showAddressError", AddToEndStrategy.class);
            this.field_error = field_error;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showAddressError(field_error);
        }
    }

    /**
     * Same flow as the other field errors, routed to the phone field.
     */
    @Override
    public void showPhoneError(@StringRes int field_error) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowPhoneErrorCommand showPhoneErrorCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowPhoneErrorCommand(field_error);
        mViewCommands.beforeApply(showPhoneErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showPhoneError(field_error);
        }

        mViewCommands.afterApply(showPhoneErrorCommand);
    }

    public class ShowPhoneErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final int field_error;

        ShowPhoneErrorCommand(int field_error) {
            super("showPhoneError", AddToEndStrategy.class);
            this.field_error = field_error;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showPhoneError(field_error);
        }
    }

    /**
     * Because it is queued with AddToEndStrategy, a screen that attaches after the request
     * finished still gets this success call on replay.
     */
    @Override
    public void requestAddedSuccessfully() {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.RequestAddedSuccessfullyCommand requestAddedSuccessfullyCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.RequestAddedSuccessfullyCommand();
        mViewCommands.beforeApply(requestAddedSuccessfullyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.requestAddedSuccessfully();
        }

        mViewCommands.afterApply(requestAddedSuccessfullyCommand);
    }

    public class RequestAddedSuccessfullyCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        RequestAddedSuccessfullyCommand() {
            super("requestAddedSuccessfully", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.requestAddedSuccessfully();
        }
    }

    /**
     * The Employee reference is forwarded to attached views as passed. Null is not checked here
     * and would be passed on unchanged.
     */
    @Override
    public void showEmployeeInfo(Employee employee) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowEmployeeInfoCommand showEmployeeInfoCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowEmployeeInfoCommand(employee);
        mViewCommands.beforeApply(showEmployeeInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showEmployeeInfo(employee);
        }

        mViewCommands.afterApply(showEmployeeInfoCommand);
    }

    public class ShowEmployeeInfoCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final Employee employee;

        ShowEmployeeInfoCommand(Employee employee) {
            super("showEmployeeInfo", AddToEndStrategy.class);
            // Stores the reference, not a copy. Replay hands attached views the same object,
            // including any changes made to it after the call.
            this.employee = employee;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showEmployeeInfo(employee);
        }
    }

    /**
     * Declared outside AddSdeskView's own body, so it comes through BaseMvpView. It is recorded
     * and forwarded just like the screen-specific methods.
     */
    @Override
    public void showRequestError(String errorMessage) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowRequestErrorCommand showRequestErrorCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    /**
     * Worked example: showLoadingIndicator(true) followed by showLoadingIndicator(false) with no
     * view attached queues both commands. A view that attaches later replays true, then false, and
     * ends with the indicator hidden.
     */
    @Override
    public void showLoadingIndicator(boolean show) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    /**
     * Queued like every other call, so a screen attaching after a token failure still receives
     * onInvalidToken on replay.
     */
    @Override
    public void onInvalidToken() {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.OnInvalidTokenCommand onInvalidTokenCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    /**
     * Carries no data. Repeated calls each add an entry, and replay runs the placeholder call once
     * per entry.
     */
    @Override
    public void showNotFoundPlaceholder() {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowRequestSuccessCommand showRequestSuccessCommand = new bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView$$State.ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView>{
        public final int message;

        /**
         * Keeps the int from the call for replay, tagged with the method name under
         * AddToEndStrategy like every other command here.
         */
        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
