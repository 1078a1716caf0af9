/*
 * Records every call made on a ProfileErrorView as a command object and forwards it to each
 * attached view, so a view that attaches later can be brought up to date by replaying the stored
 * commands. Each public method follows one path: build the matching command, hand it to the shared
 * mViewCommands queue through beforeApply, call the same method on every view in mViews, then
 * report it through afterApply. All commands here use AddToEndStrategy, so each call is appended
 * and kept rather than replacing an earlier one. The nested command classes hold the call's
 * arguments and repeat the call in apply.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * Because it implements ProfileErrorView itself, callers can use it in place of a view without
 * knowing whether a real view is attached at the moment.
 */
public class ProfileErrorView$$State extends MvpViewState<ProfileErrorView> implements ProfileErrorView {
  public void showRequestPermissionDialog(boolean isRequestPermission) {
    ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new ShowRequestPermissionDialogCommand(isRequestPermission);
    // beforeApply runs first so the command is queued even when no view is attached; under
    // AddToEndStrategy it is appended to the end of the queue.
    mViewCommands.beforeApply(showRequestPermissionDialogCommand);

    // With no attached views the method stops after queuing, so the call is not lost: a view
    // attaching later receives it when the queue is replayed, and afterApply is skipped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Attached views get the live call with the caller's argument directly; the stored command is
    // used only for replay.
    for (ProfileErrorView view : mViews) {
      view.showRequestPermissionDialog(isRequestPermission);
    }

    // Lets the strategy act after delivery; for AddToEndStrategy this leaves the queued command in
    // place.
    mViewCommands.afterApply(showRequestPermissionDialogCommand);
  }

  /**
   * Holds one showRequestPermissionDialog call; the flag is final, so a replay passes the same
   * value that was given originally.
   */
  public class ShowRequestPermissionDialogCommand extends ViewCommand<ProfileErrorView> {
    public final boolean isRequestPermission;

    ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
      // The first argument is the command's tag, the method name; the strategy class decides how
      // this command is placed in the queue relative to earlier ones.
      super("showRequestPermissionDialog", AddToEndStrategy.class);
      this.isRequestPermission = isRequestPermission;
    }

    /**
     * Repeats the recorded call on a single view when the queue is replayed, separate from the
     * live loop in the outer method.
     */
    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showRequestPermissionDialog(isRequestPermission);
    }
  }

  public void selectMultipleFiles() {
    SelectMultipleFilesCommand selectMultipleFilesCommand = new SelectMultipleFilesCommand();
    mViewCommands.beforeApply(selectMultipleFilesCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.selectMultipleFiles();
    }

    mViewCommands.afterApply(selectMultipleFilesCommand);
  }

  public class SelectMultipleFilesCommand extends ViewCommand<ProfileErrorView> {
    SelectMultipleFilesCommand() {
      super("selectMultipleFiles", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.selectMultipleFiles();
    }
  }

  /**
   * Same path as above; the int is stored in the command's error field and passed back unchanged
   * on replay.
   */
  public void showPerformerError(int request_error) {
    ShowPerformerErrorCommand showPerformerErrorCommand = new ShowPerformerErrorCommand(request_error);
    mViewCommands.beforeApply(showPerformerErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.showPerformerError(request_error);
    }

    mViewCommands.afterApply(showPerformerErrorCommand);
  }

  public class ShowPerformerErrorCommand extends ViewCommand<ProfileErrorView> {
    public final int error;

    ShowPerformerErrorCommand(int request_error) {
      super("showPerformerError", AddToEndStrategy.class);
      this.error = request_error;
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showPerformerError(error);
    }
  }

  public void showContentError(int request_error) {
    ShowContentErrorCommand showContentErrorCommand = new ShowContentErrorCommand(request_error);
    mViewCommands.beforeApply(showContentErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.showContentError(request_error);
    }

    mViewCommands.afterApply(showContentErrorCommand);
  }

  public class ShowContentErrorCommand extends ViewCommand<ProfileErrorView> {
    public final int error;

    ShowContentErrorCommand(int request_error) {
      super("showContentError", AddToEndStrategy.class);
      this.error = request_error;
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showContentError(error);
    }
  }

  public void taskAddedSuccessfully() {
    TaskAddedSuccessfullyCommand taskAddedSuccessfullyCommand = new TaskAddedSuccessfullyCommand();
    mViewCommands.beforeApply(taskAddedSuccessfullyCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.taskAddedSuccessfully();
    }

    mViewCommands.afterApply(taskAddedSuccessfullyCommand);
  }

  public class TaskAddedSuccessfullyCommand extends ViewCommand<ProfileErrorView> {
    TaskAddedSuccessfullyCommand() {
      super("taskAddedSuccessfully", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.taskAddedSuccessfully();
    }
  }

  /**
   * The message string is kept by reference in the command and replayed as is, including null.
   */
  public void showRequestError(String errorMessage) {
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    mViewCommands.beforeApply(showRequestErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.showRequestError(errorMessage);
    }

    mViewCommands.afterApply(showRequestErrorCommand);
  }

  public class ShowRequestErrorCommand extends ViewCommand<ProfileErrorView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  /**
   * Every call is appended, so showLoadingIndicator(true) followed by showLoadingIndicator(false)
   * is stored as two commands and replayed in that order, leaving a later-attached view with the
   * indicator hidden.
   */
  public void showLoadingIndicator(boolean show) {
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
    mViewCommands.beforeApply(showLoadingIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.showLoadingIndicator(show);
    }

    mViewCommands.afterApply(showLoadingIndicatorCommand);
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<ProfileErrorView> {
    public final boolean show;

    ShowLoadingIndicatorCommand(boolean show) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showLoadingIndicator(show);
    }
  }

  /**
   * Commands without arguments still create a new command object per call, so repeated calls queue
   * repeated entries.
   */
  public void onInvalidToken() {
    OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
    mViewCommands.beforeApply(onInvalidTokenCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.onInvalidToken();
    }

    mViewCommands.afterApply(onInvalidTokenCommand);
  }

  public class OnInvalidTokenCommand extends ViewCommand<ProfileErrorView> {
    OnInvalidTokenCommand() {
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public void showNotFoundPlaceholder() {
    ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
    mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.showNotFoundPlaceholder();
    }

    mViewCommands.afterApply(showNotFoundPlaceholderCommand);
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<ProfileErrorView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showNotFoundPlaceholder();
    }
  }

  /**
   * The int message is carried unchanged into the command and replayed in order with the other
   * queued calls.
   */
  public void showRequestSuccess(int message) {
    ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
    mViewCommands.beforeApply(showRequestSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ProfileErrorView view : mViews) {
      view.showRequestSuccess(message);
    }

    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  public class ShowRequestSuccessCommand extends ViewCommand<ProfileErrorView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ProfileErrorView mvpView) {
      mvpView.showRequestSuccess(message);
    }
  }
}
