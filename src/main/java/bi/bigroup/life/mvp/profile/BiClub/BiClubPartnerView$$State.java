/*
 * Queues and forwards every call the partners presenter makes to BiClubPartnerView instances. Each
 * method wraps its arguments in a command, records it in mViewCommands with AddToEndStrategy, and
 * returns early when no view is attached. Otherwise it calls the same method on every attached
 * view, then afterApply. This strategy never replaces or drops a command, so a view attached later
 * replays the full sequence in order, including every list push and every indicator toggle.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class BiClubPartnerView$$State extends MvpViewState<BiClubPartnerView> implements BiClubPartnerView {
    
    /**
     * Holds the flag for the per-item loading indicator; replay passes the stored value back, true
     * or false.
     */
    public class ShowLoadingItemIndicatorCommand extends ViewCommand<BiClubPartnerView> {
        public final boolean show;
        
        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.showLoadingItemIndicator(show);
        }
    }
    
    @Override
    public void showLoadingItemIndicator(boolean show) {
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(show);
        // Recorded before checking for views, so a call made while detached is not lost.
        mViewCommands.beforeApply(showLoadingItemIndicatorCommand);
        
        // With no attached view, the command waits in the queue and afterApply does not run for
        // it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        // Every attached view gets the call, in the order mViews iterates.
        for (BiClubPartnerView view: mViews) {
            view.showLoadingItemIndicator(show);
        }
        
        mViewCommands.afterApply(showLoadingItemIndicatorCommand);
    }
    
    /**
     * Kept apart from showLoadingIndicator: both flags are queued independently, so replay
     * restores each one from its own last call.
     */
    public class ShowTransparentIndicatorCommand extends ViewCommand<BiClubPartnerView> {
        public final boolean show;
        
        ShowTransparentIndicatorCommand(boolean show) {
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.showTransparentIndicator(show);
        }
    }
    
    /**
     * Same steps as showLoadingItemIndicator: record, return if detached, forward, then
     * afterApply.
     */
    @Override
    public void showTransparentIndicator(boolean show) {
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(showTransparentIndicatorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BiClubPartnerView view: mViews) {
            view.showTransparentIndicator(show);
        }
        
        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }
    
    /**
     * Stores the list reference the caller passed, not a copy, so whatever that list holds at
     * replay time is what the view receives.
     */
    public class AddPartnersListCommand extends ViewCommand<BiClubPartnerView> {
        public final List<BiCLubPartners> list;
        
        AddPartnersListCommand(List<BiCLubPartners> list) {
            super("addPartnersList", AddToEndStrategy.class);
            this.list = list;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.addPartnersList(list);
        }
    }
    
    @Override
    public void addPartnersList(List<BiCLubPartners> partners) {
        AddPartnersListCommand addPartnersListCommand = new AddPartnersListCommand(partners);
        mViewCommands.beforeApply(addPartnersListCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BiClubPartnerView view: mViews) {
            view.addPartnersList(partners);
        }
        
        mViewCommands.afterApply(addPartnersListCommand);
    }
    
    /**
     * Category names are queued as given; repeated calls are all replayed and none is replaced.
     */
    public class AddCategoriesCommand extends ViewCommand<BiClubPartnerView> {
        public final List<String> list;
        
        AddCategoriesCommand(List<String> list) {
            super("addCategories", AddToEndStrategy.class);
            this.list = list;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.addCategories(list);
        }
    }
    
    @Override
    public void addCategories(List<String> categories) {
        // Recording first means categories sent before the screen attaches still reach it.
        AddCategoriesCommand addCategoriesCommand = new AddCategoriesCommand(categories);
        mViewCommands.beforeApply(addCategoriesCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BiClubPartnerView view: mViews) {
            view.addCategories(categories);
        }
        
        mViewCommands.afterApply(addCategoriesCommand);
    }
    
    /**
     * setPartnersList and addPartnersList are separate commands, and this strategy does not remove
     * earlier add commands when a set arrives, so replay runs the whole mix in its original order.
     */
    public class SetPartnersListCommand extends ViewCommand<BiClubPartnerView> {
        public final List<BiCLubPartners> list;
        
        SetPartnersListCommand(List<BiCLubPartners> list) {
            super("setPartnersList", AddToEndStrategy.class);
            this.list = list;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.setPartnersList(list);
        }
    }
    
    @Override
    public void setPartnersList(List<BiCLubPartners> partners) {
        SetPartnersListCommand setPartnersListCommand = new SetPartnersListCommand(partners);
        mViewCommands.beforeApply(setPartnersListCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BiClubPartnerView view: mViews) {
            view.setPartnersList(partners);
        }
        
        mViewCommands.afterApply(setPartnersListCommand);
    }
    
    /**
     * Keeps the error text from the failed request so it is shown again on replay.
     */
    public class ShowRequestErrorCommand extends ViewCommand<BiClubPartnerView> {
        public final String errorMessage;
        
        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.showRequestError(errorMessage);
        }
    }
    
    @Override
    public void showRequestError(String errorMessage) {
        // A request that fails while no view is attached leaves this command queued, so the
        // message appears when a view attaches.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BiClubPartnerView view: mViews) {
            view.showRequestError(errorMessage);
        }
        
        mViewCommands.afterApply(showRequestErrorCommand);
    }
    
    /**
     * Comes from the base view contract, like the error, token, placeholder and success commands
     * in this class.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<BiClubPartnerView> {
        public final boolean show;
        
        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.showLoadingIndicator(show);
        }
    }
    
    @Override
    public void showLoadingIndicator(boolean show) {
        // Each true and false call is kept; replay to a new view ends with the last value sent.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        for (BiClubPartnerView view: mViews) {
            view.showLoadingIndicator(show);
        }
        
        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }
    
    /**
     * No arguments; replay repeats the notice once per recorded call.
     */
    public class OnInvalidTokenCommand extends ViewCommand<BiClubPartnerView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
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
        
        for (BiClubPartnerView view: mViews) {
            view.onInvalidToken();
        }
        
        mViewCommands.afterApply(onInvalidTokenCommand);
    }
    
    /**
     * Recorded like the others, so a placeholder shown while detached still appears once a view
     * attaches.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<BiClubPartnerView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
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
        
        for (BiClubPartnerView view: mViews) {
            view.showNotFoundPlaceholder();
        }
        
        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }
    
    /**
     * Holds the int exactly as passed; the view decides what it means.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<BiClubPartnerView> {
        public final int message;
        
        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }
        
        @Override
        public void apply(BiClubPartnerView mViewCommand) {
            mViewCommand.showRequestSuccess(message);
        }
    }
    
    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);
        
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        
        // afterApply runs only after all views have been called, so an exception thrown by a view
        // here skips it.
        for (BiClubPartnerView view: mViews) {
            view.showRequestSuccess(message);
        }
        
        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
