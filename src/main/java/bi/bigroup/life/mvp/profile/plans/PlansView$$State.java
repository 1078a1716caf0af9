/*
 * Mirrors each PlansView call into a queue of command objects and forwards it to whichever views
 * are attached. Every interface method creates its command, hands it to mViewCommands.beforeApply,
 * calls the matching method on each attached view, and finishes with afterApply. The nested
 * command classes keep the call's arguments and repeat the call in apply when the queue is
 * restored onto a view. With AddToEndStrategy on all six commands, a newly attached view receives
 * the queued calls in the order they were made.
 */
package bi.bigroup.life.mvp.profile.plans;

import bi.bigroup.life.data.models.user.plans.Plans;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class PlansView$$State extends MvpViewState<PlansView> implements PlansView {

    @Override
    public void addPlansList(List<Plans> list) {
        // Queuing happens before the attached-view check, so plans delivered while there is no
        // view are not dropped; the view gets them when it attaches.
        AddPlansListCommand addPlansListCommand
                = new AddPlansListCommand(list);
        mViewCommands.beforeApply(addPlansListCommand);

        // No views: return early without calling afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlansView view : mViews) {
            view.addPlansList(list);
        }

        mViewCommands.afterApply(addPlansListCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // An error reported with no view attached is queued behind any earlier commands, so the
        // attaching view receives it after them, for example after a queued
        // showLoadingIndicator(true).
        ShowRequestErrorCommand showRequestErrorCommand
                = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlansView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand
                = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlansView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        // Each onInvalidToken call adds its own command, so two calls before any view attaches are
        // replayed as two onInvalidToken calls.
        OnInvalidTokenCommand onInvalidTokenCommand
                = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlansView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand
                = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlansView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand
                = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlansView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * The list field keeps the same object given to addPlansList; apply hands that object back to
     * the view as it is at replay time.
     */
    public class AddPlansListCommand extends ViewCommand<PlansView> {
        public final List<Plans> list;

        AddPlansListCommand(List<Plans> list) {
            // AddToEndStrategy appends this command on every call, so several addPlansList calls
            // are all replayed in sequence rather than only the latest.
            super("addPlansList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(PlansView mvpView) {
            mvpView.addPlansList(list);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<PlansView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(PlansView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<PlansView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PlansView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<PlansView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(PlansView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<PlansView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(PlansView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * message is an int forwarded untouched to showRequestSuccess on replay.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<PlansView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PlansView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
