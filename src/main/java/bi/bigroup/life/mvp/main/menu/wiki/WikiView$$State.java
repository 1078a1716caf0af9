/*
 * Sits between the presenter and every attached WikiView. Each interface method wraps its
 * arguments in a ViewCommand, records it in the Moxy command queue, then forwards the call to
 * every view in mViews. All commands use AddToEndStrategy, so calls are kept in order and replayed
 * to views that attach later. Calls made while no view is attached are still recorded.
 */
package bi.bigroup.life.mvp.main.menu.wiki;

import bi.bigroup.life.data.models.menu.Protocols;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

@SuppressWarnings("all")
public class WikiView$$State extends MvpViewState<WikiView> implements WikiView {
  /**
   * For one successful getProtocols run the queue holds showLoadingIndicator(true),
   * showProtocols(list), showLoadingIndicator(false) in that order.
   */
  @Override
  public void showProtocols(List<Protocols> systemsList) {
    ShowProtocolsCommand showProtocolsCommand = new ShowProtocolsCommand(systemsList);
    // Queued before the view check, so a call made with no view attached is delivered on attach.
    mViewCommands.beforeApply(showProtocolsCommand);

    // With no attached view the method stops here and afterApply is skipped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (WikiView view : mViews) {
      view.showProtocols(systemsList);
    }

    // AddToEndStrategy keeps the command queued after delivery.
    mViewCommands.afterApply(showProtocolsCommand);
  }

  @Override
  public void showRequestError(String errorMessage) {
    // errorMessage is stored and forwarded as given, null included.
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    mViewCommands.beforeApply(showRequestErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (WikiView view : mViews) {
      view.showRequestError(errorMessage);
    }

    mViewCommands.afterApply(showRequestErrorCommand);
  }

  /**
   * Both true and false calls are queued, so replay reproduces the whole on-off sequence.
   */
  @Override
  public void showLoadingIndicator(boolean isLoading) {
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(isLoading);
    mViewCommands.beforeApply(showLoadingIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (WikiView view : mViews) {
      view.showLoadingIndicator(isLoading);
    }

    mViewCommands.afterApply(showLoadingIndicatorCommand);
  }

  @Override
  public void onInvalidToken() {
    // No arguments are stored, but every call still appends its own entry.
    OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
    mViewCommands.beforeApply(onInvalidTokenCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (WikiView view : mViews) {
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

    for (WikiView view : mViews) {
      view.showNotFoundPlaceholder();
    }

    mViewCommands.afterApply(showNotFoundPlaceholderCommand);
  }

  @Override
  public void showRequestSuccess(int message) {
    // The int is forwarded unchanged and interpreted by the view.
    ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
    mViewCommands.beforeApply(showRequestSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (WikiView view : mViews) {
      view.showRequestSuccess(message);
    }

    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  /**
   * Holds the caller's list reference without copying it, so the replayed list reflects any later
   * changes to it.
   */
  public class ShowProtocolsCommand extends ViewCommand<WikiView> {
    public final List<Protocols> systemsList;

    ShowProtocolsCommand(List<Protocols> systemsList) {
      // The string names the command in the queue, and AddToEndStrategy places it after existing
      // entries.
      super("showProtocols", AddToEndStrategy.class);
      this.systemsList = systemsList;
    }

    @Override
    public void apply(WikiView mvpView) {
      // Replays the stored list to a view that attached after the original call.
      mvpView.showProtocols(systemsList);
    }
  }

  public class ShowRequestErrorCommand extends ViewCommand<WikiView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(WikiView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<WikiView> {
    /**
     * Stored so a replay restores the same indicator state that was sent.
     */
    public final boolean isLoading;

    ShowLoadingIndicatorCommand(boolean isLoading) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.isLoading = isLoading;
    }

    @Override
    public void apply(WikiView mvpView) {
      mvpView.showLoadingIndicator(isLoading);
    }
  }

  public class OnInvalidTokenCommand extends ViewCommand<WikiView> {
    OnInvalidTokenCommand() {
      // Named like the other commands, with no data to keep.
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(WikiView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<WikiView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(WikiView mvpView) {
      // Runs again for each view attaching while this command is still queued.
      mvpView.showNotFoundPlaceholder();
    }
  }

  public class ShowRequestSuccessCommand extends ViewCommand<WikiView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(WikiView mvpView) {
      // The recorded int is replayed unchanged.
      mvpView.showRequestSuccess(message);
    }
  }
}
