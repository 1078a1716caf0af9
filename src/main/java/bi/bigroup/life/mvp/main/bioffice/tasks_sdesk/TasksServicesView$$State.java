/*
 * Queues and forwards calls meant for TasksServicesView. Each of its eight methods wraps its
 * arguments in a command and hands it to the inherited mViewCommands. When at least one view is
 * attached, it then calls the same method on every attached view. All commands use
 * AddToEndStrategy, so the queue keeps every call in order, each setList and addList included, and
 * a view that attaches later gets them by replaying each command's apply.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

@SuppressWarnings("ParameterCanBeLocal")
public class TasksServicesView$$State extends MvpViewState<TasksServicesView> implements TasksServicesView {
  @Override
  public void showLoadingItemIndicator(boolean show) {
    ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(show);
    // Queued before the view check, so a call made while no view is attached is kept for replay
    // rather than dropped.
    mViewCommands.beforeApply(showLoadingItemIndicatorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksServicesView view : mViews) {
      view.showLoadingItemIndicator(show);
    }
    mViewCommands.afterApply(showLoadingItemIndicatorCommand);
  }

  @Override
  public void setList(List<?> list) {
    // The list is stored by reference, not copied, so a later replay delivers the list as it
    // stands then, including any changes made to it after this call.
    SetListCommand setListCommand = new SetListCommand(list);
    // A new setList does not replace earlier ones: two setList calls with no view attached leave
    // both queued, and a view that attaches later gets the first list, then the second.
    mViewCommands.beforeApply(setListCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksServicesView view : mViews) {
      view.setList(list);
    }
    mViewCommands.afterApply(setListCommand);
  }

  @Override
  public void addList(List<?> list) {
    AddListCommand addListCommand = new AddListCommand(list);
    // addList calls pile up as well: setList(A), addList(B), addList(C) made with no view attached
    // are replayed in that order to the next view that attaches.
    mViewCommands.beforeApply(addListCommand);
    // Returning here skips afterApply, which is reached only after every attached view has had the
    // call.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksServicesView view : mViews) {
      view.addList(list);
    }
    mViewCommands.afterApply(addListCommand);
  }

  @Override
  public void showRequestError(String errorMessage) {
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    mViewCommands.beforeApply(showRequestErrorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksServicesView view : mViews) {
      view.showRequestError(errorMessage);
    }
    mViewCommands.afterApply(showRequestErrorCommand);
  }

  @Override
  public void showLoadingIndicator(boolean show) {
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
    mViewCommands.beforeApply(showLoadingIndicatorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(TasksServicesView view : mViews) {
      view.showLoadingIndicator(show);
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
    for(TasksServicesView view : mViews) {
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
    for(TasksServicesView view : mViews) {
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
    for(TasksServicesView view : mViews) {
      view.showRequestSuccess(message);
    }
    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  /**
   * Records the flag given to showLoadingItemIndicator under its own tag, apart from
   * ShowLoadingIndicatorCommand, and apply passes it back unchanged.
   */
  public class ShowLoadingItemIndicatorCommand extends ViewCommand<TasksServicesView> {
    public final boolean show;

    ShowLoadingItemIndicatorCommand(boolean show) {
      super("showLoadingItemIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.showLoadingItemIndicator(show);
    }
  }

  /**
   * Shares the caller's list instance; apply passes that same reference to the view, null included
   * if setList was given null.
   */
  public class SetListCommand extends ViewCommand<TasksServicesView> {
    public final List<?> list;

    SetListCommand(List<?> list) {
      super("setList", AddToEndStrategy.class);
      this.list = list;
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.setList(list);
    }
  }

  /**
   * Works like SetListCommand but replays addList; each call gets its own command, so N addList
   * calls replay as N separate additions.
   */
  public class AddListCommand extends ViewCommand<TasksServicesView> {
    public final List<?> list;

    AddListCommand(List<?> list) {
      super("addList", AddToEndStrategy.class);
      this.list = list;
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.addList(list);
    }
  }

  /**
   * The errorMessage is kept as given, null included, and repeated on apply.
   */
  public class ShowRequestErrorCommand extends ViewCommand<TasksServicesView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<TasksServicesView> {
    public final boolean show;

    ShowLoadingIndicatorCommand(boolean show) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.showLoadingIndicator(show);
    }
  }

  public class OnInvalidTokenCommand extends ViewCommand<TasksServicesView> {
    OnInvalidTokenCommand() {
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<TasksServicesView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.showNotFoundPlaceholder();
    }
  }

  /**
   * Stores the int as passed and gives it back unchanged to showRequestSuccess in apply.
   */
  public class ShowRequestSuccessCommand extends ViewCommand<TasksServicesView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TasksServicesView mvpView) {
      mvpView.showRequestSuccess(message);
    }
  }
}
