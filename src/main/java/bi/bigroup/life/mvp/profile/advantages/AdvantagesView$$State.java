/*
 * Records every AdvantagesView call as a command object and forwards it to the attached views, so
 * that a view attaching later can be brought to the same state. Each interface method builds its
 * command, passes it to mViewCommands.beforeApply, calls the same method on each attached view,
 * then calls afterApply. The nested command classes keep the call's arguments and repeat the call
 * through apply when the queue is replayed onto a view. All six commands use AddToEndStrategy, so
 * calls pile up in the order they arrive and are replayed in that order.
 */
package bi.bigroup.life.mvp.profile.advantages;

import bi.bigroup.life.data.models.user.advantages.Advantages;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class AdvantagesView$$State extends MvpViewState<AdvantagesView> implements AdvantagesView {

    @Override
    public void addAdvantagesList(List<Advantages> list) {
        // The command is built and queued before the view check, so a call made while no view is
        // attached is still kept and later replayed through AddAdvantagesListCommand.apply; moving
        // the early return above beforeApply would lose it.
        AddAdvantagesListCommand addAdvantagesListCommand
                = new AddAdvantagesListCommand(list);
        mViewCommands.beforeApply(addAdvantagesListCommand);

        // With no attached views the method stops here and afterApply is skipped, leaving only the
        // queued command behind.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdvantagesView view : mViews) {
            view.addAdvantagesList(list);
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(addAdvantagesListCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand
                = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdvantagesView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Each toggle is queued separately: showLoadingIndicator(true) then
        // showLoadingIndicator(false) with no view attached leaves both commands, so an attaching
        // view sees the indicator shown and then hidden, ending hidden.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand
                = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdvantagesView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand
                = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AdvantagesView view : mViews) {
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

        for (AdvantagesView view : mViews) {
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

        for (AdvantagesView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Holds the list given to addAdvantagesList by reference, so changes made to that list after
     * the call show up when the command is replayed.
     */
    public class AddAdvantagesListCommand extends ViewCommand<AdvantagesView> {
        public final List<Advantages> list;

        AddAdvantagesListCommand(List<Advantages> list) {
            // The tag names the view method; AddToEndStrategy appends the command to the end of
            // the queue whatever its tag, so repeated calls are all kept.
            super("addAdvantagesList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(AdvantagesView mvpView) {
            mvpView.addAdvantagesList(list);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<AdvantagesView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AdvantagesView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<AdvantagesView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AdvantagesView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    /**
     * Carries no arguments; each queued instance replays one onInvalidToken call, so two calls
     * before a view attaches are replayed twice.
     */
    public class OnInvalidTokenCommand extends ViewCommand<AdvantagesView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(AdvantagesView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<AdvantagesView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(AdvantagesView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * The int is passed through unchanged to showRequestSuccess; this class gives it no meaning of
     * its own.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<AdvantagesView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AdvantagesView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
