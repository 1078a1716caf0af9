/*
 * Sits between a presenter and its ApproveTaskView instances. Every view method called on it is
 * wrapped in a command object, recorded in the Moxy queue mViewCommands, delivered to each view
 * currently in mViews, and then passed to afterApply. Recording happens before the attached-view
 * check, so a call made while no view is attached is still kept and can later be replayed through
 * the command's apply. Every command here uses AddToEndStrategy, so each call is appended to the
 * queue rather than replacing an earlier one.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class ApproveTaskView$$State extends MvpViewState<ApproveTaskView> implements ApproveTaskView {

  /**
   * Each method follows the same four steps: build the command from the call's arguments, record
   * it with beforeApply, deliver it directly to every attached view, then call afterApply. Keeping
   * beforeApply first is what lets a view that attaches later still receive the call.
   */
  @Override
  public void setApproveTask(ApproveTask approveTask) {
    SetApproveTaskCommand command = new SetApproveTaskCommand(approveTask);
    mViewCommands.beforeApply(command);

    // With no view attached there is nothing to deliver to, so the method returns before
    // afterApply. The command stays recorded by the beforeApply call above.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.setApproveTask(approveTask);
    }

    mViewCommands.afterApply(command);

  }

  @Override
  public void showPerformerError(int messageId) {
    // messageId is a string resource id; the approval presenter passes R.string.field_error.
    ShowPerformerErrorCommand command = new ShowPerformerErrorCommand(messageId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.showPerformerError(messageId);
    }

    mViewCommands.afterApply(command);

  }

  @Override
  public void setApproveTaskProtocol(ApproveTaskProtocol approveTaskProtocol) {
    SetApproveTaskProtocolCommand command = new SetApproveTaskProtocolCommand(approveTaskProtocol);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.setApproveTaskProtocol(approveTaskProtocol);
    }

    mViewCommands.afterApply(command);

  }

  @Override
  public void requestAddedSuccessfully() {
    RequestAddedSuccessfullyCommand command = new RequestAddedSuccessfullyCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.requestAddedSuccessfully();
    }

    mViewCommands.afterApply(command);

  }

  /**
   * This method and the four after it are declared in ApproveTaskView's supertypes rather than in
   * ApproveTaskView itself, but they are queued and relayed in exactly the same way.
   */
  @Override
  public void showRequestError(String text) {
    ShowRequestErrorCommand command = new ShowRequestErrorCommand(text);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.showRequestError(text);
    }

    mViewCommands.afterApply(command);

  }

  /**
   * Under AddToEndStrategy both the true and the false calls stay queued in order, so a replay
   * ends on whichever value came last.
   */
  @Override
  public void showLoadingIndicator(boolean isLoading) {
    ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(isLoading);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.showLoadingIndicator(isLoading);
    }

    mViewCommands.afterApply(command);

  }

  @Override
  public void onInvalidToken() {
    OnInvalidTokenCommand command = new OnInvalidTokenCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.onInvalidToken();
    }

    mViewCommands.afterApply(command);

  }

  @Override
  public void showNotFoundPlaceholder() {
    ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.showNotFoundPlaceholder();
    }

    mViewCommands.afterApply(command);

  }

  @Override
  public void showRequestSuccess(int messageId) {
    ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(messageId);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(ApproveTaskView view : mViews) {
      view.showRequestSuccess(messageId);
    }

    mViewCommands.afterApply(command);

  }

  /**
   * Each nested command stores the call's arguments in final fields and repeats the same view
   * method in apply. The first argument to super names the command after its method, and the
   * second chooses the queue strategy.
   */
  public class SetApproveTaskCommand extends ViewCommand<ApproveTaskView> {
    public final ApproveTask object;

    SetApproveTaskCommand(ApproveTask object) {
      super("setApproveTask", AddToEndStrategy.class);
      this.object = object;
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.setApproveTask(object);
    }
  }

  public class ShowPerformerErrorCommand extends ViewCommand<ApproveTaskView> {
    public final int error;

    ShowPerformerErrorCommand(int error) {
      super("showPerformerError", AddToEndStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.showPerformerError(error);
    }
  }

  public class SetApproveTaskProtocolCommand extends ViewCommand<ApproveTaskView> {
    public final ApproveTaskProtocol object;

    SetApproveTaskProtocolCommand(ApproveTaskProtocol object) {
      super("setApproveTaskProtocol", AddToEndStrategy.class);
      this.object = object;
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.setApproveTaskProtocol(object);
    }
  }

  /**
   * Commands for methods without arguments carry no fields, so replaying them simply repeats the
   * call.
   */
  public class RequestAddedSuccessfullyCommand extends ViewCommand<ApproveTaskView> {
    RequestAddedSuccessfullyCommand() {
      super("requestAddedSuccessfully", AddToEndStrategy.class);
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.requestAddedSuccessfully();
    }
  }

  public class ShowRequestErrorCommand extends ViewCommand<ApproveTaskView> {
    public final String text;

    ShowRequestErrorCommand(String text) {
      super("showRequestError", AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.showRequestError(text);
    }
  }

  public class ShowLoadingIndicatorCommand extends ViewCommand<ApproveTaskView> {
    public final boolean isLoading;

    ShowLoadingIndicatorCommand(boolean isLoading) {
      super("showLoadingIndicator", AddToEndStrategy.class);
      this.isLoading = isLoading;
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.showLoadingIndicator(isLoading);
    }
  }

  public class OnInvalidTokenCommand extends ViewCommand<ApproveTaskView> {
    OnInvalidTokenCommand() {
      super("onInvalidToken", AddToEndStrategy.class);
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.onInvalidToken();
    }
  }

  public class ShowNotFoundPlaceholderCommand extends ViewCommand<ApproveTaskView> {
    ShowNotFoundPlaceholderCommand() {
      super("showNotFoundPlaceholder", AddToEndStrategy.class);
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.showNotFoundPlaceholder();
    }
  }

  /**
   * apply is what a replay calls on a view, and it passes the stored messageId unchanged.
   */
  public class ShowRequestSuccessCommand extends ViewCommand<ApproveTaskView> {
    public final int messageId;

    ShowRequestSuccessCommand(int messageId) {
      super("showRequestSuccess", AddToEndStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(ApproveTaskView mvpView) {
      mvpView.showRequestSuccess(messageId);
    }
  }
}
