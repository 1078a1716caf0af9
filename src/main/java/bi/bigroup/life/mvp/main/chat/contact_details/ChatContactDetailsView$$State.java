/*
 * Stands in for the screen's view: each view method wraps its arguments in a command, records it
 * in mViewCommands, then forwards the call to every attached view. Because recording happens
 * before the attached-view check, calls made while no view is attached are still kept and applied
 * when a view attaches. Each command is tagged with its method name and uses AddToEndStrategy,
 * which appends it to the history so replay repeats the calls in their original order. The nested
 * command classes carry the arguments and re-invoke the matching method in apply.
 */
package bi.bigroup.life.mvp.main.chat.contact_details;

import bi.bigroup.life.data.models.chat.BiChatContact;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

@SuppressWarnings("all")
public class ChatContactDetailsView$$State extends MvpViewState<ChatContactDetailsView> implements ChatContactDetailsView
{
    /**
     * Receives each status string from the socket subscription. Every string is appended, so a
     * reattached view replays them all in order and ends on the latest.
     */
    @Override
    public void fillDescription(String status)
    {
        FillDescriptionCommand fillDescriptionCommand = new FillDescriptionCommand(status);
        // Recording happens before the view check, so the status is kept even when no view is
        // attached.
        mViewCommands.beforeApply(fillDescriptionCommand);

        // With no attached view the method returns here and skips afterApply; the view receives
        // the command only on replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.fillDescription(status);
        }

        // Lets the strategy adjust the history after delivery; AddToEndStrategy leaves it as is,
        // so the command stays for views that attach later.
        mViewCommands.afterApply(fillDescriptionCommand);
    }

    /**
     * Called once per contact lookup emission; the command holds the contact object so it can be
     * applied again on replay.
     */
    @Override
    public void fillDescriptionContact(BiChatContact it)
    {
        FillDescriptionContactCommand fillDescriptionContactCommand = new FillDescriptionContactCommand(it);
        mViewCommands.beforeApply(fillDescriptionContactCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.fillDescriptionContact(it);
        }

        mViewCommands.afterApply(fillDescriptionContactCommand);
    }

    /**
     * Each media list emission appends another count. On replay the counts are applied in order,
     * so the last one shown is the newest.
     */
    @Override
    public void showAllMediaFilesCount(int size)
    {
        ShowAllMediaFilesCountCommand showAllMediaFilesCountCommand = new ShowAllMediaFilesCountCommand(size);
        mViewCommands.beforeApply(showAllMediaFilesCountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.showAllMediaFilesCount(size);
        }

        mViewCommands.afterApply(showAllMediaFilesCountCommand);
    }

    /**
     * This method and the four below implement calls inherited through BaseMvpView, using the same
     * record-then-forward steps.
     */
    @Override
    public void showRequestError(String errorMessage)
    {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * Each toggle is recorded, so replay shows and hides the indicator in the same sequence and
     * leaves the last value in effect.
     */
    @Override
    public void showLoadingIndicator(boolean show)
    {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    /**
     * This call carries no arguments; its command only repeats the call.
     */
    @Override
    public void onInvalidToken()
    {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    @Override
    public void showNotFoundPlaceholder()
    {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * The int is passed on untouched, and its meaning is left to the view.
     */
    @Override
    public void showRequestSuccess(int message)
    {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ChatContactDetailsView view : mViews)
        {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Holds the status for replay; the tag and strategy passed to super decide how the history
     * stores it.
     */
    public class FillDescriptionCommand extends ViewCommand<ChatContactDetailsView>
    {
        public final String status;

        FillDescriptionCommand(String status)
        {
            super("fillDescription", AddToEndStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.fillDescription(status);
        }
    }

    /**
     * Keeps a reference to the contact as passed and applies it again on replay.
     */
    public class FillDescriptionContactCommand extends ViewCommand<ChatContactDetailsView>
    {
        public final BiChatContact contact;

        FillDescriptionContactCommand(BiChatContact contact)
        {
            super("fillDescriptionContact", AddToEndStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.fillDescriptionContact(contact);
        }
    }

    /**
     * Stores the count captured at call time, not a live value.
     */
    public class ShowAllMediaFilesCountCommand extends ViewCommand<ChatContactDetailsView>
    {
        public final int size;

        ShowAllMediaFilesCountCommand(int size)
        {
            super("showAllMediaFilesCount", AddToEndStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.showAllMediaFilesCount(size);
        }
    }

    /**
     * Holds the error text that is delivered again on replay.
     */
    public class ShowRequestErrorCommand extends ViewCommand<ChatContactDetailsView>
    {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage)
        {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.showRequestError(errorMessage);
        }
    }

    /**
     * Stores the show or hide flag for replay.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<ChatContactDetailsView>
    {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show)
        {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.showLoadingIndicator(show);
        }
    }

    /**
     * A command with no arguments; apply only repeats onInvalidToken.
     */
    public class OnInvalidTokenCommand extends ViewCommand<ChatContactDetailsView>
    {
        OnInvalidTokenCommand()
        {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.onInvalidToken();
        }
    }

    /**
     * A command with no arguments, like OnInvalidTokenCommand.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<ChatContactDetailsView>
    {
        ShowNotFoundPlaceholderCommand()
        {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * Holds the int for replay.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<ChatContactDetailsView>
    {
        public final int message;

        ShowRequestSuccessCommand(int message)
        {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatContactDetailsView mvpView)
        {
            mvpView.showRequestSuccess(message);
        }
    }
}
