/*
 * Sits between CreateGroupSecondPresenter and its views: each view method wraps its arguments in a
 * command, records it in the mViewCommands queue, then forwards the call to every attached view.
 * Recording happens before the attachment check, so a call made while no view is attached is still
 * kept and can be applied once a view attaches. Every command uses AddToEndStrategy, so commands
 * build up in call order rather than replacing earlier ones.
 */
package bi.bigroup.life.mvp.main.chat.group;

import bi.bigroup.life.data.models.chat.BiChatContact;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class CreateGroupSecondView$$State extends MvpViewState<CreateGroupSecondView> implements CreateGroupSecondView {
    /**
     * Recording comes first so the call outlives detachment. With no views the method returns
     * right after, and afterApply runs only when at least one view received the call.
     */
    @Override
    public void setChatContactsList(List<BiChatContact> items) {
        SetChatContactsListCommand setChatContactsListCommand = new SetChatContactsListCommand(items);
        mViewCommands.beforeApply(setChatContactsListCommand);

        // A null or empty mViews means no view is attached; the command stays queued without being
        // applied.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateGroupSecondView view : mViews) {
            view.setChatContactsList(items);
        }

        mViewCommands.afterApply(setChatContactsListCommand);
    }

    /**
     * Same record-then-forward pattern. With AddToEndStrategy a sequence such as true, false, true
     * is kept as three commands and replayed in that order to a newly attached view, which ends
     * with the indicator shown.
     */
    @Override
    public void showLoadingItemIndicator(boolean shown) {
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(shown);
        mViewCommands.beforeApply(showLoadingItemIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateGroupSecondView view : mViews) {
            view.showLoadingItemIndicator(shown);
        }

        mViewCommands.afterApply(showLoadingItemIndicatorCommand);
    }

    /**
     * Error messages also build up in the queue, so a view that attaches later receives each
     * earlier message again, oldest first.
     */
    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateGroupSecondView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * Kept apart from showLoadingItemIndicator by its own command class and tag, so the two kinds
     * of call can be told apart in the queue.
     */
    @Override
    public void showLoadingIndicator(boolean shown) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(shown);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateGroupSecondView view : mViews) {
            view.showLoadingIndicator(shown);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    /**
     * Takes no arguments; the command only names the view method to call.
     */
    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateGroupSecondView view : mViews) {
            view.onInvalidToken();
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

        for (CreateGroupSecondView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * res is stored in the command's message field and passed back unchanged when the command is
     * replayed.
     */
    @Override
    public void showRequestSuccess(int res) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(res);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateGroupSecondView view : mViews) {
            view.showRequestSuccess(res);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Keeps the list reference it was given, not a copy, so any later change to that list shows up
     * when the command is replayed.
     */
    public class SetChatContactsListCommand extends ViewCommand<CreateGroupSecondView> {
        public final List<BiChatContact> list;

        SetChatContactsListCommand(List<BiChatContact> list) {
            // The tag names the view method; AddToEndStrategy appends this command to the queue
            // and leaves earlier ones in place.
            super("setChatContactsList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.setChatContactsList(list);
        }
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<CreateGroupSecondView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<CreateGroupSecondView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<CreateGroupSecondView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<CreateGroupSecondView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<CreateGroupSecondView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * The field and constructor parameter are named message, but they hold the int passed as res
     * to showRequestSuccess.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<CreateGroupSecondView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CreateGroupSecondView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
