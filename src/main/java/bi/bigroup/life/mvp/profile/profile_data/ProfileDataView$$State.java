/*
 * Stands in for ProfileDataView on the presenter side. Each view method is turned into a command
 * object, recorded in mViewCommands, and then forwarded to every attached view. Every command uses
 * AddToEndStrategy, so each call is appended and kept; a view that attaches later, for example
 * after a screen rotation, gets the whole history replayed in call order. When no view is
 * attached, the call is only recorded and delivery waits until a view attaches. The nested command
 * classes keep each call's arguments so a replay can repeat the exact call.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import bi.bigroup.life.data.models.user.HobbyLevel;
import bi.bigroup.life.data.models.user.HobbyType;
import bi.bigroup.life.data.models.user.User;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Moxy's MvpViewState supplies mViews, the attached views, and mViewCommands, the queue of
 * recorded commands.
 */
public class ProfileDataView$$State extends MvpViewState<ProfileDataView> implements ProfileDataView {

    @Override
    public void showUserInfo(User user) {
        // The command keeps a reference to the same User object, not a copy.
        ShowUserInfoCommand showUserInfoCommand = new ShowUserInfoCommand(user);
        // beforeApply runs before the early return, so the command is queued even when no view is
        // attached.
        mViewCommands.beforeApply(showUserInfoCommand);

        // mViews can be null before any view has attached. Either way, the call is then only
        // queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the call directly here; the queue is not replayed.
        for(ProfileDataView view : mViews) {
            view.showUserInfo(user);
        }

        // Reached only when at least one view received the call, because the early return comes
        // first.
        mViewCommands.afterApply(showUserInfoCommand);
    }

    /**
     * Queues and forwards the hobby type list. The queue keeps the same list reference, so later
     * changes to that list show up on replay.
     */
    @Override
    public void getHobbyTypes(List<HobbyType> hobbyTypes) {
        GetHobbyTypesCommand getHobbyTypesCommand = new GetHobbyTypesCommand(hobbyTypes);
        mViewCommands.beforeApply(getHobbyTypesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.getHobbyTypes(hobbyTypes);
        }

        mViewCommands.afterApply(getHobbyTypesCommand);
    }

    /**
     * Same as getHobbyTypes, but for the hobby level list.
     */
    @Override
    public void getHobbyLevels(List<HobbyLevel> hobbyLevels) {
        GetHobbyLevelsCommand getHobbyLevelsCommand = new GetHobbyLevelsCommand(hobbyLevels);
        mViewCommands.beforeApply(getHobbyLevelsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.getHobbyLevels(hobbyLevels);
        }

        mViewCommands.afterApply(getHobbyLevelsCommand);
    }

    /**
     * This is queued like the rest, so a view that attaches later sees the success notice again on
     * replay.
     */
    @Override
    public void requestAddedSuccessfully() {
        RequestAddedSuccessfullyCommand requestAddedSuccessfullyCommand = new RequestAddedSuccessfullyCommand();
        mViewCommands.beforeApply(requestAddedSuccessfullyCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.requestAddedSuccessfully();
        }

        mViewCommands.afterApply(requestAddedSuccessfullyCommand);
    }

    /**
     * Because AddToEndStrategy keeps this command too, a view that reattaches replays the picker
     * request as well.
     */
    @Override
    public void selectMultipleImages() {
        SelectMultipleImagesCommand selectMultipleImagesCommand = new SelectMultipleImagesCommand();
        mViewCommands.beforeApply(selectMultipleImagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.selectMultipleImages();
        }

        mViewCommands.afterApply(selectMultipleImagesCommand);
    }

    /**
     * The flag is stored in the command, so a replay shows the same kind of dialog.
     */
    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new ShowRequestPermissionDialogCommand(isRequestPermission);
        mViewCommands.beforeApply(showRequestPermissionDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.showRequestPermissionDialog(isRequestPermission);
        }

        mViewCommands.afterApply(showRequestPermissionDialogCommand);
    }

    /**
     * Queued and kept like the others; each replay repeats the refresh.
     */
    @Override
    public void refresh() {
        RefreshCommand refreshCommand = new RefreshCommand();
        mViewCommands.beforeApply(refreshCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.refresh();
        }

        mViewCommands.afterApply(refreshCommand);
    }

    /**
     * Part of the BaseMvpView contract; it is queued and forwarded the same way.
     */
    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    /**
     * Both values are kept: a call with true followed by one with false leaves two commands, and a
     * replay runs them in that order, so the indicator ends up hidden.
     */
    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    /**
     * Part of the BaseMvpView contract; it is queued and forwarded the same way.
     */
    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    /**
     * Part of the BaseMvpView contract; it is queued and forwarded the same way.
     */
    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    /**
     * The int message is stored and passed through unchanged.
     */
    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ProfileDataView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Records one showUserInfo call. The tag is the method name, and AddToEndStrategy tells the
     * queue to append the command.
     */
    public class ShowUserInfoCommand extends ViewCommand<ProfileDataView> {
        public final User localUser;

        ShowUserInfoCommand(User localUser) {
            super("showUserInfo", AddToEndStrategy.class);
            this.localUser = localUser;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.showUserInfo(localUser);
        }
    }

    /**
     * Holds the hobby type list of one getHobbyTypes call, for replay.
     */
    public class GetHobbyTypesCommand extends ViewCommand<ProfileDataView> {
        public final List<HobbyType> hobbyTypes;

        GetHobbyTypesCommand(List<HobbyType> hobbyTypes) {
            super("getHobbyTypes", AddToEndStrategy.class);
            this.hobbyTypes = hobbyTypes;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.getHobbyTypes(hobbyTypes);
        }
    }

    /**
     * Holds the hobby level list of one getHobbyLevels call, for replay.
     */
    public class GetHobbyLevelsCommand extends ViewCommand<ProfileDataView> {
        public final List<HobbyLevel> hobbyLevels;

        GetHobbyLevelsCommand(List<HobbyLevel> hobbyLevels) {
            super("getHobbyLevels", AddToEndStrategy.class);
            this.hobbyLevels = hobbyLevels;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.getHobbyLevels(hobbyLevels);
        }
    }

    /**
     * Has no arguments; replay only repeats the notice.
     */
    public class RequestAddedSuccessfullyCommand extends ViewCommand<ProfileDataView> {
        RequestAddedSuccessfullyCommand() {
            super("requestAddedSuccessfully", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.requestAddedSuccessfully();
        }
    }

    public class SelectMultipleImagesCommand extends ViewCommand<ProfileDataView> {
        SelectMultipleImagesCommand() {
            super("selectMultipleImages", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.selectMultipleImages();
        }
    }

    /**
     * Keeps the dialog flag so the replay matches the original call.
     */
    public class ShowRequestPermissionDialogCommand extends ViewCommand<ProfileDataView> {
        public final boolean isRequestPermission;

        ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
            super("showRequestPermissionDialog", AddToEndStrategy.class);
            this.isRequestPermission = isRequestPermission;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.showRequestPermissionDialog(isRequestPermission);
        }
    }

    public class RefreshCommand extends ViewCommand<ProfileDataView> {
        RefreshCommand() {
            super("refresh", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.refresh();
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<ProfileDataView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    /**
     * Keeps the show or hide flag. Every call adds a separate command, so the order of these
     * commands decides the final indicator state.
     */
    public class ShowLoadingIndicatorCommand extends ViewCommand<ProfileDataView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<ProfileDataView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<ProfileDataView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    /**
     * Keeps the int message for replay.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<ProfileDataView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileDataView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
