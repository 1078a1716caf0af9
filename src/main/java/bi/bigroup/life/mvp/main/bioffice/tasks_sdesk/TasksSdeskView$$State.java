/*
 * Stands between TasksSdeskPresenter and its attached TasksSdeskView instances. Each of the five
 * view methods wraps its arguments in a command, passes it to the inherited mViewCommands, then
 * calls the same method on every attached view. All five commands use AddToEndStrategy, so every
 * call is kept in order. A view that attaches later is brought up to date by running each queued
 * command's apply.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

@SuppressWarnings("ParameterCanBeLocal")
public class TasksSdeskView$$State extends MvpViewState<TasksSdeskView> implements TasksSdeskView {
  @Override
  public void showRequestError(String errorMessage) {
    // The command is built even when no view is attached, because it is the record kept for later
    // replay.
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    // beforeApply must come before the early return: with AddToEndStrategy it appends the command
    // to the queue, so a call made while no view is attached is kept rather than lost.
    mViewCommands.beforeApply(showRequestErrorCommand);
    // With no views attached the method stops here and afterApply is skipped; the error is shown
    // to no one now but reaches the next view that attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksSdeskView view : mViews) {
      view.showRequestError(errorMessage);
    }
    // Reached only after every attached view has received the call; AddToEndStrategy leaves the
    // queue as it is, so the command stays for later replay.
    mViewCommands.afterApply(showRequestErrorCommand);
  }

  @Override
  public void showLoadingIndicator(boolean show) {
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
    // Each flag is queued separately: showLoadingIndicator(true) then (false) with no view
    // attached leaves two commands, replayed as true then false, so the indicator ends up off.
    mViewCommands.beforeApply(showLoadingIndicatorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksSdeskView view : mViews) {
      view.showLoadingIndicator(show);
    }
    mViewCommands.afterApply(showLoadingIndicatorCommand);
  }

  @Override
  public void onInvalidToken() {
    OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
    // The command carries no data, but it is still queued, so every view that attaches later also
    // receives onInvalidToken.
    mViewCommands.beforeApply(onInvalidTokenCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksSdeskView view : mViews) {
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
    for(TasksSdeskView view : mViews) {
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
    for(TasksSdeskView view : mViews) {
      view.showRequestSuccess(message);
    }
    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  /**
   * Holds the message given to showRequestError so apply can repeat the same call on a later view;
   * the string passed to super is the tag naming the method it replays.
   */
  public class ShowRequestErrorCommand extends ViewCommand<TasksSdeskView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(TasksSdeskView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<TasksSdeskView> {
    public final boolean show;

    ShowLoadingIndicatorCommand(boolean show) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(TasksSdeskView mvpView) {
      mvpView.showLoadingIndicator(show);
    }
  }

  /**
   * Has no fields because onInvalidToken takes no arguments; apply just repeats the call.
   */
  public class OnInvalidTokenCommand extends ViewCommand<TasksSdeskView> {
    OnInvalidTokenCommand() {
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(TasksSdeskView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<TasksSdeskView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(TasksSdeskView mvpView) {
      mvpView.showNotFoundPlaceholder();
    }
  }

  /**
   * Stores the int exactly as passed to showRequestSuccess and hands it back unchanged in apply.
   */
  public class ShowRequestSuccessCommand extends ViewCommand<TasksSdeskView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TasksSdeskView mvpView) {
      mvpView.showRequestSuccess(message);
    }
  }
}
