/*
 * Records every call made on the all-employees screen so that it reaches the views attached now
 * and is replayed to views that attach later. Each interface method wraps its arguments in a
 * command object and hands it to the MVP library's command queue in mViewCommands. It then
 * forwards the call to each view in mViews and tells the queue the call was applied. Each command
 * is tagged with AddToEndStrategy, under which the queue appends it, so the queue keeps all past
 * calls in order rather than only the latest. The nested command classes hold the captured
 * arguments and repeat the original call in apply when the queue replays them.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.Employee;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * mViews and mViewCommands come from MvpViewState. The methods inherited from the base view
 * interfaces, such as the loading, error and token calls, are recorded the same way as the four
 * declared in AllEmployeesView.
 */
public class AllEmployeesView$$State extends MvpViewState<AllEmployeesView> implements AllEmployeesView {

    @Override
    public void setEmployeesList(List<Employee> list) {
        // The command captures the list reference at this point. Replaying it later hands the same
        // list object to the view, so changes made to that list after this call show up on replay.
        SetEmployeesListCommand setEmployeesListCommand = new SetEmployeesListCommand(list);
        // Queuing happens before the null and empty check, so the call is recorded even while no
        // view is attached and is delivered when one attaches.
        this.mViewCommands.beforeApply(setEmployeesListCommand);
        // With no attached view, both the loop and afterApply are skipped, and the command stays
        // only in the queue.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.setEmployeesList(list);
            }
            // afterApply is reached only after each attached view has handled the call. A view
            // that throws stops the loop, and then afterApply never runs.
            this.mViewCommands.afterApply(setEmployeesListCommand);
        }
    }

    @Override
    public void addEmployeesList(List<Employee> arrayList) {
        // Set and add commands are both appended, so a view that attaches later gets every
        // setEmployeesList and addEmployeesList call replayed in the order made. For example,
        // set(A), add(B), add(C) rebuilds the same list the view would have shown live.
        AddEmployeesListCommand addEmployeesListCommand = new AddEmployeesListCommand(arrayList);
        this.mViewCommands.beforeApply(addEmployeesListCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.addEmployeesList(arrayList);
            }
            this.mViewCommands.afterApply(addEmployeesListCommand);
        }
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
        // Each true and false call is queued separately. Replaying show(true), show(false) turns
        // the indicator on and then off, ending at the last requested value.
        ShowLoadingItemIndicatorCommand showLoadingItemIndicatorCommand = new ShowLoadingItemIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingItemIndicatorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.showLoadingItemIndicator(show);
            }
            this.mViewCommands.afterApply(showLoadingItemIndicatorCommand);
        }
    }

    @Override
    public void setSearchResults(List<Employee> list, String keyWord) {
        // The results and the keyword travel in one command, so the replayed call pairs each
        // result list with the keyword it was searched for.
        SetSearchResultsCommand setSearchResultsCommand = new SetSearchResultsCommand(list, keyWord);
        this.mViewCommands.beforeApply(setSearchResultsCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.setSearchResults(list, keyWord);
            }
            this.mViewCommands.afterApply(setSearchResultsCommand);
        }
    }

    @Override
    public void showRefreshLoading(boolean show) {
        ShowRefreshLoadingCommand showRefreshLoadingCommand = new ShowRefreshLoadingCommand(show);
        this.mViewCommands.beforeApply(showRefreshLoadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.showRefreshLoading(show);
            }
            this.mViewCommands.afterApply(showRefreshLoadingCommand);
        }
    }

    @Override
    public void showRequestError(String str) {
        // str is stored and forwarded as given, with no null check here.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(str);
        this.mViewCommands.beforeApply(showRequestErrorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.showRequestError(str);
            }
            this.mViewCommands.afterApply(showRequestErrorCommand);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        this.mViewCommands.beforeApply(showLoadingIndicatorCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.showLoadingIndicator(show);
            }
            this.mViewCommands.afterApply(showLoadingIndicatorCommand);
        }
    }

    @Override
    public void onInvalidToken() {
        // The command carries no arguments, so replay repeats the call once for each time it was
        // recorded.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        this.mViewCommands.beforeApply(onInvalidTokenCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.onInvalidToken();
            }
            this.mViewCommands.afterApply(onInvalidTokenCommand);
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        this.mViewCommands.beforeApply(showNotFoundPlaceholderCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.showNotFoundPlaceholder();
            }
            this.mViewCommands.afterApply(showNotFoundPlaceholderCommand);
        }
    }

    @Override
    public void showRequestSuccess(int i) {
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(i);
        this.mViewCommands.beforeApply(showRequestSuccessCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (AllEmployeesView view : AllEmployeesView$$State.this.mViews) {
                view.showRequestSuccess(i);
            }
            this.mViewCommands.afterApply(showRequestSuccessCommand);
        }
    }

    /**
     * Each command class stores the arguments of one call in public final fields and repeats that
     * exact call on whatever view the queue passes to apply.
     */
    public class ShowRequestSuccessCommand extends ViewCommand<AllEmployeesView> {
        public final int message;

        ShowRequestSuccessCommand(int i) {
            // The string tag names the call being replayed, and the strategy class decides how the
            // queue stores the command. Here every command is appended.
            super("showRequestSuccess", AddToEndStrategy.class);
            this.message = i;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.showRequestSuccess(this.message);
        }
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<AllEmployeesView> {
        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.showNotFoundPlaceholder();
        }
    }

    public class OnInvalidTokenCommand extends ViewCommand<AllEmployeesView> {
        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.onInvalidToken();
        }
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<AllEmployeesView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.showLoadingIndicator(this.show);
        }
    }

    public class ShowRequestErrorCommand extends ViewCommand<AllEmployeesView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String str) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = str;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.showRequestError(this.errorMessage);
        }
    }

    public class ShowRefreshLoadingCommand extends ViewCommand<AllEmployeesView> {
        public final boolean show;

        ShowRefreshLoadingCommand(boolean show) {
            super("showRefreshLoading", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.showRefreshLoading(this.show);
        }
    }

    public class SetSearchResultsCommand extends ViewCommand<AllEmployeesView> {
        public final String keyWord;
        public final List<Employee> searchResults;

        SetSearchResultsCommand(List<Employee> list, String keyWord) {
            super("setSearchResults", AddToEndStrategy.class);
            this.searchResults = list;
            this.keyWord = keyWord;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.setSearchResults(this.searchResults, this.keyWord);
        }
    }

    public class ShowLoadingItemIndicatorCommand extends ViewCommand<AllEmployeesView> {
        public final boolean show;

        ShowLoadingItemIndicatorCommand(boolean show) {
            super("showLoadingItemIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.showLoadingItemIndicator(this.show);
        }
    }

    public class AddEmployeesListCommand extends ViewCommand<AllEmployeesView> {
        public final List<Employee> list;

        AddEmployeesListCommand(List<Employee> arrayList) {
            super("addEmployeesList", AddToEndStrategy.class);
            this.list = arrayList;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.addEmployeesList(this.list);
        }
    }

    public class SetEmployeesListCommand extends ViewCommand<AllEmployeesView> {
        public final List<Employee> list;

        SetEmployeesListCommand(List<Employee> list) {
            super("setEmployeesList", AddToEndStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(AllEmployeesView view) {
            view.setEmployeesList(this.list);
        }
    }
}
