/*
 * Records AddNewsView calls so that attached views get them at once and views that attach later
 * can have them replayed. Each method builds a ViewCommand holding its arguments and queues it
 * through mViewCommands.beforeApply. It then forwards the call to every view in mViews and calls
 * afterApply. All commands use AddToEndStrategy, so the queue keeps each call in the order it was
 * made, repeated ones included. With no view attached, the command is queued but neither forwarded
 * nor passed to afterApply. The methods inherited through BaseMvpView follow exactly the same
 * pattern as the ones declared in AddNewsView.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Tags;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class AddNewsView$$State extends MvpViewState<bi.bigroup.life.mvp.main.feed.news.AddNewsView> implements bi.bigroup.life.mvp.main.feed.news.AddNewsView {

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        // The flag is captured in the command before delivery, so a view attaching later replays
        // the dialog request with the same value.
        ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new ShowRequestPermissionDialogCommand(isRequestPermission);
        mViewCommands.beforeApply(showRequestPermissionDialogCommand);

        // Null and empty mViews both mean no view to update; the queued command is then the only
        // record of this call, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showRequestPermissionDialog(isRequestPermission);
        }

        // Reached only after the loop completes for every attached view.
        mViewCommands.afterApply(showRequestPermissionDialogCommand);
    }

    /**
     * The final field fixes the value at call time, so replay and live delivery see the same flag.
     */
    public class ShowRequestPermissionDialogCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        public final boolean isRequestPermission;
        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showRequestPermissionDialog(isRequestPermission);
        }
    }

    @Override
    public void selectMultipleImages() {
        // No arguments, yet each call appends another command; two calls before any view attaches
        // mean the image picker request is replayed twice.
        SelectMultipleImagesCommand selectMultipleImagesCommand = new SelectMultipleImagesCommand();
        mViewCommands.beforeApply(selectMultipleImagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.selectMultipleImages();
        }

        // Skipped when no view was attached, like every afterApply in this class.
        mViewCommands.afterApply(selectMultipleImagesCommand);
    }

    public class SelectMultipleImagesCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        SelectMultipleImagesCommand() {
            super("selectMultipleImages", AddToEndStrategy.class);
        }

        /**
         * apply is what the queue calls on replay; it takes no state from the command.
         */
        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.selectMultipleImages();
        }
    }

    @Override
    public void setNewsTags(final List<Tags> list) {
        // The list goes to views and into the command as the same reference; nothing here copies
        // or checks it, null included.
        SetNewsTagsCommand setNewsTagsCommand = new SetNewsTagsCommand(list);
        mViewCommands.beforeApply(setNewsTagsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.setNewsTags(list);
        }

        mViewCommands.afterApply(setNewsTagsCommand);
    }

    public class SetNewsTagsCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        /**
         * object holds the instance passed to setNewsTags, so mutating that list after the call
         * changes what a later replay delivers.
         */
        public final List<bi.bigroup.life.data.models.feed.news.Tags> object;

        SetNewsTagsCommand(List<Tags> list) {
            super("setNewsTags", AddToEndStrategy.class);
            object = list;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.setNewsTags(object);
        }
    }

    @Override
    public void showTitleError(final int error) {
        // error is an int forwarded unchanged; no range check is made here.
        ShowTitleErrorCommand showTitleErrorCommand = new ShowTitleErrorCommand(error);
        mViewCommands.beforeApply(showTitleErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showTitleError(error);
        }

        mViewCommands.afterApply(showTitleErrorCommand);
    }

    public class ShowTitleErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        public final int error;

        ShowTitleErrorCommand(int error) {
            super("showTitleError", AddToEndStrategy.class);
            // Stores the int as given; the command name passed to super matches the view method it
            // repeats.
            this.error = error;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showTitleError(error);
        }
    }

    @Override
    public void showContentError(final int error) {
        // Title and content errors use separate commands, so both stay queued and replay in the
        // order they were raised, for example title then content.
        ShowContentErrorCommand showContentErrorCommand = new ShowContentErrorCommand(error);
        mViewCommands.beforeApply(showContentErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showContentError(error);
        }

        mViewCommands.afterApply(showContentErrorCommand);
    }

    public class ShowContentErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        public final int error;

        ShowContentErrorCommand(int error) {
            super("showContentError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showContentError(error);
        }
    }

    @Override
    public void showTransparentIndicator(final boolean show) {
        // The transparent indicator has its own command, separate from showLoadingIndicator, so
        // toggling one never changes how the other replays.
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(showTransparentIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showTransparentIndicator(show);
        }

        // Reached only if at least one view received the toggle.
        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    public class ShowTransparentIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }

    @Override
    public void showToastError(final int please_select_tag) {
        // Whatever int arrives in please_select_tag is stored on the command and forwarded without
        // checks.
        ShowToastErrorCommand showToastErrorCommand = new ShowToastErrorCommand(please_select_tag);
        mViewCommands.beforeApply(showToastErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showToastError(please_select_tag);
        }

        mViewCommands.afterApply(showToastErrorCommand);
    }

    public class ShowToastErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        /**
         * Final, like every command field here, so the replayed value cannot drift from the
         * delivered one.
         */
        public final int please_select_tag;

        ShowToastErrorCommand(int please_select_tag) {
            super("showToastError", AddToEndStrategy.class);
            this.please_select_tag = please_select_tag;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showToastError(please_select_tag);
        }
    }

    @Override
    public void newsAddedSuccessfully() {
        // Queued like the other calls, so a view attaching later receives this completion signal
        // during replay, after any commands recorded before it.
        NewsAddedSuccessfullyCommand newsAddedSuccessfullyCommand = new NewsAddedSuccessfullyCommand();
        mViewCommands.beforeApply(newsAddedSuccessfullyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.newsAddedSuccessfully();
        }

        mViewCommands.afterApply(newsAddedSuccessfullyCommand);
    }

    /**
     * No payload; apply simply repeats the call on the given view.
     */
    public class NewsAddedSuccessfullyCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        NewsAddedSuccessfullyCommand() {
            super("newsAddedSuccessfully", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.newsAddedSuccessfully();
        }
    }

    @Override
    public void showRequestError(final String errorMessage) {
        // The same request-error path as the feed screen: the message is stored, forwarded to each
        // attached view, then the command is passed to afterApply.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            // The name and strategy passed to super are the same as the feed screen's
            // request-error command, but this command is bound to AddNewsView.
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(final boolean show) {
        // A view attaching after a single show=true replays only that call and starts with the
        // indicator shown; a later show=false would also be replayed after it.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        // Queued even with no view attached, so the invalid-token reaction happens once a view
        // attaches.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        /**
         * Holds no fields, so every replay of it behaves the same.
         */
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        // showNotFoundPlaceholder carries no data; every call adds one more entry to the queue.
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(final int message) {
        // message travels as an int to each view and into the command unchanged.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.news.AddNewsView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Replay hands the stored message to the view through apply, the same call attached views
     * received directly.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.news.AddNewsView> {

        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.news.AddNewsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
