/*
 * Records and forwards the new-password screen's view calls. Every method builds a command, passes
 * it to the inherited queue's beforeApply, and then, only when mViews is non-null and non-empty,
 * calls the method on each attached view and runs afterApply. The effect matches an early return:
 * with no views, the command is queued and afterApply is skipped. Each command stores its
 * arguments in final fields, and apply repeats the original call for screens that attach later.
 * AddToEndStrategy keeps every call in the order it was made.
 */
package bi.bigroup.life.mvp.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

/**
 * A presenter can call this class as a NewPwdView, and this class decides which attached screens
 * receive the call.
 */
public class NewPwdView$$State extends MvpViewState<NewPwdView> implements NewPwdView {

    @Override
    public void showNewPwdError(int errorRes) {
        // errorRes is captured, so a replay shows the same error for the new-password field.
        ShowNewPwdErrorCommand showNewPwdErrorCommand = new ShowNewPwdErrorCommand(errorRes);
        // Recording happens first and unconditionally, so the error survives even when no screen
        // is attached.
        this.mViewCommands.beforeApply(showNewPwdErrorCommand);

        // A null or empty view set skips both delivery and afterApply, leaving only the queued
        // command.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.showNewPwdError(errorRes);
            }

            // Inside the guard, afterApply runs only when at least one view was called.
            this.mViewCommands.afterApply(showNewPwdErrorCommand);
        }
    }

    @Override
    public void showConfirmPwdError(int errorRes) {
        // Separate command for the confirmation field, so replays restore errors on both fields
        // independently.
        ShowConfirmPwdErrorCommand showConfirmPwdErrorCommand = new ShowConfirmPwdErrorCommand(errorRes);
        this.mViewCommands.beforeApply(showConfirmPwdErrorCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.showConfirmPwdError(errorRes);
            }

            this.mViewCommands.afterApply(showConfirmPwdErrorCommand);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        // The message is stored as passed, with no null check.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(showRequestErrorCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.showRequestError(errorMessage);
            }

            this.mViewCommands.afterApply(showRequestErrorCommand);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Each call is appended: true, then false, replays as two calls ending with false.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.showLoadingIndicator(show);
            }

            this.mViewCommands.afterApply(showLoadingIndicatorCommand);
        }
    }

    @Override
    public void onInvalidToken() {
        // Command with no payload; a replay repeats onInvalidToken.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.onInvalidToken();
            }

            this.mViewCommands.afterApply(onInvalidTokenCommand);
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.showNotFoundPlaceholder();
            }

            this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int message travels unchanged to each view and into the command.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);

        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewPwdView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewPwdView view = iterator.next();
                view.showRequestSuccess(message);
            }

            this.mViewCommands.afterApply(showRequestSuccessCommand);
        }
    }

    /**
     * Replayable showRequestSuccess; the final message keeps the value sent.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<NewPwdView> {

        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewPwdView view) {
            view.showRequestSuccess(this.message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<NewPwdView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(NewPwdView view) {
            view.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<NewPwdView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(NewPwdView view) {
            view.onInvalidToken();
        }
    }

    /**
     * One show flag per call, so indicator toggles replay in order.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<NewPwdView> {

        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NewPwdView view) {
            view.showLoadingIndicator(this.show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<NewPwdView> {

        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(NewPwdView view) {
            view.showRequestError(this.errorMessage);
        }
    }

    /**
     * Holds the confirmation-field error resource for replay.
     */
    public class ShowConfirmPwdErrorCommand extends ViewCommand<NewPwdView> {

        public final int errorRes;

        ShowConfirmPwdErrorCommand(int errorRes) {
            super("showConfirmPwdError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(NewPwdView view) {
            view.showConfirmPwdError(this.errorRes);
        }
    }

    /**
     * Holds the new-password error resource and re-sends it through showNewPwdError.
     */
    public class ShowNewPwdErrorCommand extends ViewCommand<NewPwdView> {

        public final int errorRes;

        ShowNewPwdErrorCommand(int errorRes) {
            super("showNewPwdError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(NewPwdView view) {
            view.showNewPwdError(this.errorRes);
        }
    }
}
