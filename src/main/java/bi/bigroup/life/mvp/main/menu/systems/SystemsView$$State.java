/*
 * Sits between the presenter and every attached SystemsView. Each interface method wraps its
 * arguments in a ViewCommand, records it in the Moxy command queue, then forwards the call to
 * every view in mViews. All commands use AddToEndStrategy, so calls stay queued in order and are
 * replayed to a view that attaches later. Calls made while no view is attached are still recorded.
 */
package bi.bigroup.life.mvp.main.menu.systems;

import bi.bigroup.life.data.models.menu.Systems;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

@SuppressWarnings("all")
public class SystemsView$$State extends MvpViewState<SystemsView> implements SystemsView {
  /**
   * Worked order for one successful getSystems run: showLoadingIndicator(true), showSystems(list),
   * showLoadingIndicator(false), each queued in that order and replayed the same way.
   */
  @Override
  public void showSystems(List<Systems> systemsList) {
    ShowSystemsCommand showSystemsCommand = new ShowSystemsCommand(systemsList);
    // Recording comes before the attached-view check, so the command is queued even when no view
    // is present and is delivered once one attaches.
    mViewCommands.beforeApply(showSystemsCommand);

    // mViews is managed by MvpViewState, and with no view the method returns here without calling
    // afterApply.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SystemsView view : mViews) {
      view.showSystems(systemsList);
    }

    // Lets the strategy update the queue after delivery; AddToEndStrategy leaves the command in
    // place.
    mViewCommands.afterApply(showSystemsCommand);
  }

  @Override
  public void showRequestError(String errorMessage) {
    // Same record-then-forward sequence, with errorMessage stored exactly as passed, null
    // included.
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    mViewCommands.beforeApply(showRequestErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SystemsView view : mViews) {
      view.showRequestError(errorMessage);
    }

    mViewCommands.afterApply(showRequestErrorCommand);
  }

  /**
   * Every toggle is queued, so a view attaching later receives both the true and the false call in
   * their original order.
   */
  @Override
  public void showLoadingIndicator(boolean isLoading) {
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(isLoading);
    mViewCommands.beforeApply(showLoadingIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SystemsView view : mViews) {
      view.showLoadingIndicator(isLoading);
    }

    mViewCommands.afterApply(showLoadingIndicatorCommand);
  }

  @Override
  public void onInvalidToken() {
    // The command carries no data, yet each call still appends a new entry to the queue.
    OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
    mViewCommands.beforeApply(onInvalidTokenCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SystemsView view : mViews) {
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

    for (SystemsView view : mViews) {
      view.showNotFoundPlaceholder();
    }

    mViewCommands.afterApply(showNotFoundPlaceholderCommand);
  }

  /**
   * message is an int passed through unchanged, and its meaning is left to the view.
   */
  @Override
  public void showRequestSuccess(int message) {
    ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
    mViewCommands.beforeApply(showRequestSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SystemsView view : mViews) {
      view.showRequestSuccess(message);
    }

    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  /**
   * Keeps the list reference without copying it, so changes made to that list later are visible
   * when the command is replayed.
   */
  public class ShowSystemsCommand extends ViewCommand<SystemsView> {
    public final List<Systems> systemsList;

    ShowSystemsCommand(List<Systems> systemsList) {
      // The string names the command in the queue, and AddToEndStrategy appends it behind earlier
      // commands.
      super("showSystems", AddToEndStrategy.class);
      this.systemsList = systemsList;
    }

    @Override
    public void apply(SystemsView mvpView) {
      // Replays the stored list to a view that attached after the original call.
      mvpView.showSystems(systemsList);
    }
  }

  public class ShowRequestErrorCommand extends ViewCommand<SystemsView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(SystemsView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<SystemsView> {
    /**
     * Stores the flag so a replay restores the same indicator state that was sent.
     */
    public final boolean isLoading;

    ShowLoadingIndicatorCommand(boolean isLoading) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.isLoading = isLoading;
    }

    @Override
    public void apply(SystemsView mvpView) {
      mvpView.showLoadingIndicator(isLoading);
    }
  }

  public class OnInvalidTokenCommand extends ViewCommand<SystemsView> {
    OnInvalidTokenCommand() {
      // Registered under its own name like the other commands, with nothing to store.
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(SystemsView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<SystemsView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(SystemsView mvpView) {
      // Called again for each view that attaches while this command remains queued.
      mvpView.showNotFoundPlaceholder();
    }
  }

  public class ShowRequestSuccessCommand extends ViewCommand<SystemsView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SystemsView mvpView) {
      // The int recorded at call time is replayed unchanged.
      mvpView.showRequestSuccess(message);
    }
  }
}
