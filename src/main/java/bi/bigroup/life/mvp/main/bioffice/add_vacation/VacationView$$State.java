/*
 * Stands in for the real VacationView on Moxy's side: each view call is wrapped in a command
 * object, recorded in the inherited mViewCommands queue, and then applied to every view currently
 * in mViews. Because recording happens before the check for attached views, calls made while no
 * view is attached are kept and replayed when one attaches. All commands use AddToEndStrategy, so
 * the queue keeps every call in order rather than only the latest one. The nested command classes
 * hold the call's arguments and repeat the call in apply.
 */
package bi.bigroup.life.mvp.main.bioffice.add_vacation;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizationInfo;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.EmployeeOrganizations;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.VacationTypes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * View State for VacationView
 */
public class VacationView$$State extends MvpViewState<VacationView> implements VacationView {

    /**
     * Every method here follows the same order: record the command, return early if nothing is
     * attached, otherwise call each attached view and then let the strategy react through
     * afterApply. For example, with no view attached, a showOrganization call is only queued, and
     * the list appears once a view attaches.
     */
    @Override
    public void showOrganization(List<EmployeeOrganizations> employeeOrganizations) {
        ShowOrganizationCommand showOrganizationCommand =
                new ShowOrganizationCommand(employeeOrganizations);
        mViewCommands.beforeApply(showOrganizationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showOrganization(employeeOrganizations);
        }
        // afterApply is reached only when at least one view received the call; with
        // AddToEndStrategy this step leaves the queue as beforeApply left it.
        mViewCommands.afterApply(showOrganizationCommand);

    }

    /**
     * Both arguments are stored in one command, so a replay passes the organization details and
     * the vacation types to the view together.
     */
    @Override
    public void showOrganizationInfo(EmployeeOrganizationInfo organizationInfo, List<VacationTypes> vacationTypes) {
        ShowOrganizationInfoCommand showOrganizationInfoCommand =
                new ShowOrganizationInfoCommand(organizationInfo, vacationTypes);
        mViewCommands.beforeApply(showOrganizationInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showOrganizationInfo(organizationInfo,vacationTypes);
        }
        mViewCommands.afterApply(showOrganizationInfoCommand);
    }

    /**
     * The Integer is stored as given, so a null reaching here would be recorded and replayed as
     * well; the presenter's path filters null before calling.
     */
    @Override
    public void showCalendarDays(Integer integer) {
        ShowCalendarDaysCommand showCalendarDaysCommand =
                new ShowCalendarDaysCommand(integer);
        mViewCommands.beforeApply(showCalendarDaysCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showCalendarDays(integer);
        }
        mViewCommands.afterApply(showCalendarDaysCommand);

    }

    @Override
    public void showDateEndError(int errorText) {
        ShowDateEndErrorCommand showDateEndErrorCommand =
                new ShowDateEndErrorCommand(errorText);
        mViewCommands.beforeApply(showDateEndErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showDateEndError(errorText);
        }
        mViewCommands.afterApply(showDateEndErrorCommand);
    }

    /**
     * Because commands are appended and kept, a success report stays in the queue and is also
     * delivered to a view that attaches afterwards.
     */
    @Override
    public void requestAddedSuccessfully() {
        RequestAddedSuccessfullyCommand requestAddedSuccessfullyCommand =
                new RequestAddedSuccessfullyCommand();
        mViewCommands.beforeApply(requestAddedSuccessfullyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.requestAddedSuccessfully();
        }
        mViewCommands.afterApply(requestAddedSuccessfullyCommand);
    }

    /**
     * Implements showRequestError, which VacationView gets through BaseMvpView rather than
     * declaring itself; the same holds for the four methods after it.
     */
    @Override
    public void showRequestError(String message) {
        ShowRequestErrorCommand showRequestErrorCommand =
                new ShowRequestErrorCommand(message);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showRequestError(message);
        }
        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * Every toggle is appended, so calls with true, true, false queue three commands, and a view
     * attaching later replays all three and ends with the indicator hidden.
     */
    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand =
                new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showLoadingIndicator(show);
        }
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand =
                new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.onInvalidToken();
        }
        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand =
                new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showNotFoundPlaceholder();
        }
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand =
                new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacationView vacationView:mViews) {
            vacationView.showRequestSuccess(message);
        }
        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Each command holds the arguments of one call; the string passed to super is the command's
     * tag in the queue, and the strategy class decides how the new command is placed among those
     * already queued.
     */
    public class ShowOrganizationCommand extends ViewCommand<VacationView> {
        public final List<EmployeeOrganizations> employeeOrganizations;

        ShowOrganizationCommand(List<EmployeeOrganizations> Organizations) {
            super("showOrganization", AddToEndStrategy.class);
            this.employeeOrganizations = Organizations;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showOrganization(employeeOrganizations);
        }
    }

    /**
     * Holds one visibility flag; replaying these commands in order repeats every show and hide,
     * ending in the last state requested.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<VacationView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<VacationView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowOrganizationInfoCommand extends ViewCommand<VacationView> {
        public final EmployeeOrganizationInfo employeeOrganizationInfo;
        public final List<VacationTypes> vacationTypes;

        ShowOrganizationInfoCommand(EmployeeOrganizationInfo organizationInfo, List<VacationTypes> Types) {
            super("showOrganizationInfo", AddToEndStrategy.class);
            this.employeeOrganizationInfo = organizationInfo;
            this.vacationTypes = Types;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showOrganizationInfo(employeeOrganizationInfo, vacationTypes);
        }
    }

    /**
     * calendarDays keeps the boxed Integer exactly as it was given to showCalendarDays.
     */
    public class ShowCalendarDaysCommand extends ViewCommand<VacationView> {
        public final Integer calendarDays;

        ShowCalendarDaysCommand(Integer days) {
            super("showCalendarDays", AddToEndStrategy.class);
            this.calendarDays = days;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showCalendarDays(calendarDays);
        }
    }

    /**
     * The int is handed to the view unchanged on replay; how it is rendered is up to the view.
     */
    public class ShowDateEndErrorCommand extends ViewCommand<VacationView> {
        public final int error;

        ShowDateEndErrorCommand(int error) {
            super("showDateEndError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showDateEndError(error);
        }
    }

    /**
     * Commands for calls without arguments carry only their tag and strategy, and apply simply
     * repeats the call.
     */
    public class RequestAddedSuccessfullyCommand extends ViewCommand<VacationView> {
        RequestAddedSuccessfullyCommand() { super("requestAddedSuccessfully", AddToEndStrategy.class); }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.requestAddedSuccessfully();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<VacationView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<VacationView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<VacationView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VacationView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
