/*
 * Stands in for SearchUserView between a presenter and its real views: each view call is wrapped
 * in a command object, recorded in mViewCommands, and then forwarded to every view currently
 * attached in mViews. Recording happens before the attachment check, so calls made while no view
 * is attached are still kept. Under each command's AddToEndStrategy they are queued in call order,
 * ready to replay when a view attaches. The nested command classes carry each call's arguments and
 * re-issue the same call through apply.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import bi.bigroup.life.data.models.employees.Employee;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class SearchUserView$$State extends MvpViewState<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> implements bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView {
    public SearchUserView$$State() {
        super();
    }

    @Override
    public void setSearchResults(List<Employee> searchResults) {
        // The command keeps the list reference itself, so a later replay shows that same list
        // object, including any changes made to it afterwards.
        SetSearchResultsCommand command = new SetSearchResultsCommand(searchResults);
        // Recording must come first: the early return below would otherwise drop calls made while
        // no view is attached, and a view attaching later would never see these results.
        this.mViewCommands.beforeApply(command);
        // With no attached view the method stops right after recording, so afterApply runs only
        // when the call actually reached views.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Attached views get the call directly with the same argument; the stored command is used
        // only for later replays.
        for (bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView view : mViews) {
            view.setSearchResults(searchResults);
        }

        // Hands the delivered command to its strategy's after-delivery step, once every attached
        // view has been updated.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Implements a call that SearchUserView inherits from its parent view type; it is recorded and
     * forwarded in the same order of steps as setSearchResults.
     */
    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView view : mViews) {
            view.showRequestError(errorMessage);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        // Each toggle is queued separately, so replaying the queue re-runs them in order and
        // leaves the view in the last recorded loading state.
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(active);
        this.mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView view : mViews) {
            view.showLoadingIndicator(active);
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void onInvalidToken() {
        // Carries no arguments; the command only names the call, so each invocation queues another
        // identical command.
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView view : mViews) {
            view.onInvalidToken();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestSuccess(int messageId) {
        // Only the int id is stored, in the command's message field, not any text resolved from
        // it.
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(messageId);
        this.mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView view : mViews) {
            view.showRequestSuccess(messageId);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Replays setSearchResults with the list captured when the call was made.
     */
    public class SetSearchResultsCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> {
        public final List<Employee> searchResults;

        SetSearchResultsCommand(List<Employee> searchResults) {
            // The first argument is the tag naming the call; AddToEndStrategy appends this command
            // to the queue instead of replacing earlier commands with the same tag.
            super("setSearchResults", AddToEndStrategy.class);
            this.searchResults = searchResults;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView mvpView) {
            mvpView.setSearchResults(searchResults);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * The field is named message, while the view method's parameter is messageId; both hold the
     * same int.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
