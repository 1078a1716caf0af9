/*
 * Implements AddQuestionView by recording each call as a ViewCommand in mViewCommands and then
 * forwarding it to every view in mViews, so a view that attaches later can be brought up to date
 * by replay. Each method follows one order: build the command with its arguments, call
 * beforeApply, return if no view is attached, call the same method on each view, then call
 * afterApply. Every command uses AddToEndStrategy, which appends it to the queue and never drops
 * earlier entries here. As a result, a view attaching later receives all recorded calls in the
 * order they were made.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import bi.bigroup.life.data.models.feed.news.Tags;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * The class implements the view interface itself, so the presenter can address it as the view.
 * mViews and mViewCommands come from MvpViewState.
 */
public class AddQuestionView$$State extends MvpViewState<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> implements bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView {
    /**
     * Holds the tag list given to setTags. apply repeats that call on a view, which is how a view
     * attaching later receives the tags.
     */
    public class SetTagsCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final List<Tags> tags;

        SetTagsCommand(List<Tags> tags) {
            super("setTags", AddToEndStrategy.class);
            this.tags = tags;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.setTags(tags);
        }
    }


    @Override
    public void setTags(List<Tags> tags) {

        SetTagsCommand setTagsCommand = new SetTagsCommand(tags);
        // beforeApply runs first, even when no view is attached, so the command is queued for
        // replay under AddToEndStrategy.
        mViewCommands.beforeApply(setTagsCommand);


        // With no view attached the call ends here. The queued command is delivered when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            // The same list reference goes to every attached view and is also kept in the command.
            view.setTags(tags);
        }


        // afterApply lets the strategy react once the views have the call. AddToEndStrategy leaves
        // the queue as it is.
        mViewCommands.afterApply(setTagsCommand);
    }

    /**
     * message is an int that the presenter fills with a string resource id, such as
     * R.string.field_error when the title is rejected.
     */
    public class ShowContentErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final int message;

        ShowContentErrorCommand(int message) {
            super("showContentError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.showContentError(message);
        }
    }


    @Override
    public void showContentError(int message) {

        // The command is queued like the others, so the field error reappears on a view that
        // attaches after validation failed.
        ShowContentErrorCommand showContentErrorCommand = new ShowContentErrorCommand(message);
        mViewCommands.beforeApply(showContentErrorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showContentError(message);
        }


        mViewCommands.afterApply(showContentErrorCommand);
    }

    /**
     * showTransparentIndicator is declared by AddQuestionView. It is recorded the same way as the
     * loading indicator, under its own command name.
     */
    public class ShowTransparentIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }


    @Override
    public void showTransparentIndicator(boolean show) {

        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(showTransparentIndicatorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showTransparentIndicator(show);
        }


        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    /**
     * Carries the resource id shown as a toast, for example R.string.please_select_tag when no tag
     * was selected.
     */
    public class ShowToastErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final int message;

        ShowToastErrorCommand(int message) {
            super("showToastError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.showToastError(message);
        }
    }


    @Override
    public void showToastError(int message) {

        ShowToastErrorCommand showToastErrorCommand = new ShowToastErrorCommand(message);
        mViewCommands.beforeApply(showToastErrorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showToastError(message);
        }


        mViewCommands.afterApply(showToastErrorCommand);
    }

    /**
     * Takes no arguments. Because it is appended and not removed, a view attaching after a
     * successful post receives questionAddedSuccessfully as well.
     */
    public class QuestionAddedSuccessfullyCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        QuestionAddedSuccessfullyCommand() {
            super("questionAddedSuccessfully", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.questionAddedSuccessfully();
        }
    }


    @Override
    public void questionAddedSuccessfully() {

        QuestionAddedSuccessfullyCommand questionAddedSuccessfullyCommand = new QuestionAddedSuccessfullyCommand();
        mViewCommands.beforeApply(questionAddedSuccessfullyCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.questionAddedSuccessfully();
        }


        mViewCommands.afterApply(questionAddedSuccessfullyCommand);
    }

    /**
     * The remaining commands cover methods that AddQuestionView inherits from BaseMvpView.
     * showRequestError carries message text rather than a resource id.
     */
    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }


    @Override
    public void showRequestError(String errorMessage) {

        // errorMessage is stored and forwarded unchanged, null included, since nothing here checks
        // it.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showRequestError(errorMessage);
        }


        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * The presenter calls showLoadingIndicator(true) on subscribe and showLoadingIndicator(false)
     * on terminate. The queue therefore holds both in order, and a replay leaves the last value
     * applied.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }


    @Override
    public void showLoadingIndicator(boolean show) {

        // A new command object is built on every call, so two calls with the same value become two
        // queue entries.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showLoadingIndicator(show);
        }


        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    /**
     * onInvalidToken and showNotFoundPlaceholder carry no data. The name passed to super is the
     * method name, one per command.
     */
    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
            mvpView.onInvalidToken();
        }
    }


    @Override
    public void onInvalidToken() {

        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);


        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.onInvalidToken();
        }


        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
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

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showNotFoundPlaceholder();
        }


        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * showRequestSuccess takes an int message like the error commands and is recorded and
     * forwarded in the same order.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView mvpView) {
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

        for(bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView view : mViews) {
            view.showRequestSuccess(message);
        }


        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
