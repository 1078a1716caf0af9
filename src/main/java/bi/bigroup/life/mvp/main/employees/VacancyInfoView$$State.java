/*
 * Stands between the presenter and its screens: it implements the view interface, and each call
 * wraps its arguments in a command object, hands it to the command queue, forwards the call to
 * every attached view, then tells the queue it was applied. The nested command classes each hold
 * one method's arguments and replay that method on a view through apply. Every command here uses
 * AddToEndStrategy, so the queue keeps each command in order and can replay the history to a view
 * that attaches later, for example after a screen is recreated. When no view is attached a method
 * returns after queuing, without calling afterApply.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.VacancyInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class VacancyInfoView$$State extends MvpViewState<VacancyInfoView> implements VacancyInfoView {
    /**
     * Holds the loaded vacancy so it can be applied again to a view that attaches after the load
     * finished.
     */
    public class SetVacancyCommand extends ViewCommand<VacancyInfoView> {
        public final VacancyInfo vacancyInfo;

        SetVacancyCommand(VacancyInfo vacancyInfo) {
            // The tag is the view method's name; the strategy class decides where the command sits
            // in the queue.
            super("setVacancy", AddToEndStrategy.class);
            this.vacancyInfo = vacancyInfo;
        }

        /**
         * apply is how the queue replays the command to a view; it calls the same view method that
         * setVacancy calls directly.
         */
        public void apply(VacancyInfoView mvpView) {
            mvpView.setVacancy(vacancyInfo);
        }
    }

    /**
     * Carries no data; each time it is applied the success callback runs again on that view.
     */
    public class AddedSuccessfullyCommand extends ViewCommand<VacancyInfoView> {
        AddedSuccessfullyCommand() {
            super("addedSuccessfully", AddToEndStrategy.class);
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.addedSuccessfully();
        }
    }

    public class SelectMultipleFilesCommand extends ViewCommand<VacancyInfoView> {
        SelectMultipleFilesCommand() {
            super("selectMultipleFiles", AddToEndStrategy.class);
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.selectMultipleFiles();
        }
    }

    /**
     * The field keeps the flag the view method calls isStorage; the presenter sets it to the
     * inverse of its isDenied flag.
     */
    public class ShowRequestPermissionDialogCommand extends ViewCommand<VacancyInfoView> {
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.showRequestPermissionDialog(isRequestPermission);
        }
    }

    /**
     * One command is queued per show and per hide, so a replay runs both in the order they were
     * issued and leaves the indicator in its last state.
     */
    public class ShowTransparentIndicatorCommand extends ViewCommand<VacancyInfoView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }

    /**
     * This method comes from BaseMvpView rather than VacancyInfoView, as do the four commands
     * after it.
     */
    public class ShowRequestErrorCommand extends ViewCommand<VacancyInfoView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<VacancyInfoView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    /**
     * Stateless command; every replay calls onInvalidToken again.
     */
    public class OnInvalidTokenCommand extends ViewCommand<VacancyInfoView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<VacancyInfoView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<VacancyInfoView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        public void apply(VacancyInfoView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    /**
     * Template shared by every method below: beforeApply records the command first, so it is kept
     * even with no view attached; the loop then calls each attached view directly rather than
     * through apply; afterApply runs only if the loop was reached.
     */
    @Override
    public void setVacancy(VacancyInfo vacancyInfo) {
        SetVacancyCommand setVacancyCommand = new SetVacancyCommand(vacancyInfo);
        // Must stay before the view check; below the early return, a vacancy loaded while no
        // screen is attached would never reach a later view.
        mViewCommands.beforeApply(setVacancyCommand);

        // With no view attached the method returns here and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.setVacancy(vacancyInfo);
        }

        // Lets the queue's strategy act on a command the views have just received.
        mViewCommands.afterApply(setVacancyCommand);
    }

    @Override
    public void addedSuccessfully() {
        AddedSuccessfullyCommand addedSuccessfullyCommand = new AddedSuccessfullyCommand();
        mViewCommands.beforeApply(addedSuccessfullyCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.addedSuccessfully();
        }

        mViewCommands.afterApply(addedSuccessfullyCommand);
    }

    @Override
    public void selectMultipleFiles() {
        SelectMultipleFilesCommand selectMultipleFilesCommand = new SelectMultipleFilesCommand();
        mViewCommands.beforeApply(selectMultipleFilesCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.selectMultipleFiles();
        }

        mViewCommands.afterApply(selectMultipleFilesCommand);
    }

    @Override
    public void showRequestPermissionDialog(boolean isStorage) {
        ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new ShowRequestPermissionDialogCommand(isStorage);
        mViewCommands.beforeApply(showRequestPermissionDialogCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.showRequestPermissionDialog(isStorage);
        }

        mViewCommands.afterApply(showRequestPermissionDialogCommand);
    }

    /**
     * The presenter calls this twice per send request, true on subscribe and false on termination,
     * so both entries end up in the queue.
     */
    @Override
    public void showTransparentIndicator(boolean isShown) {
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(isShown);
        mViewCommands.beforeApply(showTransparentIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.showTransparentIndicator(isShown);
        }

        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * getVacancyInfo calls this in the same on/off pair that the send requests use for the
     * transparent indicator.
     */
    @Override
    public void showLoadingIndicator(boolean isShown) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(isShown);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.showLoadingIndicator(isShown);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * The int goes through unchanged, both when forwarded live and when replayed by
     * ShowRequestSuccessCommand.
     */
    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {

            return;
        }

        for (VacancyInfoView vacancyInfoView : mViews) {
            vacancyInfoView.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
