/*
 * Declares the callbacks the approval-task presenter uses to update its screen: showing a task and
 * its protocol, showing a field error by string resource id, and confirming that an answer was
 * sent.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;
import bi.bigroup.life.mvp.BaseMvpView;

public interface ApproveTaskView extends BaseMvpView {
    void setApproveTask(ApproveTask approveTask);

    void showPerformerError(int messageId);

    void setApproveTaskProtocol(ApproveTaskProtocol approveTaskProtocol);

    void requestAddedSuccessfully();
}
