/*
 * Declares the approval-task data operations a presenter needs: fetching a task and its protocol,
 * downloading a file by guid and posting an answer, each returned as an Observable.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.AnswerDto;
import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;
import bi.bigroup.life.data.network.api.bi_group.API;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ApproveTaskRepository {
    /**
     * Supplies the API client that the other methods send their requests through.
     */
    void setAPI(API api);

    Observable<ApproveTask> getApproveTaskInfo(String taskGuid);

    Observable<ApproveTaskProtocol> getApproveTaskProtocol(String taskGuid);

    Observable<ResponseBody> getFile(String guid);

    Observable<ResponseBody> sendApproveTaskAnswer(AnswerDto answer);
}
