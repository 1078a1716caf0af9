/*
 * Records each call made on the employee organization screen and forwards it to the attached
 * views, so views that attach later get the same calls replayed. Each method builds a command
 * holding its arguments and queues it in mViewCommands. It returns early when mViews is null or
 * empty; otherwise it calls every view and then signals afterApply. All commands use
 * AddToEndStrategy, so the queue appends each one, and replay repeats every recorded call in the
 * order made, including each loading indicator toggle.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.EmployeeOrganization;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Covers the three organization calls declared in EmployeeOrganizationView plus the error,
 * loading, token, placeholder and success calls from its base view, all handled the same way.
 */
public class EmployeeOrganizationView$$State extends MvpViewState<EmployeeOrganizationView> implements EmployeeOrganizationView {
    @Override
    public void configureView(List<EmployeeOrganization> employee) {
        ConfigureViewCommand configureViewCommand = new ConfigureViewCommand(employee);
        // Queuing comes before the early return, so the call is kept even when no view is attached
        // and is applied once one attaches.
        mViewCommands.beforeApply(configureViewCommand);

        // The early return skips both the loop and afterApply. afterApply is reached only for
        // calls that at least one view received.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.configureView(employee);
        }

        mViewCommands.afterApply(configureViewCommand);
    }

    @Override
    public void addEmployeesList(List<EmployeeOrganization> employee) {
        // The presenter sends lists here whenever a non-empty head id is given. Each fetched list
        // is queued and replayed in the order it arrived.
        AddEmployeesListCommand addEmployeesListCommand = new AddEmployeesListCommand(employee);
        mViewCommands.beforeApply(addEmployeesListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.addEmployeesList(employee);
        }

        mViewCommands.afterApply(addEmployeesListCommand);
    }

    @Override
    public void getID(List<EmployeeOrganization> employee) {
        // getID receives the fetched list just as configureView does. The command holds the list
        // so the view gets it again on replay.
        GetIDCommand getIDCommand = new GetIDCommand(employee);
        mViewCommands.beforeApply(getIDCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.getID(employee);
        }

        mViewCommands.afterApply(getIDCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Show and hide calls are both appended. Replaying true then false leaves the indicator
        // off, matching the live sequence.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        // This call carries no data, so only the count and order of calls are replayed.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeeOrganizationView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Each command class keeps its call's arguments in public final fields. When the queue replays
     * it, it calls the matching view method with them.
     */
    public class ConfigureViewCommand extends ViewCommand<EmployeeOrganizationView> {

        /**
         * Holds the list reference passed in, not a copy, so a replaying view sees any later
         * changes made to that list.
         */
        public final List<EmployeeOrganization> employee;

        ConfigureViewCommand(List<EmployeeOrganization> employee) {
            // The string tag names the replayed call, and the strategy class controls how the
            // queue stores it. Both match the @StateStrategyType on the interface method.
            super("configureView", AddToEndStrategy.class);
            this.employee = employee;
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.configureView(employee);
        }
    }

    public class AddEmployeesListCommand extends ViewCommand<EmployeeOrganizationView> {

        public final List<EmployeeOrganization> employee;

        AddEmployeesListCommand(List<EmployeeOrganization> employee) {
            super("addEmployeesList", AddToEndStrategy.class);
            this.employee = employee;
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.addEmployeesList(employee);
        }
    }

    public class GetIDCommand extends ViewCommand<EmployeeOrganizationView> {

        public final List<EmployeeOrganization> employee;

        GetIDCommand(List<EmployeeOrganization> employee) {
            super("getID", AddToEndStrategy.class);
            this.employee = employee;
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.getID(employee);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<EmployeeOrganizationView> {

        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<EmployeeOrganizationView> {

        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<EmployeeOrganizationView> {

        /**
         * The command has no fields, so replay repeats the call once per recorded instance.
         */
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<EmployeeOrganizationView> {

        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<EmployeeOrganizationView> {

        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EmployeeOrganizationView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
