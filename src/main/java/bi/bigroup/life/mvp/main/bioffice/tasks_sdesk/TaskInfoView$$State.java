/*
 * Stands between TaskInfoPresenter and its views: each TaskInfoView call is wrapped in a command
 * object, recorded in mViewCommands, then forwarded to every attached view. Recording happens
 * before the attachment check, so calls made while no view is attached are kept for a view
 * attached later. Each of the ten view methods follows the same order, beforeApply then forward
 * then afterApply, and has one matching command class that stores its arguments and repeats the
 * call in apply. Every command uses AddToEndStrategy, so commands are kept in the order they were
 * issued.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

@SuppressWarnings("ALL")
public class TaskInfoView$$State extends MvpViewState<TaskInfoView> implements TaskInfoView {
	/**
	 * The command keeps the exact task and labels references passed in; a view attached after the
	 * response gets them through ShowTaskInfoCommand.apply.
	 */
	@Override
	public void showTaskInfo(TaskInfo task, List<TaskInfo.Labels> labels) {
		ShowTaskInfoCommand showTaskInfoCommand = new ShowTaskInfoCommand(task, labels);
		// beforeApply comes first so the command is queued even when the early return below fires.
		mViewCommands.beforeApply(showTaskInfoCommand);

		// With no attached views the method returns after queuing and skips afterApply; the stored
		// command is all a later view receives.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.showTaskInfo(task, labels);
		}

		// Runs only after every attached view got the call, letting the strategy adjust the queue
		// once delivery happened; AddToEndStrategy leaves the queue as it is.
		mViewCommands.afterApply(showTaskInfoCommand);
	}

	@Override
	public void refresh() {
		// A new command per call: three refresh calls made while detached are replayed as three
		// refreshes.
		RefreshCommand refreshCommand = new RefreshCommand();
		mViewCommands.beforeApply(refreshCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.refresh();
		}

		mViewCommands.afterApply(refreshCommand);
	}

	@Override
	public void selectMultipleImages() {
		SelectMultipleImagesCommand selectMultipleImagesCommand = new SelectMultipleImagesCommand();
		mViewCommands.beforeApply(selectMultipleImagesCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.selectMultipleImages();
		}

		mViewCommands.afterApply(selectMultipleImagesCommand);
	}

	@Override
	public void selectMultipleFiles() {
		SelectMultipleFilesCommand selectMultipleFilesCommand = new SelectMultipleFilesCommand();
		mViewCommands.beforeApply(selectMultipleFilesCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.selectMultipleFiles();
		}

		mViewCommands.afterApply(selectMultipleFilesCommand);
	}

	@Override
	public void showRequestPermissionDialog(boolean neverAskAgain) {
		// The neverAskAgain argument is stored unchanged in the command's isRequestPermission
		// field.
		ShowRequestPermissionDialogCommand showRequestPermissionDialogCommand = new ShowRequestPermissionDialogCommand(neverAskAgain);
		mViewCommands.beforeApply(showRequestPermissionDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.showRequestPermissionDialog(neverAskAgain);
		}

		mViewCommands.afterApply(showRequestPermissionDialogCommand);
	}

	@Override
	public void showRequestError(String errorMessage) {
		ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
		mViewCommands.beforeApply(showRequestErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.showRequestError(errorMessage);
		}

		mViewCommands.afterApply(showRequestErrorCommand);
	}

	/**
	 * Each toggle becomes its own queued command, so a view attached later replays the on and off
	 * calls in order and ends in the last state sent.
	 */
	@Override
	public void showLoadingIndicator(boolean show) {
		ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
		mViewCommands.beforeApply(showLoadingIndicatorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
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

		for(TaskInfoView view : mViews) {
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

		for(TaskInfoView view : mViews) {
			view.showNotFoundPlaceholder();
		}

		mViewCommands.afterApply(showNotFoundPlaceholderCommand);
	}

	@Override
	public void showRequestSuccess(int success) {
		// The int is passed through as-is and kept in the command's message field.
		ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(success);
		mViewCommands.beforeApply(showRequestSuccessCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(TaskInfoView view : mViews) {
			view.showRequestSuccess(success);
		}

		mViewCommands.afterApply(showRequestSuccessCommand);
	}

	/**
	 * Keeps the labels in a field named color; the string given to super is the command's tag, and
	 * the strategy class decides how it is queued.
	 */
	public class ShowTaskInfoCommand extends ViewCommand<TaskInfoView> {
		public final TaskInfo task;
		public final List<TaskInfo.Labels> color;
		ShowTaskInfoCommand(TaskInfo task, List<TaskInfo.Labels> color) {
			super("showTaskInfo", AddToEndStrategy.class);
			this.task = task;
			this.color = color;
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.showTaskInfo(task, color);
		}
	}

	/**
	 * Carries no data; apply only repeats the refresh call on the given view.
	 */
	public class RefreshCommand extends ViewCommand<TaskInfoView> {
		RefreshCommand() {
			super("refresh", AddToEndStrategy.class);
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.refresh();
		}
	}

	public class SelectMultipleImagesCommand extends ViewCommand<TaskInfoView> {
		SelectMultipleImagesCommand() {
			super("selectMultipleImages", AddToEndStrategy.class);
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.selectMultipleImages();
		}
	}

	public class SelectMultipleFilesCommand extends ViewCommand<TaskInfoView> {
		SelectMultipleFilesCommand() {
			super("selectMultipleFiles", AddToEndStrategy.class);
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.selectMultipleFiles();
		}
	}

	/**
	 * isRequestPermission holds whatever boolean showRequestPermissionDialog received.
	 */
	public class ShowRequestPermissionDialogCommand extends ViewCommand<TaskInfoView> {
		public final boolean isRequestPermission;
		ShowRequestPermissionDialogCommand(boolean isRequestPermission) {
			super("showRequestPermissionDialog", AddToEndStrategy.class);
			this.isRequestPermission = isRequestPermission;
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.showRequestPermissionDialog(isRequestPermission);
		}
	}

	public class ShowRequestErrorCommand extends ViewCommand<TaskInfoView> {
		public final String errorMessage;
		ShowRequestErrorCommand(String errorMessage) {
			super("showRequestError", AddToEndStrategy.class);
			this.errorMessage = errorMessage;
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.showRequestError(errorMessage);
		}
	}

	/**
	 * apply repeats the stored flag on one view, as used when the queue is replayed.
	 */
	public class ShowLoadingIndicatorCommand extends ViewCommand<TaskInfoView> {
		public final boolean show;
		ShowLoadingIndicatorCommand(boolean show) {
			super("showLoadingIndicator", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.showLoadingIndicator(show);
		}
	}

	public class OnInvalidTokenCommand extends ViewCommand<TaskInfoView> {
		OnInvalidTokenCommand() {
			super("onInvalidToken", AddToEndStrategy.class);
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.onInvalidToken();
		}
	}

	public class ShowNotFoundPlaceholderCommand extends ViewCommand<TaskInfoView> {
		ShowNotFoundPlaceholderCommand() {
			super("showNotFoundPlaceholder", AddToEndStrategy.class);
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.showNotFoundPlaceholder();
		}
	}

	/**
	 * Holds the int passed to showRequestSuccess in a field named message.
	 */
	public class ShowRequestSuccessCommand extends ViewCommand<TaskInfoView> {
		public final int message;
		ShowRequestSuccessCommand(int message) {
			super("showRequestSuccess", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(TaskInfoView mvpView) {
			mvpView.showRequestSuccess(message);
		}
	}
}
