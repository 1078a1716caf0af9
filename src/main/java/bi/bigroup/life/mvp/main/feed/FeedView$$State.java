/*
 * Moxy view state for FeedView. The presenter calls these methods in place of the real views. Each
 * call becomes a command object, is recorded in the inherited mViewCommands queue and is then
 * forwarded to every attached view in mViews. Each method builds its command, hands it to
 * beforeApply, and returns early when no view is attached. The recorded command can then be
 * replayed later through its apply method. The nested command classes hold the call's arguments in
 * final fields and repeat the same view call when replayed.
 */
package bi.bigroup.life.mvp.main.feed;

import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * As a concrete class implementing FeedView, this must override every method of it, including
 * those FeedView inherits such as showRefreshLoading, showRequestError and onInvalidToken, which
 * do not appear in FeedView's own body.
 */
public class FeedView$$State extends MvpViewState<FeedView> implements FeedView {

    @Override
    public void successSent() {
        SuccessSentCommand command = new SuccessSentCommand();
        // Recording comes before the attached-view check, so the call is kept even when no view
        // exists yet; under AddToEndStrategy it is appended after earlier commands rather than
        // replacing them.
        mViewCommands.beforeApply(command);

        // With no views the method stops here and afterApply is skipped; the command stays queued
        // from beforeApply and reaches a view only when one attaches and the queue is replayed.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.successSent();
        }

        // Reached only when at least one view received the call, giving the strategy its hook
        // after delivery.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setFeedList(List<Feed> feedList) {
        // The command keeps the same list reference it was given, so later changes the caller
        // makes to that list are what a replay delivers.
        SetFeedListCommand command = new SetFeedListCommand(feedList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.setFeedList(feedList);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void addFeedList(List<Feed> feedList) {
        // Every addFeedList call stays queued, so a view attaching later receives each appended
        // page again, in call order, after any earlier setFeedList.
        AddFeedListCommand command = new AddFeedListCommand(feedList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.addFeedList(feedList);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Boolean toggles are queued as well: showLoadingItemIndicator(true) followed by
        // showLoadingItemIndicator(false) leaves two commands, and a replay shows then hides the
        // indicator, ending hidden.
        ShowLoadingItemIndicatorCommand command = new ShowLoadingItemIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showLoadingItemIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        ShowTransparentIndicatorCommand command = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showTransparentIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setQuestionnaire(QuestionnaireShortInfo questionnaire) {
        SetQuestionnaireCommand command = new SetQuestionnaireCommand(questionnaire);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.setQuestionnaire(questionnaire);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void refresh() {
        // Even this argument-free call is queued and runs again whenever the queue is replayed to
        // a newly attached view.
        RefreshCommand command = new RefreshCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.refresh();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRefreshLoading(boolean show) {
        ShowRefreshLoadingCommand command = new ShowRefreshLoadingCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showRefreshLoading(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // The message is stored and forwarded as given, null included; nothing here checks it.
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int is stored and forwarded unchanged; it is not text.
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FeedView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command passes its method name as the tag and AddToEndStrategy as the strategy; apply
     * repeats the original call on the view it is handed.
     */
    public class SuccessSentCommand extends ViewCommand<FeedView> {
        SuccessSentCommand() {
            super("successSent", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.successSent();
        }
    }

    public class SetFeedListCommand extends ViewCommand<FeedView> {
        /**
         * Final, so the recorded argument cannot be swapped after queueing; the list itself is not
         * copied.
         */
        public final List<Feed> list;

        SetFeedListCommand(List<Feed> list) {
            super("setFeedList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.setFeedList(list);
        }
    }

    public class AddFeedListCommand extends ViewCommand<FeedView> {
        public final List<Feed> list;

        AddFeedListCommand(List<Feed> list) {
            super("addFeedList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.addFeedList(list);
        }
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<FeedView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }

    public class ShowTransparentIndicatorCommand extends ViewCommand<FeedView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }

    public class SetQuestionnaireCommand extends ViewCommand<FeedView> {
        /**
         * Named object, but holds the questionnaire passed to setQuestionnaire.
         */
        public final QuestionnaireShortInfo object;

        SetQuestionnaireCommand(QuestionnaireShortInfo object) {
            super("setQuestionnaire", AddToEndStrategy.class);
            this.object = object;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.setQuestionnaire(object);
        }
    }

    public class RefreshCommand extends ViewCommand<FeedView> {
        RefreshCommand() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.refresh();
        }
    }

    public class ShowRefreshLoadingCommand extends ViewCommand<FeedView> {
        public final boolean show;

        ShowRefreshLoadingCommand(boolean show) {
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showRefreshLoading(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<FeedView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<FeedView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<FeedView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<FeedView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<FeedView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FeedView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
