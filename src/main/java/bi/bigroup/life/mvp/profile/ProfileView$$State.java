/*
 * Records and relays every call made to ProfileView: onAuthorizationSuccess plus the inherited
 * error, loading, token, placeholder and success calls. Each method builds a command holding its
 * arguments and hands it to mViewCommands.beforeApply. It stops there when no view is attached;
 * otherwise it calls each attached view directly and then afterApply. Every command uses
 * AddToEndStrategy, so the queue keeps each call in order, and a view that attaches later receives
 * them all again through the commands' apply methods.
 */
package bi.bigroup.life.mvp.profile;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {
    
    /**
     * No arguments to hold; the tag string names the command in the queue.
     */
    public class OnAuthorizationSuccessCommand extends ViewCommand<ProfileView> {
        OnAuthorizationSuccessCommand() {
            super("onAuthorizationSuccess", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(ProfileView mViewCommand) {
            mViewCommand.onAuthorizationSuccess();
        }
    }
    
    @Override
    public void onAuthorizationSuccess() {
        OnAuthorizationSuccessCommand onAuthorizationSuccessCommand = new OnAuthorizationSuccessCommand();
        // Queued first, so an authorization success reported while no view is attached is still
        // delivered later.
        mViewCommands.beforeApply(onAuthorizationSuccessCommand);
        
        // Returning here skips afterApply, which this strategy does not need for the command to
        // stay queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (ProfileView view: mViews) {
            view.onAuthorizationSuccess();
        }
        
        mViewCommands.afterApply(onAuthorizationSuccessCommand);
    }
    
    /**
     * Holds the message string given by the caller, for replay.
     */
    public class ShowRequestErrorCommand extends ViewCommand<ProfileView> {
        public final String errorMessage;
        
        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }
        
        @Override
        public void apply(ProfileView mViewCommand) {
            mViewCommand.showRequestError(errorMessage);
        }
    }
    
    @Override
    public void showRequestError(String errorMessage) {
        // Each error call adds a command, so three failures replay as three error calls, in order.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (ProfileView view: mViews) {
            view.showRequestError(errorMessage);
        }
        
        mViewCommands.afterApply(showRequestErrorCommand);
    }
    
    public class ShowLoadingIndicatorCommand extends ViewCommand<ProfileView> {
        public final boolean show;
        
        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(ProfileView mViewCommand) {
            mViewCommand.showLoadingIndicator(show);
        }
    }
    
    @Override
    public void showLoadingIndicator(boolean show) {
        // Example: calls with true, false and true leave three commands; a new view replays all
        // three and ends with the indicator showing.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (ProfileView view: mViews) {
            view.showLoadingIndicator(show);
        }
        
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }
    
    /**
     * Replays the invalid-token notice once per recorded call, even if a view attached at the time
     * already handled it.
     */
    public class OnInvalidTokenCommand extends ViewCommand<ProfileView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(ProfileView mViewCommand) {
            mViewCommand.onInvalidToken();
        }
    }
    
    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (ProfileView view: mViews) {
            view.onInvalidToken();
        }
        
        mViewCommands.afterApply(onInvalidTokenCommand);
    }
    
    /**
     * Same pattern with no arguments; each call stays in the queue.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<ProfileView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(ProfileView mViewCommand) {
            mViewCommand.showNotFoundPlaceholder();
        }
    }
    
    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        // Views are called in mViews iteration order, and afterApply runs only after all of them
        // return.
        for (ProfileView view: mViews) {
            view.showNotFoundPlaceholder();
        }
        
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }
    
    /**
     * Keeps the int in a final field for replay; its meaning is left to the view.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<ProfileView> {
        public final int message;
        
        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }
        
        @Override
        public void apply(ProfileView mViewCommand) {
            mViewCommand.showRequestSuccess(message);
        }
    }
    
    @Override
    public void showRequestSuccess(int message) {
        // The int is copied into the command as a value, so later changes by the caller cannot
        // alter what is replayed.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (ProfileView view: mViews) {
            view.showRequestSuccess(message);
        }
        
        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
