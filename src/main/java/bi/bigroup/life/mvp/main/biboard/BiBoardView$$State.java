/*
 * Acts as the BiBoardView that BiBoardPresenter calls. Each of its nine methods builds a
 * ViewCommand holding the arguments, queues it in mViewCommands, and then forwards the call to
 * every view in mViews. Commands left in the queue are replayed through apply to views that attach
 * later, which is how a recreated board screen gets back the news, questions and status calls it
 * missed. All nine use AddToEndStrategy, so the queue keeps every call in order.
 */
package bi.bigroup.life.mvp.main.biboard;

import bi.bigroup.life.data.models.biboard.BiBoard;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.feed.news.News;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class BiBoardView$$State extends MvpViewState<BiBoardView> implements BiBoardView
{
    /**
     * Keeps both arguments; position is passed through unchanged as the view's second, int
     * parameter.
     */
    public class SetBiBoardDataCommand extends ViewCommand<BiBoardView> {
        public final BiBoard biBoard;
        public final int position;

        SetBiBoardDataCommand(BiBoard biBoard, int position) {
            // AddToEndStrategy appends rather than replaces, so each setBiBoardData call adds an
            // entry and a newly attached view receives all of them in call order.
            super("setBiBoardData", AddToEndStrategy.class);
            this.biBoard = biBoard;
            this.position = position;
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.setBiBoardData(biBoard, position);
        }
    }

    @Override
    public void setBiBoardData(BiBoard biBoard, int position) {
        SetBiBoardDataCommand command = new SetBiBoardDataCommand(biBoard, position);
        // Queued before delivery, so the command is stored even when no view is attached.
        this.mViewCommands.beforeApply(command);
        // If mViews is null or empty, delivery and afterApply are skipped and the command exists
        // only in the queue until a view attaches.
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.setBiBoardData(biBoard, position);
            }
            // Reached only after at least one view has received the call.
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The list is stored by reference, so any change made to it after the call is what a later
     * view receives on replay.
     */
    public class SetPopularNewsCommand extends ViewCommand<BiBoardView> {
        public final List<News> object;

        SetPopularNewsCommand(List<News> object) {
            super("setPopularNews", AddToEndStrategy.class);
            this.object = object;
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.setPopularNews(object);
        }
    }

    @Override
    public void setPopularNews(List<News> news) {
        // BiBoardPresenter reaches this only with a non-empty list, once per successful news
        // response.
        SetPopularNewsCommand command = new SetPopularNewsCommand(news);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.setPopularNews(news);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Each top-questions response adds another entry. Two responses mean a view attached later
     * gets two setTopQuestions calls, the newer one last.
     */
    public class SetTopQuestionsCommand extends ViewCommand<BiBoardView> {
        public final List<TopQuestions> list;

        SetTopQuestionsCommand(List<TopQuestions> list) {
            super("setTopQuestions", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.setTopQuestions(list);
        }
    }

    @Override
    public void setTopQuestions(List<TopQuestions> list) {
        SetTopQuestionsCommand command = new SetTopQuestionsCommand(list);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.setTopQuestions(list);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Error strings also stay in the queue and are shown again, oldest first, to each view that
     * attaches afterwards.
     */
    public class ShowRequestErrorCommand extends ViewCommand<BiBoardView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.showRequestError(errorMessage);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Example: BiBoardPresenter's two requests each queue true on subscribe and false on
     * terminate. That gives four entries, two true and two false, replayed in the order they were
     * queued.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<BiBoardView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.showLoadingIndicator(show);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Holds no data; apply repeats the bare onInvalidToken call once per queued entry.
     */
    public class OnInvalidTokenCommand extends ViewCommand<BiBoardView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.onInvalidToken();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * No fields; each call adds one entry, replayed as a bare showNotFoundPlaceholder call.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<BiBoardView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.showNotFoundPlaceholder();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The int message is passed through as is to showRequestSuccess, both now and on replay.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<BiBoardView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.showRequestSuccess(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, but like the other commands it stays queued, so successSent is repeated
     * to each view that attaches later.
     */
    public class SuccessSentCommand extends ViewCommand<BiBoardView> {
        SuccessSentCommand() {
            super("successSent", AddToEndStrategy.class);
        }

        @Override
        public void apply(BiBoardView mvpView) {
            mvpView.successSent();
        }
    }

    @Override
    public void successSent() {
        SuccessSentCommand command = new SuccessSentCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(BiBoardView current : this.mViews)
            {
                current.successSent();
            }
            this.mViewCommands.afterApply(command);
        }
    }
}
