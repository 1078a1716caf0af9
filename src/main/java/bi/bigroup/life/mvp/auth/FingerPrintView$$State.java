/*
 * Relays the fingerprint screen's view calls from a presenter to the attached screens and keeps a
 * record of them. Each view method wraps its arguments in a command object and hands it to the
 * inherited queue mViewCommands. It then calls the same method on every view in mViews. Each
 * command's apply repeats that call with the saved arguments, so a screen that attaches later can
 * be brought up to date by replaying the queue. Every command here uses AddToEndStrategy, so
 * commands pile up in call order and never replace earlier ones. When no view is attached, a call
 * is only queued.
 */
package bi.bigroup.life.mvp.auth;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

/**
 * Implements FingerPrintView itself, so a presenter calls it exactly as it would call a real
 * screen, and this class decides who receives the call.
 */
public class FingerPrintView$$State extends MvpViewState<FingerPrintView> implements FingerPrintView {

    @Override
    public void showFingerPrintError(@StringRes int errorRes) {
        // The command captures errorRes, so a replay shows the same string resource that was
        // passed now.
        ShowFingerPrintErrorCommand showFingerPrintErrorCommand = new ShowFingerPrintErrorCommand(errorRes);
        // beforeApply runs before any view is checked, so the call is recorded even when no screen
        // exists yet; under AddToEndStrategy this appends it to the queue.
        this.mViewCommands.beforeApply(showFingerPrintErrorCommand);

        // A null or empty view set ends the method here, after queuing; afterApply is then skipped
        // and the command stays queued for a view that attaches later.
        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        // Every attached view gets the call, in the iteration order of mViews.
        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.showFingerPrintError(errorRes);
        }

        // Reached only when at least one view got the call; this is the strategy's hook after
        // delivery.
        this.mViewCommands.afterApply(showFingerPrintErrorCommand);
    }

    @Override
    public void showAuthError() {
        // Takes no arguments, so the command holds no data and a replay just calls showAuthError
        // again.
        ShowAuthErrorCommand showAuthErrorCommand = new ShowAuthErrorCommand();
        this.mViewCommands.beforeApply(showAuthErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.showAuthError();
        }

        this.mViewCommands.afterApply(showAuthErrorCommand);
    }

    @Override
    public void onAuthorizationSuccess() {
        // Queued like the other calls, so a screen that attaches after a successful authorization
        // still gets onAuthorizationSuccess on replay.
        OnAuthorizationSuccessCommand onAuthorizationSuccessCommand = new OnAuthorizationSuccessCommand();
        this.mViewCommands.beforeApply(onAuthorizationSuccessCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.onAuthorizationSuccess();
        }

        this.mViewCommands.afterApply(onAuthorizationSuccessCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // The string is stored exactly as passed, with no null check, and is re-sent unchanged on
        // replay.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(showRequestErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.showRequestError(errorMessage);
        }

        this.mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Every call is queued on its own rather than replacing the previous one: true followed by
        // false replays as two calls in that order, and the last one wins.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.showLoadingIndicator(show);
        }

        this.mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        // Same record-then-broadcast sequence with no payload; each call adds one more command to
        // the queue.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.onInvalidToken();
        }

        this.mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.showNotFoundPlaceholder();
        }

        this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        // message is an int and is passed through untouched, both now and on replay.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);

        if (this.mViews == null || this.mViews.isEmpty()) return;

        Iterator<FingerPrintView> iterator = this.mViews.iterator();

        while (iterator.hasNext()) {
            FingerPrintView view = iterator.next();
            view.showRequestSuccess(message);
        }

        this.mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Replayable form of showRequestSuccess; the final field freezes the value that was sent.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<FingerPrintView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            // The string is the command's tag in the queue, and AddToEndStrategy decides that it
            // is appended.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FingerPrintView view) {
            view.showRequestSuccess(this.message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<FingerPrintView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(FingerPrintView view) {
            view.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<FingerPrintView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(FingerPrintView view) {
            view.onInvalidToken();
        }
    }

    /**
     * Holds one show flag per call, so toggles replay in their original order.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<FingerPrintView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FingerPrintView view) {
            view.showLoadingIndicator(this.show);
        }
    }

    /**
     * Keeps the error text, so a screen that attaches later sees the same message.
     */
    public class ShowRequestErrorCommand extends ViewCommand<FingerPrintView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(FingerPrintView view) {
            view.showRequestError(this.errorMessage);
        }
    }

    public class OnAuthorizationSuccessCommand extends ViewCommand<FingerPrintView> {
        OnAuthorizationSuccessCommand() {
            super("onAuthorizationSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(FingerPrintView view) {
            view.onAuthorizationSuccess();
        }
    }

    public class ShowAuthErrorCommand extends ViewCommand<FingerPrintView> {
        ShowAuthErrorCommand() {
            super("showAuthError", AddToEndStrategy.class);
        }

        @Override
        public void apply(FingerPrintView view) {
            view.showAuthError();
        }
    }

    /**
     * Replays the fingerprint error with the resource id captured when showFingerPrintError was
     * called.
     */
    public class ShowFingerPrintErrorCommand extends ViewCommand<FingerPrintView> {
        public final int errorRes;

        ShowFingerPrintErrorCommand(@StringRes int errorRes) {
            super("showFingerPrintError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(FingerPrintView view) {
            view.showFingerPrintError(this.errorRes);
        }
    }

}
