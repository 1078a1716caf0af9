/*
 * Sits between the presenter and any attached BIClubDetailsView. Each view call is wrapped in a
 * command object, recorded in mViewCommands, then forwarded to each attached view. Every command
 * uses AddToEndStrategy, so each call is appended to the stored queue and kept. A view that
 * attaches later gets the whole history replayed in call order through the commands' apply
 * methods. Each method follows the same steps: beforeApply, an early return when no view is
 * attached, a direct call on each view, then afterApply.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import bi.bigroup.life.data.models.user.biClub.BIClubDetails;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class BIClubDetailsView$$State extends MvpViewState<BIClubDetailsView> implements BIClubDetailsView {
    
    /**
     * Captures the details object so a replay passes the same reference the presenter sent; the
     * tag string names the command in the queue.
     */
    public class SetDataCommand extends ViewCommand<BIClubDetailsView> {
        public final BIClubDetails biClubDetails;
        
        SetDataCommand(BIClubDetails biClubDetails) {
            super("setData", AddToEndStrategy.class);
            this.biClubDetails = biClubDetails;
        }
        
        @Override
        public void apply(BIClubDetailsView mViewCommand) {
            mViewCommand.setData(biClubDetails);
        }
    }
    
    @Override
    public void setData(BIClubDetails biClubDetails) {
        SetDataCommand setDataCommand = new SetDataCommand(biClubDetails);
        // Recording happens before the view check, so the command is kept even when no view is
        // attached.
        mViewCommands.beforeApply(setDataCommand);
        
        // With no views, the command stays queued for replay and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        // Each attached view receives the call directly, not through the command's apply.
        for (BIClubDetailsView view: mViews) {
            view.setData(biClubDetails);
        }
        
        // Under AddToEndStrategy this step leaves the queue as beforeApply left it.
        mViewCommands.afterApply(setDataCommand);
    }
    
    public class ShowRequestErrorCommand extends ViewCommand<BIClubDetailsView> {
        public final String errorMessage;
        
        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }
        
        @Override
        public void apply(BIClubDetailsView mViewCommand) {
            mViewCommand.showRequestError(errorMessage);
        }
    }
    
    @Override
    public void showRequestError(String errorMessage) {
        // The error text is stored with the command, so a view attached after the failure still
        // shows the same message.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BIClubDetailsView view: mViews) {
            view.showRequestError(errorMessage);
        }
        
        mViewCommands.afterApply(showRequestErrorCommand);
    }
    
    public class ShowLoadingIndicatorCommand extends ViewCommand<BIClubDetailsView> {
        public final boolean show;
        
        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(BIClubDetailsView mViewCommand) {
            mViewCommand.showLoadingIndicator(show);
        }
    }
    
    @Override
    public void showLoadingIndicator(boolean show) {
        // Example: a request calls showLoadingIndicator(true) and then
        // showLoadingIndicator(false). Both commands stay queued, so a view attaching afterwards
        // first shows and then hides the indicator, and ends with it hidden.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BIClubDetailsView view: mViews) {
            view.showLoadingIndicator(show);
        }
        
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }
    
    /**
     * Each call appends another command and duplicates are not merged, so n calls replay n times.
     */
    public class OnInvalidTokenCommand extends ViewCommand<BIClubDetailsView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(BIClubDetailsView mViewCommand) {
            mViewCommand.onInvalidToken();
        }
    }
    
    @Override
    public void onInvalidToken() {
        // Carries no arguments; replay repeats the call on the view.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BIClubDetailsView view: mViews) {
            view.onInvalidToken();
        }
        
        mViewCommands.afterApply(onInvalidTokenCommand);
    }
    
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<BIClubDetailsView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(BIClubDetailsView mViewCommand) {
            mViewCommand.showNotFoundPlaceholder();
        }
    }
    
    @Override
    public void showNotFoundPlaceholder() {
        // Like onInvalidToken, this is queued once per call, so repeated calls replay repeatedly.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BIClubDetailsView view: mViews) {
            view.showNotFoundPlaceholder();
        }
        
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }
    
    public class ShowRequestSuccessCommand extends ViewCommand<BIClubDetailsView> {
        public final int message;
        
        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }
        
        @Override
        public void apply(BIClubDetailsView mViewCommand) {
            mViewCommand.showRequestSuccess(message);
        }
    }
    
    @Override
    public void showRequestSuccess(int message) {
        // The int is passed through unchanged; what it refers to is decided by the view.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BIClubDetailsView view: mViews) {
            view.showRequestSuccess(message);
        }
        
        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
