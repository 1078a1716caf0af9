/*
 * Declares the screen-specific calls TaskInfoPresenter makes on its view, on top of those
 * inherited from BaseMvpView; TaskInfoView$$State relays each call.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface TaskInfoView extends BaseMvpView {
    void showTaskInfo(TaskInfo task, List<TaskInfo.Labels> labels);

    void refresh();

    void selectMultipleImages();

    void selectMultipleFiles();

    void showRequestPermissionDialog(boolean neverAskAgain);

}
