/*
 * Sits between MenuPresenter and its attached views. Each MenuView method wraps its arguments in a
 * ViewCommand and records it in mViewCommands. It then calls the same method on every attached
 * view. The commands use AddToEndStrategy, so each call is appended and kept. A view attached
 * later, such as one recreated after rotation, replays them in order, starting with any
 * showUserInfo queued during init. The nested command classes store the arguments for that replay.
 */
package bi.bigroup.life.mvp.main.menu;

import bi.bigroup.life.data.models.user.User;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

// Generated code from Moxy. Do not modify!
public class MenuView$$State extends MvpViewState<MenuView>implements MenuView {
    @Override
    public void showUserInfo(User localUser) {
        ShowUserInfoCommand showUserInfoCommand = new ShowUserInfoCommand(
                localUser);
        // The user command is recorded even when no view is attached yet. The user sent during
        // presenter init therefore still reaches the first view.
        mViewCommands.beforeApply(showUserInfoCommand);

        // Without attached views the method stops after queuing, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MenuView view : mViews) {
            // Each attached view receives the same User reference.
            view.showUserInfo(localUser);
        }

        // Under AddToEndStrategy the command remains queued after delivery and is replayed on
        // every later attach.
        mViewCommands.afterApply(showUserInfoCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(
                errorMessage);
        // Errors accumulate in the queue, so a reattached view replays each one in order.
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MenuView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(
                show);
        // Each toggle is its own command. true followed by false replays as show, then hide.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MenuView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        // Carries no arguments, yet each call adds an entry and each entry is replayed.
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MenuView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        // Queued regardless of attached views, so the placeholder is shown on the next attach.
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MenuView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(
                message);
        // The int is kept as given and passed unchanged on replay.
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MenuView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Holds the message so apply can repeat showRequestSuccess.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<MenuView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            // The tag names the method. AddToEndStrategy appends without dropping earlier entries.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<MenuView> {
        /**
         * Carries no data. apply only repeats the call.
         */
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<MenuView> {
        /**
         * Carries no data. Each replay calls onInvalidToken again.
         */
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<MenuView> {
        /**
         * The flag from the original call, restored on replay.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<MenuView> {
        /**
         * The message as passed, replayed as is.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowUserInfoCommand extends ViewCommand<MenuView> {
        /**
         * Keeps the User reference. Later changes to that object appear when it is replayed.
         */
        public final User localUser;

        ShowUserInfoCommand(User localUser) {
            // Every showUserInfo call appends another entry, so two calls replay two user updates
            // in order.
            super("showUserInfo", AddToEndStrategy.class);
            this.localUser = localUser;
        }

        @Override
        public void apply(MenuView mvpView) {
            mvpView.showUserInfo(localUser);
        }
    }
}
