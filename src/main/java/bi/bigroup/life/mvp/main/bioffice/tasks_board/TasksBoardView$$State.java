/*
 * Queues every TasksBoardView call as a Moxy view command and forwards it to the views that are
 * currently attached, so a view attaching later can be replayed into the same state. Each method
 * builds a command holding its arguments and passes it to mViewCommands.beforeApply, where
 * AddToEndStrategy appends it. The method returns early when no view is attached; otherwise it
 * calls the same method on every attached view and then calls afterApply. Because every command
 * uses AddToEndStrategy, repeated calls pile up in the queue and are replayed in the order they
 * were made.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import bi.bigroup.life.data.models.bioffice.boards.Boards;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class TasksBoardView$$State extends MvpViewState<TasksBoardView> implements TasksBoardView {
    /**
     * Holds the flag of a single showLoadingItemIndicator call; apply repeats that call on the
     * view it is given.
     */
    public class ShowLoadingItemIndicatorCommand extends ViewCommand<TasksBoardView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TasksBoardView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        ShowLoadingItemIndicatorCommand command = new ShowLoadingItemIndicatorCommand(show);
        // Queuing happens first, so the call is kept for replay whether or not a view is attached
        // right now.
        mViewCommands.beforeApply(command);

        // When mViews is null or empty the method stops here and skips afterApply, leaving the
        // command queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TasksBoardView mView : mViews) {
            mView.showLoadingItemIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same pattern for showTransparentIndicator. Both on and off calls are kept, so a
     * replay ends in the state of the last call.
     */
    public class ShowTransparentIndicatorCommand extends ViewCommand<TasksBoardView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TasksBoardView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        ShowTransparentIndicatorCommand command = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TasksBoardView mView : mViews) {
            mView.showTransparentIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Pushes a board list into the view; the view method it replays returns nothing.
     */
    public class GetBoardNamesCommand extends ViewCommand<TasksBoardView> {
        /**
         * Holds the list reference passed in, so a replay uses the same list object.
         */
        public final List<Boards> boardNames;

        GetBoardNamesCommand(List<Boards> boardNames) {
            super("getBoardNames", AddToEndStrategy.class);
            this.boardNames = boardNames;
        }

        @Override
        public void apply(TasksBoardView mvpView) {
            mvpView.getBoardNames(boardNames);
        }
    }

    @Override
    public void getBoardNames(List<Boards> boardNames) {
        GetBoardNamesCommand command = new GetBoardNamesCommand(boardNames);
        // TasksBoardPresenter only calls this with a non-empty list, but nothing here checks for
        // size or null.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the same list instance.
        for (TasksBoardView mView : mViews) {
            mView.getBoardNames(boardNames);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRequestErrorCommand extends ViewCommand<TasksBoardView> {
        /**
         * The error text is stored as given and replayed unchanged.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(TasksBoardView mvpView) {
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

        for (TasksBoardView mView : mViews) {
            mView.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * TasksBoardPresenter sets this to true when the board request starts and to false when it
     * ends, so each request adds a pair of these commands to the queue.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<TasksBoardView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TasksBoardView mvpView) {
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

        for (TasksBoardView mView : mViews) {
            mView.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so every queued instance replays the identical call.
     */
    public class OnInvalidTokenCommand extends ViewCommand<TasksBoardView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(TasksBoardView mvpView) {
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

        for (TasksBoardView mView : mViews) {
            mView.onInvalidToken();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays showNotFoundPlaceholder with no arguments; each call adds one more identical
     * command.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<TasksBoardView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(TasksBoardView mvpView) {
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

        for (TasksBoardView mView : mViews) {
            mView.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<TasksBoardView> {
        /**
         * The value is passed to the view unchanged as an int.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TasksBoardView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        // The command is queued even when no view is attached, ahead of the early return below.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TasksBoardView mView : mViews) {
            mView.showRequestSuccess(message);
        }

        mViewCommands.afterApply(command);
    }
}
