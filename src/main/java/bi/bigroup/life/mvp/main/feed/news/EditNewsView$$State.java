/*
 * Records and dispatches EditNewsView calls for Moxy. Each view method wraps its arguments in a
 * command object, hands it to mViewCommands, calls every attached view in mViews, then reports
 * completion. All commands use AddToEndStrategy, so the queue keeps every call in order, and a
 * view that attaches later gets the full history replayed through the commands' apply methods.
 * Calls made while no view is attached are still recorded but not delivered.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Tags;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Implements EditNewsView so the presenter calls it like the real view; the five overrides not
 * declared in EditNewsView come from BaseMvpView.
 */
@SuppressWarnings("unchecked")
public class EditNewsView$$State extends MvpViewState<EditNewsView>
        implements EditNewsView {

    @Override
    public void showRequestPermissionDialog(boolean fromSettings) {
        // beforeApply runs before the view check so the call is queued even with no view attached;
        // under AddToEndStrategy it is appended to the end of the queue.
        ShowRequestPermissionDialogCommand command = new ShowRequestPermissionDialogCommand(fromSettings);
        mViewCommands.beforeApply(command);

        // With no attached view the method returns here, skipping both delivery and afterApply,
        // and the call waits in the queue until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Views already attached get the call directly; replay through apply is for views that
        // attach afterwards.
        for (EditNewsView view : mViews) {
            view.showRequestPermissionDialog(fromSettings);
        }

        // afterApply runs only after every attached view was called, and only when at least one
        // view exists.
        mViewCommands.afterApply(command);
    }

    @Override
    public void selectMultipleImages() {
        // Because this command is kept in the queue, a view that attaches later would open the
        // image picker again on replay.
        SelectMultipleImagesCommand command = new SelectMultipleImagesCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.selectMultipleImages();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setNewsTags(List<Tags> tags) {
        // The command keeps the list reference the presenter passed, so a later change to that
        // list also changes what a replay delivers.
        SetNewsTagsCommand command = new SetNewsTagsCommand(tags);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.setNewsTags(tags);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTitleError(int errorResId) {
        // The resource id is stored so a replay shows the same message; each failed attempt
        // appends one more entry to the queue.
        ShowTitleErrorCommand command = new ShowTitleErrorCommand(errorResId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showTitleError(errorResId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showContentError(int errorResId) {
        // Repeated content errors accumulate in the queue just like title errors, each replayed in
        // order.
        ShowContentErrorCommand command = new ShowContentErrorCommand(errorResId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showContentError(errorResId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        // Show and hide calls are both queued, so a replay runs true then false in order and
        // leaves the indicator in its last state.
        ShowTransparentIndicatorCommand command = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showTransparentIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showToastError(int errorResId) {
        // Used both for a missing main image and for an empty tag selection, each with its own
        // resource id.
        ShowToastErrorCommand command = new ShowToastErrorCommand(errorResId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showToastError(errorResId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void newsAddedSuccessfully() {
        // Since this is recorded too, a view that attaches after the request finished still
        // receives the success on replay.
        NewsAddedSuccessfullyCommand command = new NewsAddedSuccessfullyCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.newsAddedSuccessfully();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestError(String message) {
        // From BaseMvpView; the message string is stored exactly as given.
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showRequestError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Toggled by tag loading; its true and false calls are queued as a pair just like the
        // transparent indicator's.
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onInvalidToken() {
        // From BaseMvpView; it carries no data, so a replay repeats the bare call.
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNotFoundPlaceholder() {
        // From BaseMvpView; replayed like the other argument-free commands.
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestSuccess(int messageResId) {
        // From BaseMvpView; the resource id is kept for replay.
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(messageResId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (EditNewsView view : mViews) {
            view.showRequestSuccess(messageResId);
        }

        mViewCommands.afterApply(command);
    }
    
    /**
     * Each command passes its method name as the tag and AddToEndStrategy to ViewCommand, keeps
     * the call's arguments in public final fields, and apply repeats the original call on one
     * view.
     */
    public class ShowRequestPermissionDialogCommand extends ViewCommand<EditNewsView> {
        /**
         * Holds the value that decides the dialog variant; the presenter sets it false when the
         * permission was denied.
         */
        public final boolean fromSettings;
        
        /**
         * Constructors are package-private, so only this view state creates commands.
         */
        ShowRequestPermissionDialogCommand(boolean fromSettings) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.fromSettings = fromSettings;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showRequestPermissionDialog(fromSettings);
        }
    }
    
    /**
     * Has no arguments, so apply only repeats the picker call.
     */
    public class SelectMultipleImagesCommand extends ViewCommand<EditNewsView> {
        SelectMultipleImagesCommand() {
            super("selectMultipleImages", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.selectMultipleImages();
        }
    }
    
    public class SetNewsTagsCommand extends ViewCommand<EditNewsView> {
        /**
         * Same list object the presenter passed to setNewsTags.
         */
        public final List<Tags> tags;
        
        SetNewsTagsCommand(List<Tags> tags) {
            super("setNewsTags", AddToEndStrategy.class);
            this.tags = tags;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.setNewsTags(tags);
        }
    }
    
    public class ShowTitleErrorCommand extends ViewCommand<EditNewsView> {
        /**
         * Android string resource id passed on unchanged.
         */
        public final int error;
        
        ShowTitleErrorCommand(int error) {
            super("showTitleError", AddToEndStrategy.class);
            this.error = error;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showTitleError(error);
        }
    }
    
    public class ShowContentErrorCommand extends ViewCommand<EditNewsView> {
        /**
         * Android string resource id passed on unchanged.
         */
        public final int error;
        
        ShowContentErrorCommand(int error) {
            super("showContentError", AddToEndStrategy.class);
            this.error = error;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showContentError(error);
        }
    }
    
    public class ShowTransparentIndicatorCommand extends ViewCommand<EditNewsView> {
        /**
         * True shows the transparent indicator, false hides it.
         */
        public final boolean show;
        
        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }
    
    public class ShowToastErrorCommand extends ViewCommand<EditNewsView> {
        /**
         * Resource id for the toast message.
         */
        public final int errorResId;
        
        ShowToastErrorCommand(int errorResId) {
            super("showToastError", AddToEndStrategy.class);
            this.errorResId = errorResId;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showToastError(errorResId);
        }
    }
    
    /**
     * Marks a finished edit request; has no fields.
     */
    public class NewsAddedSuccessfullyCommand extends ViewCommand<EditNewsView> {
        NewsAddedSuccessfullyCommand() {
            super("newsAddedSuccessfully", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.newsAddedSuccessfully();
        }
    }
    
    public class ShowRequestErrorCommand extends ViewCommand<EditNewsView> {
        /**
         * Message text from BaseMvpView's request error call.
         */
        public final String message;
        
        ShowRequestErrorCommand(String message) {
            super("showRequestError", AddToEndStrategy.class);
            this.message = message;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showRequestError(message);
        }
    }
    
    public class ShowLoadingIndicatorCommand extends ViewCommand<EditNewsView> {
        /**
         * True shows the loading indicator, false hides it.
         */
        public final boolean show;
        
        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }
    
    /**
     * Argument-free command for the invalid token callback.
     */
    public class OnInvalidTokenCommand extends ViewCommand<EditNewsView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.onInvalidToken();
        }
    }
    
    /**
     * Argument-free command for the not-found placeholder.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<EditNewsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }
    
    public class ShowRequestSuccessCommand extends ViewCommand<EditNewsView> {
        /**
         * Resource id of the success message, stored under the field name message.
         */
        public final int message;
        
        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }
        
        @Override
        public void apply(EditNewsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
