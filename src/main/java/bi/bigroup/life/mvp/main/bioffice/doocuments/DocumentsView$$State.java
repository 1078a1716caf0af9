/*
 * Records every DocumentsView call as a Moxy view command and forwards it to the views that are
 * attached at that moment. A view that attaches later can then be brought up to date from the
 * queued commands. Each interface method builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply, where AddToEndStrategy appends it to the queue. It then calls the
 * same method on each attached view and finally calls afterApply. The nested command classes keep
 * the call's arguments, and their apply methods repeat the call on whatever view they are given.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.Documents;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class DocumentsView$$State extends MvpViewState<DocumentsView> implements DocumentsView {
    /**
     * Captures one setDocs call; the constructor keeps the list reference it is passed, so a
     * replay hands the view that same list object.
     */
    public class SetDocsCommand extends ViewCommand<DocumentsView> {
        public final List<Documents> object;

        SetDocsCommand(List<Documents> object) {
            // The first argument names the view method the command stands for. AddToEndStrategy
            // keeps every call rather than only the latest, so repeated setDocs calls are all
            // queued and replayed in order.
            super("setDocs", AddToEndStrategy.class);
            this.object = object;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.setDocs(object);
        }
    }

    @Override
    public void setDocs(List<Documents> data) {
        SetDocsCommand command = new SetDocsCommand(data);
        // The command is queued before the attached views are checked, so it is stored even when
        // no view is present.
        mViewCommands.beforeApply(command);

        // With no attached view there is nothing to call, and afterApply is skipped; the command
        // stays in the queue for a view that attaches later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same list instance.
        for (DocumentsView mView : mViews) {
            mView.setDocs(data);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRequestErrorCommand extends ViewCommand<DocumentsView> {
        /**
         * Carries the message text exactly as the caller passed it; nothing here checks or changes
         * it.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DocumentsView mView : mViews) {
            mView.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<DocumentsView> {
        /**
         * The flag is stored per call, so replaying a true call followed by a false call ends with
         * the indicator hidden.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DocumentsView mView : mViews) {
            mView.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so every queued instance replays the identical call.
     */
    public class OnInvalidTokenCommand extends ViewCommand<DocumentsView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DocumentsView mView : mViews) {
            mView.onInvalidToken();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<DocumentsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DocumentsView mView : mViews) {
            mView.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<DocumentsView> {
        /**
         * The value is handed to the view unchanged as an int.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DocumentsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        // Follows the same queue-first order as the other methods, so the call is kept for replay
        // even when no view is attached.
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DocumentsView mView : mViews) {
            mView.showRequestSuccess(message);
        }

        mViewCommands.afterApply(command);
    }
}
