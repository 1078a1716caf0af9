/*
 * Stands between QuestStatisticsPresenter and the statistics view, turning each view call into a
 * queued command and forwarding it to every attached view. Each method creates a command and
 * passes it to mViewCommands.beforeApply. If no view is attached it stops; otherwise it calls the
 * view method on each view and then calls afterApply. The seven nested command classes hold each
 * call's arguments and replay the call through apply, which brings a view that attaches later up
 * to date.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.data.models.feed.questionnaire.Question;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Every command here uses AddToEndStrategy, so the queue only grows. Nothing is dropped after
 * delivery, and each call is replayed to a newly attached view in the order it was made.
 */
public class QuestStatisticsView$$State extends MvpViewState<QuestStatisticsView> implements QuestStatisticsView
{
    @Override
    public void setQuestionnaireList(List<Question> questionsList)
    {
        SetQuestionnaireListCommand setQuestionnaireListCommand = new SetQuestionnaireListCommand(questionsList);
        // The list is queued before the view check, so results that arrive while the screen is
        // detached are shown once a view attaches.
        mViewCommands.beforeApply(setQuestionnaireListCommand);
        
        // No views means either none has attached yet or all have detached. The command then waits
        // in the queue, and afterApply is not reached.
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (QuestStatisticsView view : mViews)
            view.setQuestionnaireList(questionsList);
        
        // Example: a load followed by a pull-to-refresh calls setQuestionnaireList twice. Both
        // commands stay queued, so a view attaching afterwards gets the first list and then the
        // second.
        mViewCommands.afterApply(setQuestionnaireListCommand);
    }

    @Override
    public void showRefreshLoading(boolean show)
    {
        // Refresh loading on and off are separate queued commands. Replaying true then false
        // leaves a newly attached view with the refresh indicator off.
        ShowRefreshLoadingCommand showRefreshLoadingCommand = new ShowRefreshLoadingCommand(show);
        mViewCommands.beforeApply(showRefreshLoadingCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (QuestStatisticsView view : mViews)
            view.showRefreshLoading(show);
        
        mViewCommands.afterApply(showRefreshLoadingCommand);
    }



    @Override
    public void showRequestError(String errorMessage)
    {
        // The message is passed to every view exactly as received, null included.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (QuestStatisticsView view : mViews)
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
        
        for (QuestStatisticsView view : mViews)
            view.showLoadingIndicator(show);
        
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken()
    {
        // Queued like the rest, so an invalid-token event raised while detached still reaches the
        // next attached view.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (QuestStatisticsView view : mViews)
            view.onInvalidToken();
        
        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder()
    {
        // Queued even after a list was set, so replay order decides which of the two a new view
        // ends on.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (QuestStatisticsView view : mViews)
            view.showNotFoundPlaceholder();
        
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message)
    {
        // The int message is forwarded unchanged to each view.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);
        
        if (mViews == null || mViews.isEmpty())
            return;
        
        for (QuestStatisticsView view : mViews)
            view.showRequestSuccess(message);
        
        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Replays showRequestSuccess with the stored int on one view.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        ShowRequestSuccessCommand(int message)
        {
            // The tag names the view method, and the strategy class tells the queue to append this
            // command and keep it.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }
        
        public final int message;
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.showRequestSuccess(message); }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        ShowNotFoundPlaceholderCommand()
        {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.showNotFoundPlaceholder(); }
    }

    public class OnInvalidTokenCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        OnInvalidTokenCommand()
        {
            super("onInvalidToken", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.onInvalidToken(); }
    }

    /**
     * Holds the full loading flag; ShowRefreshLoadingCommand below keeps the separate
     * swipe-refresh flag.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        ShowLoadingIndicatorCommand(boolean  show)
        {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        public final boolean  show;
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.showLoadingIndicator(show); }
    }

    public class ShowRequestErrorCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        ShowRequestErrorCommand(String errorMessage)
        {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }
        
        public final String errorMessage;
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.showRequestError(errorMessage); }
    }

    /**
     * Kept apart from ShowLoadingIndicatorCommand so both indicators can be replayed
     * independently.
     */
    public class ShowRefreshLoadingCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        ShowRefreshLoadingCommand(boolean  show)
        {
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }
        
        public final boolean  show;
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.showRefreshLoading(show); }
    }

    /**
     * Holds the question list passed to setQuestionnaireList, and apply hands that same list back
     * to the view.
     */
    public class SetQuestionnaireListCommand extends ViewCommand<QuestStatisticsView>
    {
        @SuppressWarnings("unchecked")
        SetQuestionnaireListCommand(List<Question> list)
        {
            super("setQuestionnaireList", AddToEndStrategy.class);
            this.list = list;
        }
        
        public final List<Question> list;
        
        @Override
        public void apply(QuestStatisticsView mvpView) { mvpView.setQuestionnaireList(list); }
    }
}
