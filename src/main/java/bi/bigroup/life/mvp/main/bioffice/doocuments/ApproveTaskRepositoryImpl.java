/*
 * Forwards each repository call unchanged to the API method of the same name and adds only
 * scheduling: the request runs on the RxJava io scheduler, and results arrive on the Android main
 * thread. The client is kept in a field set by setAPI. setAPI must run before any fetch method, or
 * that method dereferences a null api.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.AnswerDto;
import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;
import bi.bigroup.life.data.network.api.bi_group.API;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApproveTaskRepositoryImpl implements ApproveTaskRepository {

    /**
     * Shared state: the provider hands one instance to every caller and calls setAPI on each
     * request for it, so this always holds the client that was passed most recently.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<ApproveTask> getApproveTaskInfo(String taskGuid) {
        return api.getApproveTaskInfo(taskGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApproveTaskProtocol> getApproveTaskProtocol(String taskGuid) {
        return api.getApproveTaskProtocol(taskGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> getFile(String guid) {
        return api.getFile(guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> sendApproveTaskAnswer(AnswerDto answer) {
        return api.sendApproveTaskAnswer(answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
