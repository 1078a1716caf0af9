/*
 * Records every call made on the news detail view as a command object and forwards it to each
 * attached view. Every public method follows the same steps. It builds the command, hands it to
 * mViewCommands.beforeApply, and returns early if no view is attached. Otherwise it calls the same
 * method on each view and then calls afterApply. Each nested command stores its arguments in final
 * fields, and its apply replays the call on one view, so the queue can rebuild a view's state when
 * that view attaches later.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Presenters call this object instead of the real view, so calls made while no view is attached
 * are not lost. All nine command types use AddToEndStrategy, which appends each command to the
 * queue and keeps it there after it has been applied.
 */
public class NewsDetailView$$State extends MvpViewState<NewsDetailView> implements NewsDetailView
{
    @Override
    public void setNews(News news)
    {
        SetNewsCommand setNewsCommand = new SetNewsCommand(news);
        // Queueing happens before the view check, so a news item set while the screen is detached
        // is still stored and applied once a view attaches.
        mViewCommands.beforeApply(setNewsCommand);
        
        // mViews is null before any view has attached and empty after all have detached. In both
        // cases the early return also skips afterApply, while the command stays queued.
        if (mViews == null || mViews.isEmpty())
            return;
        
        // Every attached view gets the call with the same argument, in the iteration order of
        // mViews.
        for (NewsDetailView view : mViews)
            view.setNews(news);
        
        // afterApply lets the command's strategy adjust the queue after delivery, and
        // AddToEndStrategy leaves the command in place. Example: setNews(a) followed by setNews(b)
        // keeps both commands, so a view attaching afterwards gets a and then b.
        mViewCommands.afterApply(setNewsCommand);
    }

    @Override
    public void showTransparentIndicator(boolean show)
    {
        // The true and false calls are queued as separate commands. A view attaching later replays
        // the indicator being turned on and then off, in that order, and ends with the last value.
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(showTransparentIndicatorCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.showTransparentIndicator(show);
        
        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    @Override
    public void addNewComment(Comment comment)
    {
        // Every added comment becomes its own queued command, so a view attaching later receives
        // one addNewComment call for each comment added so far.
        AddNewCommentCommand addNewCommentCommand = new AddNewCommentCommand(comment);
        mViewCommands.beforeApply(addNewCommentCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.addNewComment(comment);
        
        mViewCommands.afterApply(addNewCommentCommand);
    }

    @Override
    public void refresh()
    {
        // refresh carries no arguments, so the command only names the call.
        RefreshCommand refreshCommand = new RefreshCommand();
        mViewCommands.beforeApply(refreshCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.refresh();
        
        mViewCommands.afterApply(refreshCommand);
    }



    @Override
    public void showRequestError(String errorMessage)
    {
        // The message string is stored and forwarded exactly as received, null included.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.showRequestError(errorMessage);
        
        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show)
    {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.showLoadingIndicator(show);
        
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken()
    {
        // This call is queued too, so a view that attaches after the token event still receives
        // it.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.onInvalidToken();
        
        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder()
    {
        // Queued even after setNews, so the replay order decides what a newly attached view shows
        // last.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.showNotFoundPlaceholder();
        
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message)
    {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (NewsDetailView view : mViews)
            view.showRequestSuccess(message);
        
        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Replays showRequestSuccess with the stored int on whichever view the queue applies it to.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        ShowRequestSuccessCommand(int message)
        {
            // The first argument is the command's tag, and the second is the strategy the queue
            // uses to place and keep the command.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }
        
        public final int message;
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.showRequestSuccess(message); }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        ShowNotFoundPlaceholderCommand()
        {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.showNotFoundPlaceholder(); }
    }

    public class OnInvalidTokenCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        OnInvalidTokenCommand()
        {
            super("onInvalidToken", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.onInvalidToken(); }
    }

    /**
     * Holds the loading flag for replay; ShowTransparentIndicatorCommand has the same shape for
     * the other indicator.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        ShowLoadingIndicatorCommand(boolean  show)
        {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        public final boolean  show;
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.showLoadingIndicator(show); }
    }

    /**
     * Keeps the error text so a later view can be shown the same message.
     */
    public class ShowRequestErrorCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        ShowRequestErrorCommand(String errorMessage)
        {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }
        
        public final String errorMessage;
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.showRequestError(errorMessage); }
    }

    public class RefreshCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        RefreshCommand()
        {
            super("refresh", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.refresh(); }
    }

    /**
     * One instance exists per added comment, and apply adds that single comment to the view.
     */
    public class AddNewCommentCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        AddNewCommentCommand(Comment comment)
        {
            super("addNewComment", AddToEndStrategy.class);
            this.comment = comment;
        }
        
        public final Comment comment;
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.addNewComment(comment); }
    }

    public class ShowTransparentIndicatorCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        ShowTransparentIndicatorCommand(boolean  show)
        {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        public final boolean  show;
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.showTransparentIndicator(show); }
    }

    /**
     * The News argument is kept in a field named object, and apply passes it back to setNews.
     */
    public class SetNewsCommand extends ViewCommand<NewsDetailView>
    {
        @SuppressWarnings("unchecked")
        SetNewsCommand(News object)
        {
            super("setNews", AddToEndStrategy.class);
            this.object = object;
        }
        
        public final News object;
        
        @Override
        public void apply(NewsDetailView mvpView) { mvpView.setNews(object); }
    }
}
