/*
 * Records each AddAttachmentView call as a command and forwards it to every view currently
 * attached, so the attachment screen receives the calls even if it attaches after they were made.
 * Each public method builds one nested command carrying its arguments and hands it to the shared
 * mViewCommands queue via beforeApply. When mViews is non-null and non-empty, it calls the same
 * method on each view and then afterApply. Every command uses AddToEndStrategy, so all of them
 * stay queued in call order and are replayed through apply to views that attach later.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implements AddAttachmentView so the presenter calls it like a view; mViews and mViewCommands are
 * inherited from MvpViewState.
 */
public class AddAttachmentView$$State extends MvpViewState<AddAttachmentView> implements AddAttachmentView {
    /**
     * The command is queued by beforeApply even when no view is attached, so a view attaching
     * later still receives the select request. When views exist, each one is called directly and
     * afterApply follows.
     */
    @Override
    public void selectMultipleImages() {
        AddAttachmentView$$State.SelectMultipleImagesCommand selectMultipleImagesCommand = new AddAttachmentView$$State.SelectMultipleImagesCommand();
        this.mViewCommands.beforeApply(selectMultipleImagesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.selectMultipleImages();
            }

            this.mViewCommands.afterApply(selectMultipleImagesCommand);
        }

    }

    @Override
    public void selectMultipleFiles() {
        AddAttachmentView$$State.SelectMultipleFilesCommand selectMultipleFilesCommand = new AddAttachmentView$$State.SelectMultipleFilesCommand();
        this.mViewCommands.beforeApply(selectMultipleFilesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.selectMultipleFiles();
            }

            this.mViewCommands.afterApply(selectMultipleFilesCommand);
        }

    }

    /**
     * Passes isRequestPermission unchanged. AddAttachmentPresenter sets it to the inverse of its
     * neverAskAgain flag, and every such call stays queued for replay.
     */
    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        AddAttachmentView$$State.ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new AddAttachmentView$$State.ShowRequestPermissionDialogCommand(isRequestPermission);
        this.mViewCommands.beforeApply(showRequestPermissionDialogCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.showRequestPermissionDialog(isRequestPermission);
            }

            this.mViewCommands.afterApply(showRequestPermissionDialogCommand);
        }

    }

    /**
     * The int named please_select_tag here is the value the interface calls message; it reaches
     * each view and the queued command unchanged.
     */
    @Override
    public void showToastError(int please_select_tag) {
        AddAttachmentView$$State.ShowToastErrorCommand showToastErrorCommand = new AddAttachmentView$$State.ShowToastErrorCommand(please_select_tag);
        this.mViewCommands.beforeApply(showToastErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.showToastError(please_select_tag);
            }

            this.mViewCommands.afterApply(showToastErrorCommand);
        }

    }

    /**
     * errorMessage goes to each view as is and is stored in the command, so later replays show the
     * same text again.
     */
    @Override
    public void showRequestError(String errorMessage) {
        AddAttachmentView$$State.ShowRequestErrorCommand showRequestErrorCommand = new AddAttachmentView$$State.ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(showRequestErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.showRequestError(errorMessage);
            }

            this.mViewCommands.afterApply(showRequestErrorCommand);
        }

    }

    /**
     * Both true and false calls are kept in order, so replaying to a new view ends with the flag
     * from the latest call.
     */
    @Override
    public void showLoadingIndicator(boolean show) {
        AddAttachmentView$$State.ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new AddAttachmentView$$State.ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.showLoadingIndicator(show);
            }

            this.mViewCommands.afterApply(showLoadingIndicatorCommand);
        }

    }

    /**
     * Takes no arguments; the queued command only re-issues onInvalidToken on replay.
     */
    @Override
    public void onInvalidToken() {
        AddAttachmentView$$State.OnInvalidTokenCommand onInvalidTokenCommand = new AddAttachmentView$$State.OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.onInvalidToken();
            }

            this.mViewCommands.afterApply(onInvalidTokenCommand);
        }

    }

    @Override
    public void showNotFoundPlaceholder() {
        AddAttachmentView$$State.ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new AddAttachmentView$$State.ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.showNotFoundPlaceholder();
            }

            this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
        }

    }

    @Override
    public void showRequestSuccess(int message) {
        AddAttachmentView$$State.ShowRequestSuccessCommand showRequestSuccessCommand = new AddAttachmentView$$State.ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AddAttachmentView view : this.mViews) {
                view.showRequestSuccess(message);
            }

            this.mViewCommands.afterApply(showRequestSuccessCommand);
        }

    }

    /**
     * Each command gives ViewCommand its view method name as the tag and AddToEndStrategy as the
     * strategy class. apply replays the call on a single view.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<AddAttachmentView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<AddAttachmentView> {
        /**
         * Captured at creation so replay passes the original message.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.showRequestError(this.errorMessage);
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<AddAttachmentView> {
        /**
         * Int from the original call, kept unchanged for replay.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.showRequestSuccess(this.message);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<AddAttachmentView> {
        /**
         * Flag from the original call; replay passes the same value.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.showLoadingIndicator(this.show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<AddAttachmentView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    /**
     * Replayed through apply, so a view attaching later is also asked to select images.
     */
    public class SelectMultipleImagesCommand extends ViewCommand<AddAttachmentView> {
        SelectMultipleImagesCommand() {
            super("selectMultipleImages", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.selectMultipleImages();
        }
    }

    public class ShowToastErrorCommand extends ViewCommand<AddAttachmentView> {
        /**
         * Stores the int from showToastError under the same parameter name for replay.
         */
        public final int please_select_tag;

        ShowToastErrorCommand(int please_select_tag) {
            super("showToastError", AddToEndStrategy.class);
            this.please_select_tag = please_select_tag;
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.showToastError(this.please_select_tag);
        }
    }

    public class ShowRequestPermissionDialogCommand extends ViewCommand<AddAttachmentView> {
        /**
         * Keeps the dialog flag, so replay passes the same value the presenter chose.
         */
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.showRequestPermissionDialog(this.isRequestPermission);
        }
    }

    /**
     * Replay calls selectMultipleFiles again on each view that attaches later.
     */
    public class SelectMultipleFilesCommand extends ViewCommand<AddAttachmentView> {
        SelectMultipleFilesCommand() {
            super("selectMultipleFiles", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddAttachmentView mvpView) {
            mvpView.selectMultipleFiles();
        }
    }
}
