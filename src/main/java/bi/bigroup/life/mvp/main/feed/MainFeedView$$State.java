/*
 * Records MainFeedView calls so that views attached now receive them and views that attach later
 * can have them replayed. Each view method wraps its arguments in a matching ViewCommand. It hands
 * that command to the inherited mViewCommands queue through beforeApply, forwards the call to
 * every view in mViews, and then calls afterApply. Every command here is built with
 * AddToEndStrategy, so the queue keeps each call in the order it was made. When no view is
 * attached, the command is still queued, but forwarding and afterApply are skipped, so the queue
 * is the only place the call is kept.
 */
package bi.bigroup.life.mvp.main.feed;

import bi.bigroup.life.data.models.feed.news.News;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * The five methods not declared in MainFeedView come through BaseMvpView and use the same strategy
 * and flow as the two declared ones.
 */
public class MainFeedView$$State extends MvpViewState<bi.bigroup.life.mvp.main.feed.MainFeedView> implements bi.bigroup.life.mvp.main.feed.MainFeedView {

    @Override
    public void successSent() {
        // The command is created and queued before the views are checked, so a successful send is
        // recorded even when no view is attached and reaches a view that attaches later.
        SuccessSentCommand successSentCommand = new SuccessSentCommand();
        mViewCommands.beforeApply(successSentCommand);

        // Null and empty mViews are treated alike; returning here leaves the command queued but
        // skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.successSent();
        }

        // afterApply runs only once every attached view has received the call, letting the
        // strategy finish with the delivered command.
        mViewCommands.afterApply(successSentCommand);
    }

    @Override
    public void setPopularNews(final List<News> list) {
        SetPopularNewsCommand setPopularNewsCommand = new SetPopularNewsCommand(list);
        mViewCommands.beforeApply(setPopularNewsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.setPopularNews(list);
        }

        mViewCommands.afterApply(setPopularNewsCommand);
    }

    /**
     * Carries no data; the name string and strategy class passed to super tell the queue what the
     * command is and how to store it.
     */
    public class SuccessSentCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {
        SuccessSentCommand() {
            super("successSent", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.successSent();
        }
    }

    public class SetPopularNewsCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {
        /**
         * Holds the caller's list by reference, not a copy, so later changes to that list are what
         * a replaying view sees.
         */
        public final List<bi.bigroup.life.data.models.feed.news.News> object;

        SetPopularNewsCommand(List<News> list) {
            super("setPopularNews", AddToEndStrategy.class);
            object = list;
        }

        /**
         * apply is what the queue calls when replaying to a newly attached view, passing the
         * stored list.
         */
        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.setPopularNews(object);
        }
    }

    @Override
    public void showRequestError(final String errorMessage) {
        // errorMessage is not checked; whatever arrives, null included, is stored on the command
        // and forwarded as is.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(final boolean show) {
        // Each toggle is appended, so a view attaching after show=true then show=false replays
        // both in that order and ends with the indicator hidden.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        // The invalid-token signal is queued like the rest, so it is also replayed to a view that
        // attaches after the call.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(final int message) {
        // message is an int passed through unchanged to views and to the command; no range check
        // is made.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (bi.bigroup.life.mvp.main.feed.MainFeedView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.feed.MainFeedView> {

        /**
         * Stored final so the replayed value equals the one delivered at call time.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.feed.MainFeedView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
