/*
 * Sits between a presenter and its attached PublicationView instances: each view method wraps its
 * arguments in a ViewCommand, records it in mViewCommands, then calls the same method on every
 * attached view. Recording comes before the attached-view check, so a view that attaches later can
 * be brought up to date by replaying the queue. Every command here uses AddToEndStrategy, which
 * appends and keeps each call, so showLoadingIndicator(true) followed by
 * showLoadingIndicator(false) replays as two calls in that order and ends with the indicator
 * hidden.
 */
package bi.bigroup.life.mvp.main.publication;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PublicationView$$State extends MvpViewState<PublicationView> implements PublicationView {

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        // Queued first so the error is kept for replay even when no view is attached at this
        // moment.
        mViewCommands.beforeApply(showRequestErrorCommand);

        // With no attached view nothing is delivered and afterApply is skipped; the command stays
        // in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PublicationView view : mViews) {
            view.showRequestError(errorMessage);
        }

        // Runs only after delivery to every attached view; under AddToEndStrategy the command
        // remains queued.
        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * Replayable form of showRequestSuccess; the int message is stored and handed unchanged to
     * each view it is applied to.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<PublicationView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            // The method name and strategy class tell the command queue how this command is
            // stored.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PublicationView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PublicationView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void onInvalidToken() {
        // Even this call is queued, so a view attaching later receives onInvalidToken again when
        // the queue is replayed.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PublicationView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PublicationView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PublicationView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Keeps the error text so a view restored from the queue shows the same message.
     */
    public class ShowRequestErrorCommand extends ViewCommand<PublicationView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(PublicationView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    /**
     * Takes no arguments, so every replay repeats an identical showNotFoundPlaceholder call.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<PublicationView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublicationView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<PublicationView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(PublicationView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<PublicationView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PublicationView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }
}
