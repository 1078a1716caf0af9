/*
 * Stands in as the MainView a presenter talks to. Each interface method wraps its arguments in a
 * ViewCommand and hands it to the inherited mViewCommands queue. It then forwards the same call to
 * every view currently in mViews. Commands kept in the queue are replayed through their apply
 * method to views that attach later, so a recreated screen receives the calls it missed. Every
 * command here uses AddToEndStrategy, so calls pile up in the order they were made instead of
 * replacing earlier ones.
 */
package bi.bigroup.life.mvp.main;

import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.models.user.User;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MainView$$State extends MvpViewState<MainView> implements MainView
{
    /**
     * Holds the User passed to showUserInfo so the same call can be replayed on a view attached
     * later. The reference is kept as given, so changes to that User object show up on replay.
     */
    public class ShowUserInfoCommand extends ViewCommand<MainView> {
        public final User localUser;

        ShowUserInfoCommand(User localUser) {
            // The tag string identifies the command to its strategy. With AddToEndStrategy every
            // call appends a new entry, so two showUserInfo calls are both replayed, in order.
            super("showUserInfo", AddToEndStrategy.class);
            this.localUser = localUser;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showUserInfo(localUser);
        }
    }

    @Override
    public void showUserInfo(User user) {
        ShowUserInfoCommand command = new ShowUserInfoCommand(user);
        // The command is queued before any view is called, so it is stored even when no view is
        // attached and is applied on the next attach.
        this.mViewCommands.beforeApply(command);
        // With no attached views the loop and afterApply are skipped, and the command exists only
        // in the queue.
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.showUserInfo(user);
            }
            // afterApply runs only once at least one view has received the call, letting the
            // strategy act after delivery.
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Carries the role flag. Replay applies each stored value in order, so the last call made
     * decides the state a newly attached view ends up with.
     */
    public class ConfigureRolePRCommand extends ViewCommand<MainView> {
        public final boolean isRolePR;

        ConfigureRolePRCommand(boolean isRolePR) {
            super("configureRolePR", AddToEndStrategy.class);
            this.isRolePR = isRolePR;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.configureRolePR(isRolePR);
        }
    }

    @Override
    public void configureRolePR(boolean isRolePR) {
        ConfigureRolePRCommand command = new ConfigureRolePRCommand(isRolePR);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.configureRolePR(isRolePR);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Passes an AppVersion into the view rather than returning one; the stored reference is
     * replayed as is.
     */
    public class GetAppVersionCommand extends ViewCommand<MainView> {
        public final AppVersion appVersion;

        GetAppVersionCommand(AppVersion appVersion) {
            super("getAppVersion", AddToEndStrategy.class);
            this.appVersion = appVersion;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.getAppVersion(appVersion);
        }
    }

    @Override
    public void getAppVersion(AppVersion appVersion) {
        GetAppVersionCommand command = new GetAppVersionCommand(appVersion);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.getAppVersion(appVersion);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Error messages stay in the queue too, so a view that attaches later is shown each earlier
     * error again, oldest first.
     */
    public class ShowRequestErrorCommand extends ViewCommand<MainView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.showRequestError(errorMessage);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Example: calls with true and then false leave two entries, and a newly attached view
     * receives true then false, ending hidden.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<MainView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.showLoadingIndicator(show);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Carries no data. Each onInvalidToken call adds one more entry, and these are replayed one
     * after another on attach.
     */
    public class OnInvalidTokenCommand extends ViewCommand<MainView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.onInvalidToken();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Like OnInvalidTokenCommand it has no fields, so apply only repeats the bare call.
     */
    public class ShowNotFoundPlaceholderCommand extends ViewCommand<MainView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.showNotFoundPlaceholder();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Stores the message as an int, passed unchanged to the view's showRequestSuccess both on
     * delivery and on replay.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<MainView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        this.mViewCommands.beforeApply(command);
        if(this.mViews != null && !this.mViews.isEmpty())
        {
            for(MainView current : this.mViews)
            {
                current.showRequestSuccess(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }
}
