/*
 * Sits between ForgotPwdPresenter and the recovery screens. Every view method records a command in
 * the inherited mViewCommands queue and then forwards the call to each view in mViews. Commands
 * keep their arguments in final fields, and apply repeats the original call, which is how a screen
 * that attaches later gets brought up to date. AddToEndStrategy is used throughout, so every call
 * is kept in order. When no view is present, the method returns right after queuing.
 */
package bi.bigroup.life.mvp.auth;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

/**
 * Implements ForgotPwdView, so the presenter's getViewState() calls land here before any real
 * screen sees them.
 */
public class ForgotPwdView$$State extends MvpViewState<ForgotPwdView> implements ForgotPwdView {

    @Override
    public void showPhoneError(@StringRes int errorRes) {
        // Wraps errorRes so the same phone error resource can be shown again on replay.
        ShowPhoneErrorCommand showPhoneErrorCommand = new ShowPhoneErrorCommand(errorRes);
        // Queues the command before the view check, so the error is remembered even with nothing
        // attached.
        this.mViewCommands.beforeApply(showPhoneErrorCommand);

        // Returning early here skips afterApply; only beforeApply has run, so the command is
        // recorded but not delivered.
        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        // Each attached view receives the call directly, in mViews order.
        while(iterator.hasNext()) {
            ForgotPwdView view = iterator.next();
            view.showPhoneError(errorRes);
        }

        // Runs only after at least one view was called.
        this.mViewCommands.afterApply(showPhoneErrorCommand);
    }

    @Override
    public void openNewPwdActivity() {
        // Opening the new-password screen is queued like any other command, so with
        // AddToEndStrategy a replay repeats the open request as well.
        OpenNewPwdActivityCommand openNewPwdActivityCommand = new OpenNewPwdActivityCommand();
        this.mViewCommands.beforeApply(openNewPwdActivityCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            ForgotPwdView view = iterator.next();
            view.openNewPwdActivity();
        }

        this.mViewCommands.afterApply(openNewPwdActivityCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // errorMessage is stored as given, null included, and re-sent verbatim.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(showRequestErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            ForgotPwdView view = iterator.next();
            view.showRequestError(errorMessage);
        }

        this.mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Two calls, true then false, become two queued commands, and a replay ends with the
        // indicator set to false.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {

            ForgotPwdView view = iterator.next();
            view.showLoadingIndicator(show);
        }

        this.mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        // No payload; the command only repeats onInvalidToken.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            ForgotPwdView view = iterator.next();
            view.onInvalidToken();
        }

        this.mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            ForgotPwdView view = iterator.next();
            view.showNotFoundPlaceholder();
        }

        this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int message passes through unchanged to each view and into the command.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<ForgotPwdView> iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            ForgotPwdView view = iterator.next();
            view.showRequestSuccess(message);
        }

        this.mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Replayable showRequestSuccess, with the value frozen in a final field.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<ForgotPwdView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.showRequestSuccess(this.message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<ForgotPwdView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<ForgotPwdView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.onInvalidToken();
        }
    }

    /**
     * Carries the flag given to showLoadingIndicator, one command per call.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<ForgotPwdView> {

        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.showLoadingIndicator(this.show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<ForgotPwdView> {

        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.showRequestError(this.errorMessage);
        }
    }

    /**
     * Stores the phone error resource id for showPhoneError replays.
     */
    public class ShowPhoneErrorCommand extends ViewCommand<ForgotPwdView> {
        public final int errorRes;

        ShowPhoneErrorCommand(@StringRes int errorRes) {
            super("showPhoneError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.showPhoneError(this.errorRes);
        }
    }

    /**
     * Command without arguments; apply simply asks the view to open the new-password screen again.
     */
    public class OpenNewPwdActivityCommand extends ViewCommand<ForgotPwdView> {
        OpenNewPwdActivityCommand() {
            super("openNewPwdActivity", AddToEndStrategy.class);
        }

        @Override
        public void apply(ForgotPwdView view) {
            view.openNewPwdActivity();
        }
    }
}
