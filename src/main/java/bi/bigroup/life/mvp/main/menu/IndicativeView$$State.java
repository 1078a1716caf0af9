/*
 * Sits between IndicativePresenter and its attached views. Each IndicativeView method, whether
 * declared in IndicativeView or inherited, wraps its arguments in a ViewCommand. The command is
 * recorded in mViewCommands before the same call is made on each attached view. All commands use
 * AddToEndStrategy, so each call is appended and kept. A view that attaches later receives the
 * full sequence in the original order, for example categories followed by indicator changes. The
 * nested command classes store the arguments and repeat the call in apply.
 */
package bi.bigroup.life.mvp.main.menu;

import bi.bigroup.life.data.models.indicatives.IndicativeCategories;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

// Generated code from Moxy. Do not modify!
public class IndicativeView$$State extends MvpViewState<IndicativeView>implements IndicativeView {
    @Override
    public void showLoadingItemIndicator(boolean show) {
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(
                show);
        // Recording comes first, so an item-indicator toggle made while no view is attached is
        // still replayed later.
        mViewCommands.beforeApply(showLoadingItemIndicatorCommand);

        // A null or empty view list ends the call here. The queued command then waits for the next
        // attach, and afterApply does not run.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            // Each attached view receives the same flag.
            view.showLoadingItemIndicator(show);
        }

        // Under AddToEndStrategy afterApply leaves the command in the queue, so it is replayed on
        // every later attach.
        mViewCommands.afterApply(showLoadingItemIndicatorCommand);
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(
                show);
        // Queued separately from the plain loading indicator. The two flags are replayed
        // independently in the order they were set.
        mViewCommands.beforeApply(showTransparentIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            view.showTransparentIndicator(show);
        }

        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }

    @Override
    public void showCategories(IndicativeCategories indicativeCategories) {
        ShowCategoriesCommand showCategoriesCommand = new ShowCategoriesCommand(
                indicativeCategories);
        // The categories object is queued as given. Each call adds another command, so three calls
        // replay three showCategories calls in order to a newly attached view.
        mViewCommands.beforeApply(showCategoriesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            // Attached views get the same object reference that the queued command holds.
            view.showCategories(indicativeCategories);
        }

        mViewCommands.afterApply(showCategoriesCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(
                errorMessage);
        // Error messages accumulate in the queue, so a reattached view replays every error sent
        // before.
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(
                show);
        // A true call followed by a false call leaves two commands. Replay shows the indicator and
        // then hides it.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        // Carries no arguments. Each call still adds its own queue entry.
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        // Queued even without a view, so the placeholder reaches the next view that attaches.
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(
                message);
        // The int is stored as given and replayed unchanged.
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IndicativeView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Holds the message so apply can repeat showRequestSuccess on a later view.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<IndicativeView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            // The tag matches the method name. AddToEndStrategy appends and never merges with
            // earlier commands of the same tag.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<IndicativeView> {
        /**
         * Carries no data. apply only repeats the call.
         */
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<IndicativeView> {
        /**
         * Carries no data. Every replay calls onInvalidToken again.
         */
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<IndicativeView> {
        /**
         * The flag from the original call, restored on replay.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<IndicativeView> {
        /**
         * The message as passed, which may be null.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowCategoriesCommand extends ViewCommand<IndicativeView> {
        /**
         * Keeps the categories reference. Changes made to that object after queuing are visible
         * when it is replayed.
         */
        public final IndicativeCategories categories;

        ShowCategoriesCommand(IndicativeCategories categories) {
            // The tag is "showCategories" while the field is named categories. Replay goes through
            // apply, so the field name does not matter to Moxy.
            super("showCategories", AddToEndStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showCategories(categories);
        }
    }

    public class ShowTransparentIndicatorCommand extends ViewCommand<IndicativeView> {
        /**
         * Stored separately from the loading flag so replay restores each indicator on its own.
         */
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<IndicativeView> {
        /**
         * Flag for the per-item indicator, replayed unchanged.
         */
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IndicativeView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }
}
