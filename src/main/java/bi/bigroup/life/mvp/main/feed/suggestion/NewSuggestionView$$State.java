/*
 * Records every call made on the new-suggestion view so the calls can be replayed, and passes each
 * one on to the views that are attached. Each overriding method wraps its arguments in a matching
 * command object, hands it to the inherited mViewCommands with beforeApply, then calls the same
 * method on every view in the inherited mViews. Only when views were present does it finish with
 * afterApply. The nested command classes keep the argument values and re-run the call through
 * apply, so commands kept in mViewCommands can be applied again to a view that attaches later.
 * Every command is registered with AddToEndStrategy.
 */
package bi.bigroup.life.mvp.main.feed.suggestion;

import bi.bigroup.life.data.models.feed.news.Tags;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;
import java.util.List;

/**
 * Shares mViews and mViewCommands with MvpViewState. Every override below follows the same four
 * steps in the same order: build the command, beforeApply, forward to each view, then afterApply.
 */
public class NewSuggestionView$$State extends MvpViewState<NewSuggestionView>
        implements NewSuggestionView {

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        ShowRequestPermissionDialogCommand command = new ShowRequestPermissionDialogCommand(isRequestPermission);
        // beforeApply comes before the view check, so the command is stored in the queue even when
        // no view is attached at this moment.
        this.mViewCommands.beforeApply(command);
        // With mViews null or empty, nothing is forwarded and afterApply is skipped; the call then
        // exists only as the stored command.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                // Each attached view receives the same boolean that was stored in the command, so
                // live views and later replays see the same value.
                view.showRequestPermissionDialog(isRequestPermission);
            }

            // Runs only after the loop has reached every attached view, which closes the
            // before/after pair for this command.
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void selectMultipleImages() {
        // No arguments to capture, so the command carries nothing beyond its name and strategy.
        SelectMultipleImagesCommand command = new SelectMultipleImagesCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.selectMultipleImages();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void setSuggestionTags(List<Tags> tags) {
        // The command keeps the caller's list reference, not a copy, so later changes to that list
        // also show up when the command is replayed.
        SetSuggestionTagsCommand command = new SetSuggestionTagsCommand(tags);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.setSuggestionTags(tags);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showTitleError(int error) {
        // The int error is passed through unchanged to both the command and each view.
        ShowTitleErrorCommand command = new ShowTitleErrorCommand(error);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showTitleError(error);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showContentError(int error) {
        ShowContentErrorCommand command = new ShowContentErrorCommand(error);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showContentError(error);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        // Each call adds another command under AddToEndStrategy, so a true followed by a false
        // leaves both values stored in that order.
        ShowTransparentIndicatorCommand command = new ShowTransparentIndicatorCommand(show);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showTransparentIndicator(show);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToastError(int please_select_tag) {
        // The int argument is stored in the command field of the same name and forwarded
        // unchanged.
        ShowToastErrorCommand command = new ShowToastErrorCommand(please_select_tag);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showToastError(please_select_tag);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void suggestionAddedSuccessfully() {
        // Calling this twice records two separate commands, because each call builds a new command
        // object.
        SuggestionAddedSuccessfullyCommand command = new SuggestionAddedSuccessfullyCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.suggestionAddedSuccessfully();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        // errorMessage is stored as given, including null, and the same reference is forwarded to
        // each view.
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showRequestError(errorMessage);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showLoadingIndicator(show);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void onInvalidToken() {
        // Follows the same path as the other no-argument commands: it is stored first, then
        // forwarded only when views exist.
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.onInvalidToken();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showNotFoundPlaceholder();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        // message is an int that travels unchanged into the command and out to each view.
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<NewSuggestionView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                NewSuggestionView view = iterator.next();
                view.showRequestSuccess(message);
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command is a non-static inner class, so every instance keeps a reference to this state
     * object. Its constructor is package-private, so commands are built inside this package,
     * mainly by the overrides above.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<NewSuggestionView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            // The tag string passed to ViewCommand matches the view method this command re-runs.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showRequestSuccess(this.message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<NewSuggestionView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<NewSuggestionView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<NewSuggestionView> {
        /**
         * The stored flag is final, so a recorded command always replays the value from the moment
         * it was created.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showLoadingIndicator(this.show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<NewSuggestionView> {
        /**
         * May hold null if the caller passed null; apply forwards it as is.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showRequestError(this.errorMessage);
        }
    }

    public class SuggestionAddedSuccessfullyCommand extends ViewCommand<NewSuggestionView> {
        SuggestionAddedSuccessfullyCommand() {
            super("suggestionAddedSuccessfully", AddToEndStrategy.class);
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.suggestionAddedSuccessfully();
        }
    }

    public class ShowToastErrorCommand extends ViewCommand<NewSuggestionView> {
        /**
         * Holds the int given to showToastError; apply forwards it unchanged.
         */
        public final int please_select_tag;

        ShowToastErrorCommand(int please_select_tag) {
            super("showToastError", AddToEndStrategy.class);
            this.please_select_tag = please_select_tag;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showToastError(this.please_select_tag);
        }
    }

    public class ShowTransparentIndicatorCommand extends ViewCommand<NewSuggestionView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showTransparentIndicator(this.show);
        }
    }

    public class ShowContentErrorCommand extends ViewCommand<NewSuggestionView> {
        public final int error;

        ShowContentErrorCommand(int error) {
            super("showContentError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showContentError(this.error);
        }
    }

    public class ShowTitleErrorCommand extends ViewCommand<NewSuggestionView> {
        public final int error;

        ShowTitleErrorCommand(int error) {
            super("showTitleError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showTitleError(this.error);
        }
    }

    public class SetSuggestionTagsCommand extends ViewCommand<NewSuggestionView> {
        /**
         * Holds the very list given to setSuggestionTags, and apply hands that same reference to
         * the view.
         */
        public final List<Tags> object;

        SetSuggestionTagsCommand(List<Tags> object) {
            super("setSuggestionTags", AddToEndStrategy.class);
            this.object = object;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.setSuggestionTags(this.object);
        }
    }

    public class SelectMultipleImagesCommand extends ViewCommand<NewSuggestionView> {
        /**
         * Has no state, so every replay makes the identical selectMultipleImages call.
         */
        SelectMultipleImagesCommand() {
            super("selectMultipleImages", AddToEndStrategy.class);
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.selectMultipleImages();
        }
    }

    public class ShowRequestPermissionDialogCommand extends ViewCommand<NewSuggestionView> {
        /**
         * Replays the permission flag that was captured when showRequestPermissionDialog was
         * called.
         */
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        @Override
        public void apply(NewSuggestionView mvpView) {
            mvpView.showRequestPermissionDialog(this.isRequestPermission);
        }
    }
}
