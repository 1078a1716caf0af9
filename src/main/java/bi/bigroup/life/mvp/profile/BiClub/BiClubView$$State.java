/*
 * Turns every BiClubView call the presenter makes into a command object and forwards it to the
 * attached views, so a view that attaches later gets the same calls replayed. Each interface
 * method builds its command and hands it to mViewCommands.beforeApply. It returns early if no view
 * is attached, and otherwise invokes the method on every view and then calls afterApply. Every
 * command uses AddToEndStrategy, which appends to the queue, so repeated calls accumulate and are
 * replayed in call order.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Generated mvp view state
 */
public class BiClubView$$State extends MvpViewState<BiClubView> implements BiClubView {

    /**
     * Generated mvp view command for method @{link void showUserInfo(User user)}
     */
    public class ShowUserInfoCommand extends ViewCommand<BiClubView> {
        /**
         * Holds the user passed to showUserInfo so the call can be replayed. The field is named
         * localUser but receives the parameter user unchanged.
         */
        public final User localUser;

        ShowUserInfoCommand(User user) {
            // The tag string names the view method. AddToEndStrategy appends regardless of the
            // tag, so a newer showUserInfo does not replace an older queued one.
            super("showUserInfo", AddToEndStrategy.class);
            this.localUser = user;
        }

        @Override
        public void apply(BiClubView mvpView) {
            // Replays with the stored argument, which is what a view attached after the original
            // call receives.
            mvpView.showUserInfo(localUser);
        }
    }

    @Override
    public void showUserInfo(User user) {
        ShowUserInfoCommand showUserInfoCommand = new ShowUserInfoCommand(user);
        // Queues the command before the empty-view check, so the call is remembered even when no
        // view is attached yet.
        mViewCommands.beforeApply(showUserInfoCommand);

        // With no views the method stops here and afterApply is skipped. The command already sits
        // in the queue and is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            // Live views get the call directly with the original argument rather than through
            // apply.
            mvpView.showUserInfo(user);
        }

