/*
 * Queues each VacanciesView call as a command in mViewCommands and forwards it to every view in
 * mViews, so a view that attaches later can be brought up to date by replaying the queue. The two
 * list methods and showLoadingItemIndicator come from VacanciesView. showRefreshLoading and the
 * other five methods come from the interfaces VacanciesView extends. All nine commands use
 * AddToEndStrategy, so each call stays in the queue and replay follows call order.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.Vacancy;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class VacanciesView$$State extends MvpViewState<VacanciesView> implements VacanciesView {
    @Override
    public void setVacanciesList(List<Vacancy> list) {
        // The list reference is captured as given and this class makes no copy, so the replayed
        // list is the same object the presenter passed.
        SetVacanciesListCommand setVacanciesListCommand = new SetVacanciesListCommand(list);
        // It is stored before the view check, so a list delivered while no view is attached still
        // reaches the next view through replay.
        mViewCommands.beforeApply(setVacanciesListCommand);

        // Returning early skips afterApply, and the command stays queued either way.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.setVacanciesList(list);
        }

        mViewCommands.afterApply(setVacanciesListCommand);
    }

    /**
     * Replays a full list replacement on one view.
     */
    public class SetVacanciesListCommand extends ViewCommand<VacanciesView> {
        public final List<Vacancy> list;

        SetVacanciesListCommand(List<Vacancy> list) {
            super("setVacanciesList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.setVacanciesList(list);
        }
    }

    @Override
    public void addVacanciesList(List<Vacancy> list) {
        // Example: setVacanciesList(A) followed by addVacanciesList(B) queues both, so a view
        // attaching later is given A and then B in that order rather than only the last call.
        AddVacanciesListCommand addVacanciesListCommand = new AddVacanciesListCommand(list);
        mViewCommands.beforeApply(addVacanciesListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the same list object.
        for (VacanciesView view : mViews) {
            view.addVacanciesList(list);
        }

        mViewCommands.afterApply(addVacanciesListCommand);
    }

    /**
     * Carries one page passed to addVacanciesList for later replay.
     */
    public class AddVacanciesListCommand extends ViewCommand<VacanciesView> {
        public final List<Vacancy> list;

        AddVacanciesListCommand(List<Vacancy> list) {
            super("addVacanciesList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.addVacanciesList(list);
        }
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Item-indicator toggles accumulate too, so a load-more that starts and ends leaves true
        // and then false in the queue.
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingItemIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.showLoadingItemIndicator(show);
        }

        mViewCommands.afterApply(showLoadingItemIndicatorCommand);
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<VacanciesView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }

    @Override
    public void showRefreshLoading(boolean show) {
        // VacanciesPresenter uses this for refresh-only loads; it is queued and forwarded like the
        // rest.
        ShowRefreshLoadingCommand showRefreshLoadingCommand = new ShowRefreshLoadingCommand(show);
        mViewCommands.beforeApply(showRefreshLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.showRefreshLoading(show);
        }

        mViewCommands.afterApply(showRefreshLoadingCommand);
    }

    public class ShowRefreshLoadingCommand extends ViewCommand<VacanciesView> {
        public final boolean show;

        ShowRefreshLoadingCommand(boolean show) {
            // The tag string is fixed per command type, and the strategy class tells the queue how
            // to place the command.
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.showRefreshLoading(show);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        // The message string is taken as is, and null is stored and forwarded without a check.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<VacanciesView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Toggled for first loads; VacanciesPresenter also sends false here just before any
        // non-refresh page is added.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<VacanciesView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        // With no arguments the command holds only its tag and strategy, and replay calls
        // onInvalidToken again.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<VacanciesView> {

        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        // VacanciesPresenter sends this when a first load or a refresh returns no vacancies.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        // As in every method here, a missing view list ends the call after queuing.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<VacanciesView> {

        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int is stored unchanged and passed back on replay.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VacanciesView view : mViews) {
            view.showRequestSuccess(message);
        }

        // afterApply runs only when views were present.
        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<VacanciesView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VacanciesView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
