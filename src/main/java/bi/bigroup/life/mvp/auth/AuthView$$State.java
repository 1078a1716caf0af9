/*
 * Records each AuthView call as a command object and forwards it to the attached views, so that a
 * view attaching later can be brought up to date by replaying the recorded commands. Each override
 * builds its matching inner ViewCommand, passes it to mViewCommands.beforeApply, calls the same
 * method on every view in mViews, and then calls afterApply. Each command class stores the call's
 * arguments, and its apply repeats the call on one view. All commands use AddToEndStrategy, so
 * every call is appended to the queue and none replaces an earlier one.
 */
package bi.bigroup.life.mvp.auth;

import android.support.annotation.StringRes;

import bi.bigroup.life.data.params.auth.AuthParams;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Presenters call this object in place of a real view. mViews and mViewCommands are inherited from
 * MvpViewState, which also replays the stored commands to a newly attached view through each
 * command's apply.
 */
public class AuthView$$State extends MvpViewState<AuthView> implements AuthView {
    @Override
    public void showUsernameError(@StringRes int resId) {
        // The command captures resId so that the same error can be shown again on replay.
        ShowUsernameErrorCommand showUsernameErrorCommand = new ShowUsernameErrorCommand(resId);
        // Recording comes before the attached-view check, so the call is kept even when no view is
        // attached. In that case it is delivered only when a view attaches and the queue is
        // replayed.
        mViewCommands.beforeApply(showUsernameErrorCommand);

        // With no attached view, the direct loop is skipped and afterApply is never reached for
        // this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the call directly here; the recorded command matters only
        // for views that attach later.
        for (AuthView view : mViews) {
            view.showUsernameError(resId);
        }

        // afterApply lets the strategy adjust the queue once the views are updated. Under
        // AddToEndStrategy the command stays queued, so later views still receive it.
        mViewCommands.afterApply(showUsernameErrorCommand);
    }

    @Override
    public void showPwdError(@StringRes int resId) {
        ShowPwdErrorCommand showPwdErrorCommand = new ShowPwdErrorCommand(resId);
        mViewCommands.beforeApply(showPwdErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showPwdError(resId);
        }

        mViewCommands.afterApply(showPwdErrorCommand);
    }

    @Override
    public void openForgotPwdActivity() {
        OpenForgotPwdActivityCommand openForgotPwdActivityCommand = new OpenForgotPwdActivityCommand();
        mViewCommands.beforeApply(openForgotPwdActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.openForgotPwdActivity();
        }

        mViewCommands.afterApply(openForgotPwdActivityCommand);
    }

    @Override
    public void onAuthorizationSuccess() {
        OnAuthorizationSuccessCommand onAuthorizationSuccessCommand = new OnAuthorizationSuccessCommand();
        mViewCommands.beforeApply(onAuthorizationSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.onAuthorizationSuccess();
        }

        mViewCommands.afterApply(onAuthorizationSuccessCommand);
    }

    @Override
    public void firstLogIn() {
        FirstLogInCommand firstLogInCommand = new FirstLogInCommand();
        mViewCommands.beforeApply(firstLogInCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.firstLogIn();
        }

        mViewCommands.afterApply(firstLogInCommand);
    }

    @Override
    public void alreadyAuthorized() {
        AlreadyAuthorizedCommand alreadyAuthorizedCommand = new AlreadyAuthorizedCommand();
        mViewCommands.beforeApply(alreadyAuthorizedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.alreadyAuthorized();
        }

        mViewCommands.afterApply(alreadyAuthorizedCommand);
    }

    @Override
    public void showFingerPrintContainer(boolean value) {
        ShowFingerPrintContainerCommand showFingerPrintContainerCommand = new ShowFingerPrintContainerCommand(value);
        mViewCommands.beforeApply(showFingerPrintContainerCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showFingerPrintContainer(value);
        }

        mViewCommands.afterApply(showFingerPrintContainerCommand);
    }

    @Override
    public void openFingerPrintActivity(AuthParams form) {
        OpenFingerPrintActivityCommand openFingerPrintActivityCommand = new OpenFingerPrintActivityCommand(form);
        mViewCommands.beforeApply(openFingerPrintActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.openFingerPrintActivity(form);
        }

        mViewCommands.afterApply(openFingerPrintActivityCommand);
    }

