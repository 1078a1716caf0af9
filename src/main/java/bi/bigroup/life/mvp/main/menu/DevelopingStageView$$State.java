/*
 * Sits between DevelopingStagePresenter and the views attached to it. Each view method wraps its
 * arguments in a ViewCommand, records it in mViewCommands, then calls the same method on every
 * attached view. The commands use AddToEndStrategy, so every call is appended to the queue and
 * kept. A view that attaches later has the whole history replayed in call order. The nested
 * command classes hold the arguments and reapply them through apply.
 */
package bi.bigroup.life.mvp.main.menu;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

// Generated code from Moxy. Do not modify!
public class DevelopingStageView$$State extends MvpViewState<DevelopingStageView>implements DevelopingStageView {
    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(
                errorMessage);
        // The command is recorded before the attached-view check. A call made while mViews is null
        // or empty is therefore still queued and reaches the next view that attaches.
        mViewCommands.beforeApply(showRequestErrorCommand);

        // With no attached view there is nothing to call directly, so the method returns early and
        // skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DevelopingStageView view : mViews) {
            // Every attached view receives the same errorMessage unchanged, including null.
            view.showRequestError(errorMessage);
        }

        // afterApply runs only once the attached views have been called. Under AddToEndStrategy
        // the command stays queued either way.
        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(
                show);
        // showLoadingIndicator(true) followed by showLoadingIndicator(false) produces two queued
        // commands. A view attached afterwards replays both in order and ends with the indicator
        // hidden.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DevelopingStageView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        // This command takes no arguments, so repeated calls queue identical entries and each one
        // is replayed.
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DevelopingStageView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        // Queued like the other commands, so a placeholder shown while detached still appears once
        // a view attaches.
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DevelopingStageView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(
                message);
        // The int message is stored as given. Replaying the command calls showRequestSuccess with
        // the same value.
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DevelopingStageView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Holds the message argument so that apply can repeat showRequestSuccess on a view attached
     * after the original call.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<DevelopingStageView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            // The string names the view method. AddToEndStrategy appends this command without
            // removing earlier ones that have the same name.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DevelopingStageView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<DevelopingStageView> {
        /**
         * Carries no data. apply only repeats the call.
         */
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(DevelopingStageView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<DevelopingStageView> {
        /**
         * Carries no data, so every replay calls onInvalidToken again on the new view.
         */
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(DevelopingStageView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<DevelopingStageView> {
        /**
         * Holds the flag from the original call, so replay restores the same true or false state.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DevelopingStageView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<DevelopingStageView> {
        /**
         * Holds the message string as given for replay.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DevelopingStageView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }
}
