/*
 * Records each TasksView call as a command and forwards it to every view currently attached, so
 * the tasks board screen can be rebuilt when a view attaches later. Each public method wraps its
 * arguments in one of the nested command classes and passes it to the shared mViewCommands queue
 * through beforeApply. Then, only when mViews holds at least one view, it calls the same method on
 * each view and passes the command to afterApply. All commands use AddToEndStrategy, so the queue
 * keeps them in call order and replays them through apply on any view that attaches afterwards.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Implements TasksView so a presenter can call it exactly as it would call a view; mViews and
 * mViewCommands are inherited from MvpViewState.
 */
public class TasksView$$State extends MvpViewState<TasksView> implements TasksView {
    /**
     * beforeApply runs before the view check, so with no view attached the command is still queued
     * and reaches the next view that attaches. afterApply is reached only after at least one view
     * was called.
     */
    @Override
    public void showLoadingItemIndicator(boolean show) {
        TasksView$$State.ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new TasksView$$State.ShowLoadingItemIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingItemIndicatorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.showLoadingItemIndicator(show);
            }

            this.mViewCommands.afterApply(showLoadingItemIndicatorCommand);
        }

    }

    /**
     * The command keeps the list reference itself, not a copy, so a replay hands views the same
     * object. Because AddToEndStrategy keeps every addList command, a view attaching later
     * receives each appended batch again, in the original order.
     */
    @Override
    public void addList(List<BoardTasksList.Columns.Tasks> list) {
        TasksView$$State.AddListCommand addListCommand = new TasksView$$State.AddListCommand(list);
        this.mViewCommands.beforeApply(addListCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.addList(list);
            }

            this.mViewCommands.afterApply(addListCommand);
        }

    }

    /**
     * A setList command is queued after earlier addList commands instead of removing them, so on
     * replay a view gets those additions first and this list last.
     */
    @Override
    public void setList(List<BoardTasksList.Columns.Tasks> list) {
        TasksView$$State.SetListCommand setListCommand = new TasksView$$State.SetListCommand(list);
        this.mViewCommands.beforeApply(setListCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.setList(list);
            }

            this.mViewCommands.afterApply(setListCommand);
        }

    }

    @Override
    public void setEmptyList() {
        TasksView$$State.SetEmptyListCommand setEmptyListCommand = new TasksView$$State.SetEmptyListCommand();
        this.mViewCommands.beforeApply(setEmptyListCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.setEmptyList();
            }

            this.mViewCommands.afterApply(setEmptyListCommand);
        }

    }

    /**
     * Both true and false calls are queued, so replaying them in order leaves a newly attached
     * view with the most recent value; for example, a true then a false call replays as true, then
     * false.
     */
    @Override
    public void showRefreshLoading(boolean show) {
        TasksView$$State.ShowRefreshLoadingCommand showRefreshLoadingCommand = new TasksView$$State.ShowRefreshLoadingCommand(show);
        this.mViewCommands.beforeApply(showRefreshLoadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.showRefreshLoading(show);
            }

            this.mViewCommands.afterApply(showRefreshLoadingCommand);
        }

    }

    /**
     * errorMessage goes unchanged to each view and is stored for replay, so a view attaching later
     * is also given this error.
     */
    @Override
    public void showRequestError(String errorMessage) {
        TasksView$$State.ShowRequestErrorCommand showRequestErrorCommand = new TasksView$$State.ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(showRequestErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.showRequestError(errorMessage);
            }

            this.mViewCommands.afterApply(showRequestErrorCommand);
        }

    }

    @Override
    public void showLoadingIndicator(boolean show) {
        TasksView$$State.ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new TasksView$$State.ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.showLoadingIndicator(show);
            }

            this.mViewCommands.afterApply(showLoadingIndicatorCommand);
        }

    }

    @Override
    public void onInvalidToken() {
        TasksView$$State.OnInvalidTokenCommand onInvalidTokenCommand = new TasksView$$State.OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.onInvalidToken();
            }

            this.mViewCommands.afterApply(onInvalidTokenCommand);
        }

    }

    @Override
    public void showNotFoundPlaceholder() {
        TasksView$$State.ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new TasksView$$State.ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.showNotFoundPlaceholder();
            }

            this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
        }

    }

    /**
     * message is an int passed through unchanged to each view and to any later replay.
     */
    @Override
    public void showRequestSuccess(int message) {
        TasksView$$State.ShowRequestSuccessCommand showRequestSuccessCommand = new TasksView$$State.ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TasksView view : this.mViews) {
                view.showRequestSuccess(message);
            }

            this.mViewCommands.afterApply(showRequestSuccessCommand);
        }

    }

    /**
     * Each command passes its view method name as the tag and AddToEndStrategy as the strategy
     * class to ViewCommand. apply repeats the recorded call on one view during replay.
     */
    public class SetEmptyListCommand extends ViewCommand<TasksView> {
        SetEmptyListCommand() {
            super("setEmptyList", AddToEndStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.setEmptyList();
        }
    }

    public class ShowRefreshLoadingCommand extends ViewCommand<TasksView> {
        /**
         * Holds the argument of the original call so that replay reproduces it.
         */
        public final boolean show;

        ShowRefreshLoadingCommand(boolean show) {
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.showRefreshLoading(this.show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<TasksView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.showRequestError(this.errorMessage);
        }
    }

    public class SetListCommand extends ViewCommand<TasksView> {
        /**
         * Reference to the caller's list, so changes made to that list after the call show up when
         * this command is replayed.
         */
        public final List<BoardTasksList.Columns.Tasks> list;

        SetListCommand(List<BoardTasksList.Columns.Tasks> list) {
            super("setList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.setList(this.list);
        }
    }

    public class AddListCommand extends ViewCommand<TasksView> {
        /**
         * Each AddListCommand holds only the batch from its own call, so replay repeats every
         * queued addList call in turn, one per batch.
         */
        public final List<BoardTasksList.Columns.Tasks> list;

        AddListCommand(List<BoardTasksList.Columns.Tasks> list) {
            super("addList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.addList(this.list);
        }
    }

    /**
     * Carries no arguments; replay simply calls onInvalidToken again on the attaching view.
     */
    public class OnInvalidTokenCommand extends ViewCommand<TasksView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<TasksView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.showLoadingIndicator(this.show);
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<TasksView> {
        /**
         * Stored exactly as given, so replay passes the same int to the view.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.showRequestSuccess(this.message);
        }
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<TasksView> {
        /**
         * Kept apart from ShowLoadingIndicatorCommand, so the two loading calls are recorded and
         * replayed as distinct commands with their own flags.
         */
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.showLoadingItemIndicator(this.show);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<TasksView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(TasksView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }
}
