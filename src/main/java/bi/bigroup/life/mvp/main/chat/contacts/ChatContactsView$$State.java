/*
 * Stands between ChatContactsPresenter and its views: each ChatContactsView call becomes a command
 * object that is recorded in mViewCommands and then applied to every attached view. Because
 * recording comes before delivery, a call made while no view is attached is not lost, since the
 * queue keeps it for views that attach later. Every command uses AddToEndStrategy, so each call is
 * appended and earlier ones stay in the queue, and an attaching view receives them in order.
 */
package bi.bigroup.life.mvp.main.chat.contacts;

import bi.bigroup.life.data.models.chat.BiChatContact;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class ChatContactsView$$State extends MvpViewState<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> implements bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView {


    /**
     * Has no arguments; under AddToEndStrategy it stays in the queue after being applied.
     */
    public class FinishActivityCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        FinishActivityCommand() {
            // The first argument is the tag naming the command; the second selects the queue
            // strategy.
            super("finishActivity", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.finishActivity();
        }
    }

    public class SetChatContactsListCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        /**
         * The list reference is kept as passed, so a replay hands views that same reference, and
         * any later changes to that list show in it.
         */
        public final List<BiChatContact> list;

        SetChatContactsListCommand(List<BiChatContact> list) {
            super("setChatContactsList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.setChatContactsList(list);
        }
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        /**
         * The flag is kept as passed, so replays apply on and off changes in their original order.
         */
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        /**
         * The message text is kept exactly as given, including null.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowRefreshLoadingCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        public final boolean show;

        ShowRefreshLoadingCommand(boolean show) {
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.showRefreshLoading(show);
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<bi.bigroup.life.mvp.main.chat.contacts.ChatContactsView> {
        /**
         * An int rather than text; each view's showRequestSuccess decides what it means.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatContactsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void setChatContactsList(List<BiChatContact> list) {
        SetChatContactsListCommand command = new SetChatContactsListCommand(list);
        // Recording comes first, so the command stays queued even when the early return below
        // skips delivery.
        mViewCommands.beforeApply(command);

        // With no views attached, both delivery and afterApply are skipped, and the queued command
        // waits for a view to attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same list instance.
        for (ChatContactsView view : mViews) {
            view.setChatContactsList(list);
        }

        // Reached only after delivery to at least one view.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Same record-then-deliver pattern as setChatContactsList, with the boolean stored in the
        // command.
        ShowLoadingItemIndicatorCommand command = new ShowLoadingItemIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.showLoadingItemIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void finishActivity() {
        // Queued like every other command, so a view that attaches after this call still receives
        // finishActivity.
        FinishActivityCommand command = new FinishActivityCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.finishActivity();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRefreshLoading(boolean show) {
        // The flag travels unchanged to each view and is kept in the command for later attaches.
        ShowRefreshLoadingCommand command = new ShowRefreshLoadingCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.showRefreshLoading(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestError(String errorMessage) {
        // Error text reaches views exactly as given; forwardMessages and nextCreateGroupActivity
        // both use this path.
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Same flow as showRefreshLoading, but it targets the view's general loading indicator.
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onInvalidToken() {
        // Carries no data; an early return still leaves the command queued for later views.
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNotFoundPlaceholder() {
        // Queued like the others, so a placeholder shown while no view is attached appears once a
        // view attaches.
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int is passed unchanged to each view and kept in the command for replay.
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatContactsView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(command);
    }
}
