/*
 * Stands in for BoardTaskCommentView on the presenter side. Every view method becomes a
 * ViewCommand object that is first recorded in mViewCommands and then forwarded to each attached
 * view. When mViews is null or empty, the method returns after recording. The call then waits in
 * the queue until a view attaches and the command's apply replays it. Every command is registered
 * with AddToEndStrategy, so calls pile up in order and do not replace earlier ones with the same
 * tag.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Besides the four BoardTaskCommentView methods, the five other overrides cover members the
 * interface inherits through BaseMvpView. All nine follow the same pattern: record, forward, then
 * afterApply.
 */
public class BoardTaskCommentView$$State extends MvpViewState<BoardTaskCommentView> implements BoardTaskCommentView {
  @Override
  public void showComments(List<TaskInfo.Comments> comments) {
    ShowCommentsCommand showCommentsCommand = new ShowCommentsCommand(comments);
    // Recording comes before the view check, so comments delivered while no view is attached are
    // still kept and reach a view when it attaches.
    mViewCommands.beforeApply(showCommentsCommand);

    // Returning here skips afterApply, so that step only runs once the command has actually been
    // delivered to views.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
      // Each attached view receives the same list instance that the command holds for later
      // replay.
      view.showComments(comments);
    }

    // afterApply runs only after every attached view has handled the call.
    mViewCommands.afterApply(showCommentsCommand);
  }

  @Override
  public void refreshComments() {
    RefreshCommentsCommand refreshCommentsCommand = new RefreshCommentsCommand();
    mViewCommands.beforeApply(refreshCommentsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
      view.refreshComments();
    }

    mViewCommands.afterApply(refreshCommentsCommand);
  }

  @Override
  public void showLoadingItemIndicator(boolean show) {
    ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(show);
    mViewCommands.beforeApply(showLoadingItemIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
      view.showLoadingItemIndicator(show);
    }

    mViewCommands.afterApply(showLoadingItemIndicatorCommand);
  }

  @Override
  public void showTransparentIndicator(boolean show) {
    ShowTransparentIndicatorCommand showTransparentIndicatorCommand = new ShowTransparentIndicatorCommand(show);
    mViewCommands.beforeApply(showTransparentIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
      view.showTransparentIndicator(show);
    }

    mViewCommands.afterApply(showTransparentIndicatorCommand);
  }

  @Override
  public void showRequestError(String errorMessage) {
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    mViewCommands.beforeApply(showRequestErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
      view.showRequestError(errorMessage);
    }

    mViewCommands.afterApply(showRequestErrorCommand);
  }

  @Override
  public void showLoadingIndicator(boolean show) {
    // The presenter sends true on subscribe and false on terminate, and both commands stay queued
    // under AddToEndStrategy. A view that attaches afterwards replays true and then false, so it
    // ends with the indicator hidden.
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
    mViewCommands.beforeApply(showLoadingIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
      view.showLoadingIndicator(show);
    }

    mViewCommands.afterApply(showLoadingIndicatorCommand);
  }

  @Override
  public void onInvalidToken() {
    // This call is recorded as well, so a view that attaches after a rejected token still receives
    // onInvalidToken.
    OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
    mViewCommands.beforeApply(onInvalidTokenCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (BoardTaskCommentView view : mViews) {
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

    for (BoardTaskCommentView view : mViews) {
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

    for (BoardTaskCommentView view : mViews) {
      view.showRequestSuccess(message);
    }

    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  /**
   * Each command class captures the call's arguments in public final fields, and its apply repeats
   * the call on one view. The first argument passed to super is the tag the strategy uses to
   * identify the command.
   */
  public class ShowCommentsCommand extends ViewCommand<BoardTaskCommentView> {
    public final List<TaskInfo.Comments> comments;

    ShowCommentsCommand(List<TaskInfo.Comments> comments) {
      super("showComments", AddToEndStrategy.class);
      this.comments = comments;
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showComments(comments);
    }
  }

  /**
   * This command carries no arguments, so every replay is identical, and under AddToEndStrategy
   * each repeated refresh request stays queued.
   */
  public class RefreshCommentsCommand extends ViewCommand<BoardTaskCommentView> {
    RefreshCommentsCommand() {
      super("refreshComments", AddToEndStrategy.class);
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.refreshComments();
    }
  }

  public class ShowLoadingItemIndicatorCommand extends ViewCommand<BoardTaskCommentView> {
    public final boolean show;

    ShowLoadingItemIndicatorCommand(boolean show) {
      super("showLoadingItemIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showLoadingItemIndicator(show);
    }
  }

  public class ShowTransparentIndicatorCommand extends ViewCommand<BoardTaskCommentView> {
    public final boolean show;

    ShowTransparentIndicatorCommand(boolean show) {
      super("showTransparentIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showTransparentIndicator(show);
    }
  }

  /**
   * Holds the error text so that the same message is shown again when the command is replayed to a
   * newly attached view.
   */
  public class ShowRequestErrorCommand extends ViewCommand<BoardTaskCommentView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<BoardTaskCommentView> {
    public final boolean show;

    ShowLoadingIndicatorCommand(boolean show) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showLoadingIndicator(show);
    }
  }

  public class OnInvalidTokenCommand extends ViewCommand<BoardTaskCommentView> {
    OnInvalidTokenCommand() {
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<BoardTaskCommentView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showNotFoundPlaceholder();
    }
  }

  public class ShowRequestSuccessCommand extends ViewCommand<BoardTaskCommentView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(BoardTaskCommentView mvpView) {
      mvpView.showRequestSuccess(message);
    }
  }
}
