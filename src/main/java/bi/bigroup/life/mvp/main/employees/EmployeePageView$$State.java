/*
 * Records every EmployeePageView call as a command and forwards it to the views currently
 * attached, so MvpViewState can replay the same calls to a view that attaches later. Each public
 * method builds a command object holding its arguments and hands it to mViewCommands.beforeApply.
 * It then either returns when no view is attached, or calls the same method on each attached view
 * and finishes with afterApply. All six commands use AddToEndStrategy, so the queue keeps them in
 * call order. setEmployee is declared by EmployeePageView, and the other five methods reach it
 * through BaseMvpView.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.Employee;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class EmployeePageView$$State extends MvpViewState<EmployeePageView> implements EmployeePageView {
    @Override
    public void setEmployee(Employee employee) {
        // The command is built before the view check so that it exists for the queue whether or
        // not a view is present.
        SetEmployeeCommand setEmployeeCommand = new SetEmployeeCommand(employee);
        // Queuing happens first, so calls made while no view is attached are kept and replayed
        // when one attaches instead of being lost.
        mViewCommands.beforeApply(setEmployeeCommand);

        // With no attached views the method stops here, so afterApply is skipped and the command
        // waits in the queue; a null mViews is covered by the same check.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same employee reference, and the loop makes no copy of it.
        for (EmployeePageView view : mViews) {
            view.setEmployee(employee);
        }

        // afterApply runs only after all views have received the call.
        mViewCommands.afterApply(setEmployeeCommand);
    }

    /**
     * Holds the employee so apply can repeat setEmployee on a view attached after the original
     * call.
     */
    public class SetEmployeeCommand extends ViewCommand<EmployeePageView> {
        public final Employee employee;

        SetEmployeeCommand(Employee employee) {
            // The tag string names the command, and AddToEndStrategy appends it to the end of the
            // queue on each call.
            super("setEmployee", AddToEndStrategy.class);
            this.employee = employee;
        }

        @Override
        public void apply(EmployeePageView mvpView) {
            mvpView.setEmployee(employee);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeePageView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<EmployeePageView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(EmployeePageView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        // Example: showLoadingIndicator(true) then showLoadingIndicator(false) queues two
        // commands, and a view attaching afterwards is given true and then false, ending with
        // false.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeePageView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<EmployeePageView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(EmployeePageView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeePageView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<EmployeePageView> {

        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeePageView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeePageView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<EmployeePageView> {

        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeePageView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeePageView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<EmployeePageView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EmployeePageView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
