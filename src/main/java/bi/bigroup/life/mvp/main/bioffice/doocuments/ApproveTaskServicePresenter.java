/*
 * Drives the approval-task screen: each public method fetches or sends data through the shared
 * ApproveTaskRepository and reports the outcome to the view state. The repository comes from
 * ApproveTaskRepositoryProvider, using the API from dataLayer, on every call, so init must run
 * first to set dataLayer and context. Every subscription is added to compositeSubscription so it
 * can be cleared along with the presenter. Errors from any request go to handleResponseError with
 * the presenter's context, and null results are dropped without telling the view.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.AnswerDto;
import bi.bigroup.life.data.models.bioffice.ApproveTask;
import bi.bigroup.life.data.models.bioffice.ApproveTaskProtocol;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.InjectViewState;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class ApproveTaskServicePresenter extends BaseMvpPresenter<ApproveTaskView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Loads the task details for taskGuid and passes a non-null result to setApproveTask. The
     * schedulers applied here are the same ones the repository already applies, so the request
     * still runs on io and the result arrives on the main thread.
     */
    public void approveTaskInfo(String taskGuid) {
        Subscription subscription = ApproveTaskRepositoryProvider.provideRepository(dataLayer.getApi())
                .getApproveTaskInfo(taskGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApproveTask>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ApproveTask result) {
                        if (result != null) {
                            getViewState().setApproveTask(result);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Same flow as approveTaskInfo, but for the task's protocol, which is delivered through
     * setApproveTaskProtocol.
     */
    public void approveTaskProtocol(String taskGuid) {
        Subscription subscription = ApproveTaskRepositoryProvider.provideRepository(dataLayer.getApi())
                .getApproveTaskProtocol(taskGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApproveTaskProtocol>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ApproveTaskProtocol result) {
                        if (result != null) {
                            getViewState().setApproveTaskProtocol(result);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Requests the file with the given guid. Only an error has a visible effect, and it is
     * reported through handleResponseError.
     */
    public void getFile(String guid) {
        Subscription subscription = ApproveTaskRepositoryProvider.provideRepository(dataLayer.getApi())
                .getFile(guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody answer) {

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Checks and posts an answer for the task guid. result must not be null, because equals is
     * called on it. When result matches the literal compared below and comment fails
     * StringUtils.isStringOk, the view gets showPerformerError with R.string.field_error and
     * nothing is sent. Any other result is sent even with an empty comment.
     */
    public void sendAnswer(String guid, String result, String comment) {

        // a positive answer with remarks requires a comment
        if (result.equals("\u041f\u043e\u043b\u043e\u0436\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0421\u0417\u0430\u043c\u0435\u0447\u0430\u043d\u0438\u044f\u043c\u0438") && !StringUtils.isStringOk(comment)) {
            getViewState().showPerformerError(R.string.field_error);
            return;
        }


        AnswerDto answer = new AnswerDto();
        answer.setTask_guid(guid);
        answer.setResult(result);
        answer.setComment(comment);
        // Every answer sent from this presenter carries the same fixed device type value.
        answer.setDeviceType(20);

        // Unlike the fetch methods, this request shows the loading indicator. It is switched on
        // when the subscription starts and switched off by doOnTerminate on either completion or
        // error, so a failed send still hides it.
        Subscription subscription = ApproveTaskRepositoryProvider.provideRepository(dataLayer.getApi())
                .sendApproveTaskAnswer(answer)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody answer) {
                        // Any non-null body counts as success and triggers
                        // requestAddedSuccessfully; the body's content is not inspected.
                        if (answer != null) {
                            getViewState().requestAddedSuccessfully();
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }
}
