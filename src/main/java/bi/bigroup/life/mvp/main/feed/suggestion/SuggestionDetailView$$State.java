/*
 * Stands between a presenter and any attached SuggestionDetailView instances. Each view method
 * first wraps its arguments in a command object and records it in the inherited mViewCommands
 * queue. It then forwards the call to every currently attached view and tells the queue the
 * command was applied. Because every command is built with AddToEndStrategy, the queue keeps each
 * one in call order. A view attached later can then be brought up to date by replaying those
 * commands through their apply methods.
 */
package bi.bigroup.life.mvp.main.feed.suggestion;

import java.util.Iterator;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.suggestions.Suggestion;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view; the
 * inherited mViews holds the attached views and mViewCommands holds the recorded history.
 */
public class SuggestionDetailView$$State extends MvpViewState<SuggestionDetailView> implements SuggestionDetailView {

    @Override
    public void setSuggestion(Suggestion suggestion) {
        SetSuggestionCommand setSuggestionCommand = new SetSuggestionCommand(suggestion);
        // beforeApply runs before the null/empty check, so the command is recorded even when no
        // view is attached and can be replayed once one attaches.
        this.mViewCommands.beforeApply(setSuggestionCommand);

        // With no attached view the method returns here and afterApply is skipped; the command
        // stays in the queue, pending.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.setSuggestion(suggestion);
        }

        // afterApply lets the strategy adjust the queue after delivery; under AddToEndStrategy the
        // command is kept, so it stays in the history.
        this.mViewCommands.afterApply(setSuggestionCommand);
    }

    @Override
    public void showTransparentIndicator(boolean isShow) {
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(isShow);
        // Each call with true or false is a separate queued command, and a replay applies them in
        // order. So true followed by false leaves the indicator hidden at the end.
        this.mViewCommands.beforeApply(showTransparentIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.showTransparentIndicator(isShow);
        }

        this.mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    @Override
    public void addNewComment(Comment comment) {
        AddNewCommentCommand addNewCommentCommand = new AddNewCommentCommand(comment);
        // Every comment command is kept, so adding three comments and then attaching a new view
        // replays all three additions in the same order.
        this.mViewCommands.beforeApply(addNewCommentCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.addNewComment(comment);
        }

        this.mViewCommands.afterApply(addNewCommentCommand);
    }

    @Override
    public void refresh() {
        RefreshCommand refreshCommand = new RefreshCommand();
        this.mViewCommands.beforeApply(refreshCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.refresh();
        }

        this.mViewCommands.afterApply(refreshCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // A null errorMessage is stored and passed on unchanged; nothing here checks it.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(showRequestErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.showRequestError(errorMessage);
        }

        this.mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean isShow) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(isShow);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.showLoadingIndicator(isShow);
        }

        this.mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        // Commands without arguments still get a fresh instance on each call, so two calls queue
        // two separate entries.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.onInvalidToken();
        }

        this.mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.showNotFoundPlaceholder();
        }

        this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        // message is an int passed through as is; this class does not interpret its value.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        Iterator<SuggestionDetailView> viewIterator = this.mViews.iterator();
        while (viewIterator.hasNext()) {
            SuggestionDetailView view = viewIterator.next();
            view.showRequestSuccess(message);
        }

        this.mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Holds the argument captured at call time; apply repeats the original call on a single view,
     * which is how the queue restores a view.
     */
    public class SetSuggestionCommand extends ViewCommand<SuggestionDetailView> {
        public final Suggestion object;

        SetSuggestionCommand(Suggestion object) {
            // The first argument is the tag naming the command and the second is the strategy
            // class that decides how the queue treats it; every command in this class uses the
            // same strategy.
            super("setSuggestion", AddToEndStrategy.class);
            this.object = object;
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.setSuggestion(this.object);
        }
    }

    public class ShowTransparentIndicatorCommand extends ViewCommand<SuggestionDetailView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.showTransparentIndicator(this.show);
        }
    }

    public class AddNewCommentCommand extends ViewCommand<SuggestionDetailView> {
        public final Comment comment;

        AddNewCommentCommand(Comment comment) {
            super("addNewComment", AddToEndStrategy.class);
            this.comment = comment;
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.addNewComment(this.comment);
        }
    }

    /**
     * Carries no state, so replaying it simply calls refresh again on the view.
     */
    public class RefreshCommand extends ViewCommand<SuggestionDetailView> {
        RefreshCommand() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.refresh();
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<SuggestionDetailView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.showRequestError(this.errorMessage);
        }
    }

    /**
     * Loading and transparent indicators are queued as separate commands, so a replay restores
     * each indicator's last state independently.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<SuggestionDetailView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.showLoadingIndicator(this.show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<SuggestionDetailView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.onInvalidToken();
        }
    }

    /**
     * Like the other commands it stays in the history, so a placeholder shown once is shown again
     * to any view restored from the queue.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<SuggestionDetailView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<SuggestionDetailView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SuggestionDetailView view) {
            view.showRequestSuccess(this.message);
        }
    }
}