    @Override
    public void openFingerPrintActivity() {
        OpenFingerPrintActivity1Command openFingerPrintActivity1Command = new OpenFingerPrintActivity1Command();
        mViewCommands.beforeApply(openFingerPrintActivity1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.openFingerPrintActivity();
        }

        mViewCommands.afterApply(openFingerPrintActivity1Command);
    }

    @Override
    public void startAct() {
        StartActCommand startActCommand = new StartActCommand();
        mViewCommands.beforeApply(startActCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.startAct();
        }

        mViewCommands.afterApply(startActCommand);
    }

    @Override
    public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    @Override
    public void showLoadingIndicator(boolean isShow) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(isShow);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showLoadingIndicator(isShow);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    @Override
    public void onInvalidToken() {
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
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

        for (AuthView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    @Override
    public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AuthView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    /**
     * Each command class gives ViewCommand its method name as the tag and AddToEndStrategy as the
     * strategy. Its apply repeats the original call on one view during replay.
     */
    public class ShowUsernameErrorCommand extends ViewCommand<AuthView> {
        /**
         * Final, so the recorded argument cannot change after the command is built.
         */
        public final int errorRes;

        ShowUsernameErrorCommand(@StringRes int errorRes) {
            super("showUsernameError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showUsernameError(errorRes);
        }
    }

    public class ShowPwdErrorCommand extends ViewCommand<AuthView> {
        public final int errorRes;

        ShowPwdErrorCommand(@StringRes int errorRes) {
            super("showPwdError", AddToEndStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showPwdError(errorRes);
        }
    }

    public class OpenForgotPwdActivityCommand extends ViewCommand<AuthView> {
        OpenForgotPwdActivityCommand() {
            super("openForgotPwdActivity", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.openForgotPwdActivity();
        }
    }

    public class OnAuthorizationSuccessCommand extends ViewCommand<AuthView> {
        OnAuthorizationSuccessCommand() {
            super("onAuthorizationSuccess", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onAuthorizationSuccess();
        }
    }

    public class FirstLogInCommand extends ViewCommand<AuthView> {
        FirstLogInCommand() {
            super("firstLogIn", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.firstLogIn();
        }
    }

    public class AlreadyAuthorizedCommand extends ViewCommand<AuthView> {
        AlreadyAuthorizedCommand() {
            super("alreadyAuthorized", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.alreadyAuthorized();
        }
    }

    public class ShowFingerPrintContainerCommand extends ViewCommand<AuthView> {
        /**
         * Holds the boolean given to showFingerPrintContainer, which is re-sent unchanged on
         * replay.
         */
        public final boolean show;

        ShowFingerPrintContainerCommand(boolean show) {
            super("showFingerPrintContainer", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showFingerPrintContainer(show);
        }
    }

    public class OpenFingerPrintActivityCommand extends ViewCommand<AuthView> {
        /**
         * Holds the AuthParams passed to openFingerPrintActivity(AuthParams) so that replay
         * delivers the same object.
         */
        public final AuthParams form;

        OpenFingerPrintActivityCommand(AuthParams form) {
            // Shares the tag "openFingerPrintActivity" with OpenFingerPrintActivity1Command, so
            // anything matching commands by tag sees both overloads under one name.
            super("openFingerPrintActivity", AddToEndStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.openFingerPrintActivity(form);
        }
    }

    /**
     * Carries no arguments; the 1 in its name only separates it from the command for the
     * AuthParams overload.
     */
    public class OpenFingerPrintActivity1Command extends ViewCommand<AuthView> {
        OpenFingerPrintActivity1Command() {
            super("openFingerPrintActivity", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.openFingerPrintActivity();
        }
    }

    public class StartActCommand extends ViewCommand<AuthView> {
        StartActCommand() {
            super("startAct", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.startAct();
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<AuthView> {
        /**
         * Stored as given, including null, since the constructor does no check.
         */
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<AuthView> {
        /**
         * Holds the isShow flag from showLoadingIndicator for replay.
         */
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<AuthView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<AuthView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    public class ShowRequestSuccessCommand extends ViewCommand<AuthView> {
        /**
         * Holds the int passed to showRequestSuccess, forwarded as-is by apply.
         */
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
