/*
 * Stands between the presenter and its attached views: each view method records a command and then
 * forwards the call to every attached view. mViewCommands.beforeApply queues the command first, so
 * the call is kept even when no view is attached; in that case the method returns early and skips
 * afterApply. When views are attached, each one receives the call, and afterApply then lets the
 * command's strategy adjust the queue. Every command here uses AddToEndStrategy, which keeps all
 * commands in call order, so a view that attaches later has the whole sequence replayed through
 * each command's apply.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Implements QuestionnaireDetailView itself, so the presenter's getViewState() calls land here
 * rather than on a view directly.
 */
public class QuestionnaireDetailView$$State extends MvpViewState<QuestionnaireDetailView> implements QuestionnaireDetailView {


    @Override
    public void showTransparentIndicator(boolean needShow) {
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand
                = new ShowTransparentIndicatorCommand(needShow);
        // Recorded before any view is checked, so the show or hide request survives while no view
        // is attached.
        mViewCommands.beforeApply(showTransparentIndicatorCommand);

        // With no views the method stops here and skips afterApply; the queued command waits for a
        // view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showTransparentIndicator(needShow);
        }

        // Runs only after every attached view got the call; under AddToEndStrategy the command
        // stays queued.
        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    /**
     * Holds the flag that was passed in, so apply can repeat the same call on a view that attaches
     * later.
     */
    public class ShowTransparentIndicatorCommand extends ViewCommand<QuestionnaireDetailView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            // The first argument names the command in the queue; the strategy class decides how it
            // is kept, here by appending it.
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showTransparentIndicator(show);
        }
    }

    @Override
    public void setQuestionnaire(Questionnaire questionnaire) {
        SetQuestionnaireCommand setQuestionnaireCommand
                = new SetQuestionnaireCommand(questionnaire);
        // The command keeps a reference to the questionnaire, and a replay hands that same object
        // to the view. Each setQuestionnaire call stays queued, so a view attaching after two
        // loads receives both, in order.
        mViewCommands.beforeApply(setQuestionnaireCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.setQuestionnaire(questionnaire);
        }

        mViewCommands.afterApply(setQuestionnaireCommand);
    }

    public class SetQuestionnaireCommand extends ViewCommand<QuestionnaireDetailView> {
        public final Questionnaire object;

        SetQuestionnaireCommand(Questionnaire object) {
            super("setQuestionnaire", AddToEndStrategy.class);
            this.object = object;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.setQuestionnaire(object);
        }
    }

    @Override
    public void selectMultipleFiles() {
        // Carries no data. Because the command stays queued, replaying it opens the file picker
        // again on a view that attaches later.
        SelectMultipleFilesCommand selectMultipleFilesCommand
                = new SelectMultipleFilesCommand();
        mViewCommands.beforeApply(selectMultipleFilesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.selectMultipleFiles();
        }

        mViewCommands.afterApply(selectMultipleFilesCommand);
    }

    public class SelectMultipleFilesCommand extends ViewCommand<QuestionnaireDetailView> {
        SelectMultipleFilesCommand() {
            super("selectMultipleFiles", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.selectMultipleFiles();
        }
    }

    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand
                = new ShowRequestPermissionDialogCommand(isRequestPermission);
        // The flag from onPermissionNotGranted is stored, so a replay shows the same dialog
        // variant.
        mViewCommands.beforeApply(showRequestPermissionDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showRequestPermissionDialog(isRequestPermission);
        }

        mViewCommands.afterApply(showRequestPermissionDialogCommand);
    }

    public class ShowRequestPermissionDialogCommand extends ViewCommand<QuestionnaireDetailView> {
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showRequestPermissionDialog(isRequestPermission);
        }
    }

    @Override
    public void showLoadingItemIndicator(boolean needShow) {
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand
                = new ShowLoadingItemIndicatorCommand(needShow);
        // As with the other indicator commands, each show and hide call is queued separately; a
        // replay applies them in order, so the last one decides the final state.
        mViewCommands.beforeApply(showLoadingItemIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showLoadingItemIndicator(needShow);
        }

        mViewCommands.afterApply(showLoadingItemIndicatorCommand);
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<QuestionnaireDetailView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showLoadingItemIndicator(show);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand
                = new ShowRequestErrorCommand(errorMessage);
        // The message string is stored as given, null included, and passed on unchanged at replay.
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<QuestionnaireDetailView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(boolean needShow) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand
                = new ShowLoadingIndicatorCommand(needShow);
        // The presenter calls this twice per request, on subscribe and on terminate, so each
        // request adds a true command and a false command to the queue.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showLoadingIndicator(needShow);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<QuestionnaireDetailView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand
                = new OnInvalidTokenCommand();
        // Carries no data; the command is queued even with no view attached, so a view that
        // attaches later still receives onInvalidToken.
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<QuestionnaireDetailView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand
                = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<QuestionnaireDetailView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(final int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand
                = new ShowRequestSuccessCommand(message);
        // message is a string resource id, such as R.string.success_response from the presenter;
        // it is kept as an int and passed on unchanged at replay.
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuestionnaireDetailView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<QuestionnaireDetailView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(QuestionnaireDetailView mViewController) {
            mViewController.showRequestSuccess(message);
        }
    }
}
