package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import bi.bigroup.life.data.models.bioffice.boards.BiBoardsType;
import bi.bigroup.life.mvp.BaseMvpView;

/**
 * The new-task form: the boards a task can go to, the input checks (title, executor), the file
 * picker and the result.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface AddTaskView extends BaseMvpView {
    void setBoards(List<BiBoardsType> boards);

    void showTitleError(@StringRes int field_error);

    void showPerformerError(@StringRes int field_error);

    void showRequestPermissionDialog(boolean isRequestPermission);

    void selectMultipleFiles();

    void taskAddedSuccessfully();
}
