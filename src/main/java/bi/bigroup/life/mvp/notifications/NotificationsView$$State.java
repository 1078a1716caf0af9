/*
 * Sits between NotificationsPresenter and its attached NotificationsView instances: each view
 * method builds a ViewCommand holding its arguments, records it in mViewCommands, then calls that
 * method on every attached view. Because recording comes first, a view attached later can be
 * caught up by replaying the queue in order. All commands use AddToEndStrategy and so accumulate;
 * for example setNotificationsList([a, b]) then addNotificationsList([c]) replays as those two
 * calls in that order, rebuilding the same sequence on a new view.
 */
package bi.bigroup.life.mvp.notifications;

import bi.bigroup.life.data.models.notifications.Notification;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class NotificationsView$$State extends MvpViewState<NotificationsView> implements NotificationsView {

    @Override
    public void setNotificationsList(List<Notification> list) {
        // The command stores a reference to the caller's list, not a copy, so later changes to
        // that list show up on replay.
        SetNotificationsListCommand setNotificationsListCommand = new SetNotificationsListCommand(list);
        // Recorded before the attached-view check so the list is kept even while no view is
        // attached.
        mViewCommands.beforeApply(setNotificationsListCommand);

        // No attached view: nothing is delivered and afterApply is skipped, leaving the command
        // queued for replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.setNotificationsList(list);
        }

        // Called only after every attached view has received the list; AddToEndStrategy keeps the
        // command in the queue.
        mViewCommands.afterApply(setNotificationsListCommand);
    }

    /**
     * Replayable form of setNotificationsList; apply repeats the call with the stored list on a
     * restored view.
     */
    public class SetNotificationsListCommand extends ViewCommand<NotificationsView> {
        public final List<Notification> list;

        SetNotificationsListCommand(List<Notification> list) {
            // Name and strategy class tell the command queue how to store this entry.
            super("setNotificationsList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.setNotificationsList(list);
        }
    }

    @Override
    public void addNotificationsList(List<Notification> list) {
        // Like setNotificationsList, each add call becomes its own queued command, so replay
        // repeats every added list in order.
        AddNotificationsListCommand addNotificationsListCommand = new AddNotificationsListCommand(list);
        mViewCommands.beforeApply(addNotificationsListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.addNotificationsList(list);
        }

        mViewCommands.afterApply(addNotificationsListCommand);
    }

    @Override
    public void showRefreshLoading(boolean show) {
        // Refresh-indicator changes are queued too; replay runs each true and false in call order,
        // so the last call decides the final state.
        ShowRefreshLoadingCommand showRefreshLoadingCommand = new ShowRefreshLoadingCommand(show);
        mViewCommands.beforeApply(showRefreshLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showRefreshLoading(show);
        }

        mViewCommands.afterApply(showRefreshLoadingCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Same pattern as the refresh indicator, but for the regular loading indicator the
        // presenter uses outside refreshes and while removing.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    @Override
    public void onInvalidToken() {
        // Queued like any other call, so a view attaching later receives onInvalidToken again on
        // replay.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder() {
        // The placeholder call is queued alongside any list commands; replay runs them in their
        // original order.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (NotificationsView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * Holds the list passed to addNotificationsList so a restored view receives the same items in
     * the same order.
     */
    public class AddNotificationsListCommand extends ViewCommand<NotificationsView> {
        public final List<Notification> list;

        AddNotificationsListCommand(List<Notification> list) {
            super("addNotificationsList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.addNotificationsList(list);
        }
    }

    /**
     * Stores the show flag so replay restores each change to the refresh indicator.
     */
    public class ShowRefreshLoadingCommand extends ViewCommand<NotificationsView> {
        public final boolean show;

        ShowRefreshLoadingCommand(boolean show) {
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showRefreshLoading(show);
        }
    }

    /**
     * Keeps the error text so a restored view shows the same message.
     */
    public class ShowRequestErrorCommand extends ViewCommand<NotificationsView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<NotificationsView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    /**
     * The int message is stored and handed unchanged to the view when applied.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<NotificationsView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<NotificationsView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    /**
     * No arguments, so every replay repeats an identical call.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<NotificationsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(NotificationsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }
}
