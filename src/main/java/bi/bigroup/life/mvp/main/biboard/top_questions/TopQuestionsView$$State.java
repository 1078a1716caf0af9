/*
 * Implements TopQuestionsView by turning each call into a ViewCommand, queuing it with
 * AddToEndStrategy in mViewCommands, and forwarding it to every view in mViews. Each method keeps
 * the same order: build the command, call beforeApply, return if no view is attached, call each
 * view, then call afterApply. Queued commands are replayed to a view that attaches later. Such a
 * view therefore receives the question and video-answer lists, and any indicator or error calls,
 * in the order they were made.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * The two list setters come from TopQuestionsView. The other commands cover methods inherited from
 * BaseMvpView.
 */
public class TopQuestionsView$$State extends MvpViewState<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> implements bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView {
    /**
     * Keeps the question list reference so apply can hand the same list to a view that attaches
     * later.
     */
    public class SetTopQuestionsCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        public final List<TopQuestions> list;

        SetTopQuestionsCommand(List<TopQuestions> list) {
            super("setTopQuestions", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.setTopQuestions(list);
        }
    }


    @Override
    public void setTopQuestions(List<TopQuestions> list) {

        SetTopQuestionsCommand setTopQuestionsCommand = new SetTopQuestionsCommand(list);
        // The command is queued before the view check, so the list is kept even when no view is
        // attached yet.
        mViewCommands.beforeApply(setTopQuestionsCommand);


        // With no view attached the call returns early and skips afterApply. The command still
        // waits in the queue, and AddToEndStrategy does nothing in afterApply anyway.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            // Each attached view receives the same list object. Any change made to that list also
            // changes what later replays deliver.
            view.setTopQuestions(list);
        }


        // Because AddToEndStrategy removes nothing, every setTopQuestions call stays queued, older
        // lists included.
        mViewCommands.afterApply(setTopQuestionsCommand);
    }

    /**
     * Video answers follow the same pattern but are queued separately, so replay order matches the
     * order of the two setter calls.
     */
    public class SetTopVideoAnswersCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        public final List<TopVideoAnswers> list;

        SetTopVideoAnswersCommand(List<TopVideoAnswers> list) {
            super("setTopVideoAnswers", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.setTopVideoAnswers(list);
        }
    }


    @Override
    public void setTopVideoAnswers(List<TopVideoAnswers> list) {

        SetTopVideoAnswersCommand setTopVideoAnswersCommand = new SetTopVideoAnswersCommand(list);
        mViewCommands.beforeApply(setTopVideoAnswersCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            view.setTopVideoAnswers(list);
        }


        mViewCommands.afterApply(setTopVideoAnswersCommand);
    }

    /**
     * Stores the error text unchanged, null included, and forwards it to views as given.
     */
    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }


    @Override
    public void showRequestError(String errorMessage) {

        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            view.showRequestError(errorMessage);
        }


        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * show is recorded on each call, so true followed by false replays as both, leaving the last
     * value on the view.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }


    @Override
    public void showLoadingIndicator(boolean show) {

        // A new command per call means repeated calls add repeated queue entries.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            view.showLoadingIndicator(show);
        }


        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    /**
     * Carries no data; only the call itself is recorded and replayed.
     */
    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.onInvalidToken();
        }
    }


    /**
     * onInvalidToken is queued like the rest, so it fires again on every view that attaches
     * afterwards.
     */
    @Override
    public void onInvalidToken() {

        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            view.onInvalidToken();
        }


        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    /**
     * Also takes no arguments; a view attaching later still receives the placeholder call.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }


    @Override
    public void showNotFoundPlaceholder() {

        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            view.showNotFoundPlaceholder();
        }


        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * message is an int, passed through to showRequestSuccess on each view and on replay.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }


    @Override
    public void showRequestSuccess(int message) {

        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView view : mViews) {
            view.showRequestSuccess(message);
        }


        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
