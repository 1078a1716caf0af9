/*
 * Records each call made on a ResultsView as a command and forwards it to every attached view, so
 * views that attach later can be brought up to date by replaying the queue. Each method builds its
 * command, queues it through mViewCommands.beforeApply, calls the same method on each view in
 * mViews when any are attached, and then calls afterApply. All commands use AddToEndStrategy, so
 * every call is kept and replayed in the order it was made.
 */
package bi.bigroup.life.mvp.profile.results;

import bi.bigroup.life.data.models.user.results.Results;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class ResultsView$$State extends MvpViewState<ResultsView> implements ResultsView {
  /**
   * The command stores the list reference it was given, so a replay passes the same list object,
   * and any changes made to that list after the call are what a later view sees.
   */
  public void addResultsList(List<Results> resultsList) {
    AddResultsListCommand addResultsListCommand = new AddResultsListCommand(resultsList);
    mViewCommands.beforeApply(addResultsListCommand);

    // With no view attached the call is already queued, so it is delivered when a view attaches;
    // only the live loop and afterApply are skipped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ResultsView view : mViews) {
      view.addResultsList(resultsList);
    }

    mViewCommands.afterApply(addResultsListCommand);
  }

  /**
   * Because the strategy appends, calling addResultsList twice queues both lists, and a newly
   * attached view receives both calls in order.
   */
  public class AddResultsListCommand extends ViewCommand<ResultsView> {
    public final List<Results> list;

    AddResultsListCommand(List<Results> list) {
      super("addResultsList", AddToEndStrategy.class);
      this.list = list;
    }

    @Override
    public void apply(ResultsView mvpView) {
      mvpView.addResultsList(list);
    }
  }

  public void showRequestError(String errorMessage) {
    ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
    mViewCommands.beforeApply(showRequestErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ResultsView view : mViews) {
      view.showRequestError(errorMessage);
    }

    mViewCommands.afterApply(showRequestErrorCommand);
  }

  public class ShowRequestErrorCommand extends ViewCommand<ResultsView> {
    public final String errorMessage;

    ShowRequestErrorCommand(String errorMessage) {
      super("showRequestError", AddToEndStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ResultsView mvpView) {
      mvpView.showRequestError(errorMessage);
    }
  }

  /**
   * Each toggle is queued separately; replay runs them in order, so the view ends with the last
   * value passed.
   */
  public void showLoadingIndicator(boolean show) {
    ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
    mViewCommands.beforeApply(showLoadingIndicatorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ResultsView view : mViews) {
      view.showLoadingIndicator(show);
    }

    mViewCommands.afterApply(showLoadingIndicatorCommand);
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<ResultsView> {
    public final boolean show;

    ShowLoadingIndicatorCommand(boolean show) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ResultsView mvpView) {
      mvpView.showLoadingIndicator(show);
    }
  }

  /**
   * A new command is built per call, so repeated calls add repeated queue entries that are all
   * replayed.
   */
  public void onInvalidToken() {
    OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
    mViewCommands.beforeApply(onInvalidTokenCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ResultsView view : mViews) {
      view.onInvalidToken();
    }

    mViewCommands.afterApply(onInvalidTokenCommand);
  }

  public class OnInvalidTokenCommand extends ViewCommand<ResultsView> {
    OnInvalidTokenCommand() {
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(ResultsView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public void showNotFoundPlaceholder() {
    ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
    mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ResultsView view : mViews) {
      view.showNotFoundPlaceholder();
    }

    mViewCommands.afterApply(showNotFoundPlaceholderCommand);
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<ResultsView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(ResultsView mvpView) {
      mvpView.showNotFoundPlaceholder();
    }
  }

  /**
   * The int is copied into the command's final field and passed back unchanged on replay.
   */
  public void showRequestSuccess(int message) {
    ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
    mViewCommands.beforeApply(showRequestSuccessCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (ResultsView view : mViews) {
      view.showRequestSuccess(message);
    }

    mViewCommands.afterApply(showRequestSuccessCommand);
  }

  public class ShowRequestSuccessCommand extends ViewCommand<ResultsView> {
    public final int message;

    ShowRequestSuccessCommand(int message) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ResultsView mvpView) {
      mvpView.showRequestSuccess(message);
    }
  }
}