        // Runs only after every attached view has been updated. For AddToEndStrategy this step
        // leaves the queue unchanged.
        mViewCommands.afterApply(showUserInfoCommand);
    }
    /**
     * Generated mvp view command for method @{link void showLoadingItemIndicator(boolean show)}
     */
    public class ShowLoadingItemIndicatorCommand extends ViewCommand<BiClubView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            // The flag is captured per call, so show(true) followed by show(false) queues two
            // commands, and replay ends on false.
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.showLoadingItemIndicator(show);
        }
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingItemIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same flag. An empty or null view collection was already
        // handled by the early return.
        for (BiClubView mvpView: mViews) {
            mvpView.showLoadingItemIndicator(show);
        }

        mViewCommands.afterApply(showLoadingItemIndicatorCommand);
    }
    /**
     * Generated mvp view command for method @{link void showTransparentIndicator(boolean show)}
     */
    public class ShowTransparentIndicatorCommand extends ViewCommand<BiClubView> {
        public final boolean show;

        ShowTransparentIndicatorCommand(boolean show) {
            // Queued like the other indicators, so every true and false is kept and replayed in
            // order.
            super("showTransparentIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.showTransparentIndicator(show);
        }
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(show);
        mViewCommands.beforeApply(showTransparentIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.showTransparentIndicator(show);
        }

        mViewCommands.afterApply(showTransparentIndicatorCommand);
    }
    /**
     * Generated mvp view command for method @{link void addPartnersList(List<BiCLubPartners> items)}
     */
    public class AddPartnersListCommand extends ViewCommand<BiClubView> {
        /**
         * Stores a reference to the caller's list rather than a copy, so later changes to that
         * list appear when the command is replayed.
         */
        public final List<BiCLubPartners> list;

        AddPartnersListCommand(List<BiCLubPartners> items) {
            super("addPartnersList", AddToEndStrategy.class);
            this.list = items;
        }

        @Override
        public void apply(BiClubView mvpView) {
            // Because of AddToEndStrategy, every queued addPartnersList call is re-sent, so a
            // reattached view receives each list again in the original order.
            mvpView.addPartnersList(list);
        }
    }

    @Override
    public void addPartnersList(List<BiCLubPartners> items) {
        AddPartnersListCommand addPartnersListCommand = new AddPartnersListCommand(items);
        mViewCommands.beforeApply(addPartnersListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.addPartnersList(items);
        }

        mViewCommands.afterApply(addPartnersListCommand);
    }
    /**
     * Generated mvp view command for method @{link void addCategories(List<Categories> items)}
     */
    public class AddCategoriesCommand extends ViewCommand<BiClubView> {
        /**
         * Keeps the categories list emitted to getCategoriesList's subscriber in BiClubPresenter,
         * by reference.
         */
        public final List<Categories> list;

        AddCategoriesCommand(List<Categories> items) {
            super("addCategories", AddToEndStrategy.class);
            this.list = items;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.addCategories(list);
        }
    }

    @Override
    public void addCategories(List<Categories> items) {
        AddCategoriesCommand addCategoriesCommand = new AddCategoriesCommand(items);
        // Each categories load adds another command to the queue, so two loads replay as two
        // addCategories calls.
        mViewCommands.beforeApply(addCategoriesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.addCategories(items);
        }

        mViewCommands.afterApply(addCategoriesCommand);
    }
    /**
     * Generated mvp view command for method @{link void addCities(List<Cities> items)}
     */
    public class AddCitiesCommand extends ViewCommand<BiClubView> {
        /**
         * Filled from BiClubPresenter.getCitiesList, which the categories flow starts after
         * categories arrive.
         */
        public final List<Cities> list;

        AddCitiesCommand(List<Cities> items) {
            super("addCities", AddToEndStrategy.class);
            this.list = items;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.addCities(list);
        }
    }

    @Override
    public void addCities(List<Cities> items) {
        AddCitiesCommand addCitiesCommand = new AddCitiesCommand(items);
        // As with categories, every cities result stays queued and is replayed to a view that
        // attaches later.
        mViewCommands.beforeApply(addCitiesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.addCities(items);
        }

        mViewCommands.afterApply(addCitiesCommand);
    }
    /**
     * Generated mvp view command for method @{link void setPartnersList(List<BiCLubPartners> item)}
     */
    public class SetPartnersListCommand extends ViewCommand<BiClubView> {
        /**
         * Holds the partners list from one getPartnersList result, by reference.
         */
        public final List<BiCLubPartners> list;

        SetPartnersListCommand(List<BiCLubPartners> item) {
            super("setPartnersList", AddToEndStrategy.class);
            this.list = item;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.setPartnersList(list);
        }
    }

    @Override
    public void setPartnersList(List<BiCLubPartners> item) {
        SetPartnersListCommand setPartnersListCommand = new SetPartnersListCommand(item);
        // Earlier setPartnersList commands are not removed, so replay applies all of them first
        // and the latest one last.
        mViewCommands.beforeApply(setPartnersListCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.setPartnersList(item);
        }

        mViewCommands.afterApply(setPartnersListCommand);
    }
    /**
     * Generated mvp view command for method @{link void showRequestError(String errorMessage)}
     */
    public class ShowRequestErrorCommand extends ViewCommand<BiClubView> {
        /**
         * The message is stored as given, including null, and replayed unchanged.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }
    /**
     * Generated mvp view command for method @{link void showLoadingIndicator(boolean show)}
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<BiClubView> {
        /**
         * BiClubPresenter toggles this from doOnSubscribe and doOnTerminate, so each finished
         * request queues a true and then a false.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        // With several overlapping requests, the queue holds their true and false calls in the
        // order they happened, and replay repeats that order.
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }
    /**
     * Generated mvp view command for method @{link void onInvalidToken()}
     */
    public class OnInvalidTokenCommand extends ViewCommand<BiClubView> {

        /**
         * Carries no data, so apply just repeats the call.
         */
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        // Even a call with no arguments is queued, so a view attaching later still receives
        // onInvalidToken.
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }
    /**
     * Generated mvp view command for method @{link void showNotFoundPlaceholder()}
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<BiClubView> {

        ShowNotFoundPlaceholderCommand() {
            // Argument-free like onInvalidToken, so replay only repeats the call.
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }
    /**
     * Generated mvp view command for method @{link void showRequestSuccess(int message)}
     */
    public class ShowRequestSuccessCommand extends ViewCommand<BiClubView> {
        /**
         * Holds the int value as passed, copied by value into the command.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BiClubView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        // Queued before the view check, like every command here, so the success call survives
        // until a view attaches.
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BiClubView mvpView: mViews) {
            mvpView.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }
}
