/*
 * Stands between a presenter and any attached EmployeesView. Each call becomes a ViewCommand
 * stored through mViewCommands and is also passed straight to every view currently in mViews.
 * Every command here uses AddToEndStrategy, so a view that attaches later can receive the stored
 * commands again in the order they were made. successSent comes from EmployeesView, and the other
 * five methods come from BaseMvpView.
 */
package bi.bigroup.life.mvp.main.employees;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class EmployeesView$$State extends MvpViewState<EmployeesView> implements EmployeesView {
    @Override
    public void successSent() {
        // successSent carries no data, so its command only needs the tag and the strategy.
        SuccessSentCommand successSentCommand = new SuccessSentCommand();
        // Recording comes before delivery, so with no view present the command is still stored and
        // reaches the view once it attaches.
        mViewCommands.beforeApply(successSentCommand);

        // Null and empty mViews both mean there is no view to call, and returning here leaves
        // afterApply uncalled for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeesView view : mViews) {
            view.successSent();
        }

        // afterApply is reached only when at least one view was called.
        mViewCommands.afterApply(successSentCommand);
    }

    /**
     * apply repeats successSent on one view during replay.
     */
    public class SuccessSentCommand extends ViewCommand<EmployeesView> {

        SuccessSentCommand() {
            super("successSent", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeesView mvpView) {
            mvpView.successSent();
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeesView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<EmployeesView> {
        /**
         * The error text is stored as given, null included, and handed back unchanged on replay.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(EmployeesView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        // Example: true and then false leaves two commands queued, and replay passes true and then
        // false in that order.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeesView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<EmployeesView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(EmployeesView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        // Queued like the others, so a view attaching after this call also receives onInvalidToken
        // during replay.
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeesView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<EmployeesView> {

        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeesView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        // Placeholder requests carry no arguments, and each call adds one more command to the
        // queue.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeesView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<EmployeesView> {

        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(EmployeesView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int message is kept in the command as is and passed back unchanged on replay.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        // Same guard as the other methods: with no views, the command stays queued for later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EmployeesView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<EmployeesView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EmployeesView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
