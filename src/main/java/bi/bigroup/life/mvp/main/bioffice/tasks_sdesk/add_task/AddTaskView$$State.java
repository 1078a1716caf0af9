/*
 * Records every call made to the add-task form as a command and passes the call on to each
 * attached view, so the form can be rebuilt when a view attaches again. Each public method wraps
 * its arguments in a matching inner command and hands it to mViewCommands.beforeApply. It then
 * calls the same method on every view in mViews and ends with afterApply. The inner command
 * classes keep those arguments and repeat the call through apply. Every command is built with
 * AddToEndStrategy, which appends it to the queue, so calls are kept and replayed in the order
 * they were made.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import bi.bigroup.life.data.models.bioffice.boards.BiBoardsType;

/**
 * mViews and mViewCommands come from MvpViewState; this class only feeds them through the
 * interface methods.
 */
public class AddTaskView$$State extends MvpViewState<AddTaskView> implements AddTaskView {

    @Override
    public void setBoards(List<BiBoardsType> boards) {
        // The command holds the same list reference that was passed in, so a later change to that
        // list is what a replay will show.
        SetBoardsCommand setBoardsCommand = new SetBoardsCommand(boards);
        // The command is queued before the view check, so it is recorded even while no view is
        // attached and is replayed when one attaches.
        mViewCommands.beforeApply(setBoardsCommand);
        // With no view attached the method returns here, and afterApply is not called for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each attached view gets the same call; with two views attached, both receive the boards.
        for (AddTaskView view : mViews) {
            view.setBoards(boards);
        }
        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(setBoardsCommand);
    }

    @Override
    public void showTitleError(int field_error) {
        // field_error is a string resource id (marked @StringRes in AddTaskView), and it is stored
        // and replayed unchanged.
        ShowTitleErrorCommand showTitleErrorCommand = new ShowTitleErrorCommand(field_error);
        mViewCommands.beforeApply(showTitleErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showTitleError(field_error);
        }
        mViewCommands.afterApply(showTitleErrorCommand);
    }

    @Override
    public void showPerformerError(int field_error) {
        // Same flow as showTitleError, but for the performer field.
        ShowPerformerErrorCommand showPerformerErrorCommand = new ShowPerformerErrorCommand(field_error);
        mViewCommands.beforeApply(showPerformerErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showPerformerError(field_error);
        }
        mViewCommands.afterApply(showPerformerErrorCommand);
    }

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        // The flag is replayed as it was passed, so a dialog request made with true is repeated on
        // a view that attaches later.
        ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new ShowRequestPermissionDialogCommand(isRequestPermission);
        mViewCommands.beforeApply(showRequestPermissionDialogCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showRequestPermissionDialog(isRequestPermission);
        }
        mViewCommands.afterApply(showRequestPermissionDialogCommand);
    }

    @Override
    public void selectMultipleFiles() {
        // A command without arguments still queues one instance per call, so calling this twice
        // replays the file picker twice.
        SelectMultipleFilesCommand selectMultipleFilesCommand = new SelectMultipleFilesCommand();
        mViewCommands.beforeApply(selectMultipleFilesCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.selectMultipleFiles();
        }
        mViewCommands.afterApply(selectMultipleFilesCommand);
    }

    @Override
    public void taskAddedSuccessfully() {
        // Being queued like any other call, the success notice still reaches a view that attaches
        // after the task was added.
        TaskAddedSuccessfullyCommand taskAddedSuccessfullyCommand = new TaskAddedSuccessfullyCommand();
        mViewCommands.beforeApply(taskAddedSuccessfullyCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.taskAddedSuccessfully();
        }
        mViewCommands.afterApply(taskAddedSuccessfullyCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showRequestError(errorMessage);
        }
        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Calls with true and with false are both queued, so a replay of true then false leaves
        // the indicator hidden.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showLoadingIndicator(show);
        }
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        // Queued and replayed like the other commands, so a view that attaches later also receives
        // onInvalidToken.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.onInvalidToken();
        }
        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showNotFoundPlaceholder();
        }
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        // message is passed through as an int and stored unchanged in the command.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddTaskView view : mViews) {
            view.showRequestSuccess(message);
        }
        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Carries the boards argument so the queued setBoards can be repeated on a view that attaches
     * later.
     */
    public class SetBoardsCommand extends ViewCommand<AddTaskView> {
        /**
         * Final, so the queued command always refers to the list it was created with.
         */
        public final List<BiBoardsType> boards;

        SetBoardsCommand(List<BiBoardsType> boards) {
            // The string tag names the command, and AddToEndStrategy.class tells the queue to
            // append it.
            super("setBoards", AddToEndStrategy.class);
            this.boards = boards;
        }

        /**
         * The queue calls apply during a replay; it repeats the exact call the outer method made.
         */
        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.setBoards(boards);
        }
    }

    /**
     * Carries the title error's resource id for replay.
     */
    public class ShowTitleErrorCommand extends ViewCommand<AddTaskView> {
        public final int field_error;

        ShowTitleErrorCommand(int field_error) {
            super("showTitleError", AddToEndStrategy.class);
            this.field_error = field_error;
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showTitleError(field_error);
        }
    }

    /**
     * Carries the performer error's resource id for replay.
     */
    public class ShowPerformerErrorCommand extends ViewCommand<AddTaskView> {
        public final int field_error;

        ShowPerformerErrorCommand(int field_error) {
            super("showPerformerError", AddToEndStrategy.class);
            this.field_error = field_error;
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showPerformerError(field_error);
        }
    }

    /**
     * Keeps the permission flag so the dialog call can be repeated with the same value.
     */
    public class ShowRequestPermissionDialogCommand extends ViewCommand<AddTaskView> {
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showRequestPermissionDialog(isRequestPermission);
        }
    }

    /**
     * Has no fields, because the call has no arguments to keep.
     */
    public class SelectMultipleFilesCommand extends ViewCommand<AddTaskView> {

        SelectMultipleFilesCommand() {
            super("selectMultipleFiles", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.selectMultipleFiles();
        }
    }

    /**
     * Has no fields; replay just repeats the success callback.
     */
    public class TaskAddedSuccessfullyCommand extends ViewCommand<AddTaskView> {

        TaskAddedSuccessfullyCommand() {
            super("taskAddedSuccessfully", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.taskAddedSuccessfully();
        }
    }

    /**
     * Keeps the error text exactly as it was passed in.
     */
    public class ShowRequestErrorCommand extends ViewCommand<AddTaskView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    /**
     * Keeps the show flag; one instance is queued per call.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<AddTaskView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    /**
     * Has no fields; each queued instance repeats onInvalidToken once.
     */
    public class OnInvalidTokenCommand extends ViewCommand<AddTaskView> {

        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    /**
     * Has no fields; replay shows the placeholder again.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<AddTaskView> {

        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * Keeps the message id given to showRequestSuccess.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<AddTaskView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddTaskView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
