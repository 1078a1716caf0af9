/*
 * Drives the task detail screen through the tasks repository, which is built again from
 * dataLayer.getApi() on every call. Each request method runs one network operation and keeps the
 * loading indicator on while it runs. Failures go to handleResponseError. Loading a task takes two
 * steps: getTaskInfo, then getLabelColors with the task's board id, and only the second step
 * pushes task and labels to the view. Every change request (executor, checklist, participants,
 * labels, photo) ends in getViewState().refresh() on success rather than updating local data. Each
 * subscription joins compositeSubscription. The last methods turn permission results into view
 * commands.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.boards.BoardExecutor;
import bi.bigroup.life.data.models.bioffice.boards.CheckListDto;
import bi.bigroup.life.data.models.bioffice.boards.CheckListItemDto;
import bi.bigroup.life.data.models.bioffice.boards.LablesDto;
import bi.bigroup.life.data.models.bioffice.boards.NewLabelColor;
import bi.bigroup.life.data.models.bioffice.boards.ParticipantsDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class TaskInfoPresenter extends BaseMvpPresenter<TaskInfoView> {

    /**
     * Only delegates to the base class; the request methods below read the inherited dataLayer and
     * context fields.
     */
    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * First step of loading the screen: fetches the task by id, and on its value starts
     * getLabelColors instead of showing the task, so the view receives nothing unless the second
     * request also succeeds.
     */
    public void getTaskInfo(String id) {

        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .getTaskInfo(id)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<TaskInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here stops the chain, since getLabelColors is reached only from
                        // onNext.
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(TaskInfo response) {
                        // The whole task object is carried forward so the label request can read
                        // its board id and the view can receive task and labels together.
                        getLabelColors(id, response);

                    }
                });
        // The subscription joins the presenter's shared compositeSubscription; every request
        // method below does the same with its own subscription.
        compositeSubscription.add(subscription);
    }

    /**
     * Second step: loads the label list for the board the task belongs to (response.getBoardId()),
     * not for the task id, then calls showTaskInfo with the task from step one and these labels.
     * response must be non-null, or getBoardId() throws before any request is made.
     */
    public void getLabelColors(String id, TaskInfo response) {
        Subscription subscription = TasksServicesRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .getLabelColors(response.getBoardId())
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<TaskInfo.Labels>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<TaskInfo.Labels> labels) {
                        // The only place the view receives task data; the view state queues the
                        // call, so a view attached after the response still gets it.
                        getViewState().showTaskInfo(response, labels);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Sends the executor for the task identified by key. The response body is ignored, and success
     * only calls refresh(), so any redisplay depends on what the view does there.
     */
    public void changeTaskInfo(String key, BoardExecutor executor) {

        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .changeTaskInfo(key, executor)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    // Nothing runs on completion; the indicator is already cleared by
                    // doOnTerminate, and refresh was issued in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        // Issued once per value emitted, so an empty success stream would produce
                        // no refresh.
                        getViewState().refresh();

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Creates a checklist from the CheckListDto on the task given by key, in the same pattern as
     * changeTaskInfo: indicator around the call, error handler on failure, refresh on success.
     */
    public void addCheckList(String key, CheckListDto list) {
        Subscription subscription = TasksServicesRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .addCheckList(key, list)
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Adds the participants in participantsDto to task key; no refresh is issued on failure, only
     * handleResponseError runs.
     */
    public void addParticipants(String key, ParticipantsDto participantsDto) {
        Subscription subscription = TasksServicesRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .addParticipants(key, participantsDto)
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Adds one item to checklist idCheck of task idTask; both ids go to the repository in that
     * order, followed by the dto.
     */
    public void addCheckListItem(String idTask, String idCheck, CheckListItemDto dto) {
        Subscription subscription =
                TasksServicesRepositoryProvider
                        .provideRepository(dataLayer.getApi())
                        .addCheckListItem(idTask, idCheck, dto)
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
                            public void onNext(ResponseBody responseBody) {
                                getViewState().refresh();
                            }
                        });
        compositeSubscription.add(subscription);

    }

    /**
     * Wraps the file at filePath as a multipart part named attachmentFile and uploads it to task
     * id. With a null filePath, no File is built and addPhotos still runs with body set to null.
     */
    public void addPhoto(String filePath, String id) {
        MultipartBody.Part body = null;

        File file = null;
        if (filePath != null) {
            file = new File(filePath);
            // The form field name attachmentFile is fixed here; getMultipartParams uses it as the
            // part's field name.
            body = getMultipartParams(file, "attachmentFile");
        }

        addPhotos(body, id);
    }

    /**
     * Uploads through the repository's onAddPhoto, with the task id first and the part second,
     * then refreshes the view on success.
     */
    private void addPhotos(MultipartBody.Part body, String id) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .onAddPhoto(id, body)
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Sends dto for item id in checklist idCl of task taskId; despite the is- prefix it returns
     * nothing and reports only through refresh or the error handler.
     */
    public void isCheckedClItem(String taskId, String idCl, String id, CheckListItemDto dto) {
        Subscription subscription = TasksServicesRepositoryProvider
                .provideRepository(dataLayer.getApi()).isCheckedClItem(taskId, idCl, id, dto)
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();
                    }
                });
        compositeSubscription.add(subscription);

    }

    /**
     * Passes taskId, idClItem and id to the repository's onDeleteClItem in that order, and
     * refreshes on success.
     */
    public void onDeleteClItem(String taskId, String idClItem, String id) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .onDeleteClItem(taskId, idClItem, id)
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Removes participant id from task taskId; like every change here, it leaves local state
     * alone, and refresh() is the only follow-up.
     */
    public void deleteParticipant(String taskId, String id) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .deleteParticipant(taskId, id).doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Calls the repository's deleteLables with taskId and id. onDeleteLabel below calls a
     * different repository method, onDeleteLabel, with the same two arguments, so callers pick the
     * endpoint by which presenter method they use.
     */
    public void deleteLable(String taskId, String id) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .deleteLables(taskId,id).doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Sends the LablesDto to the repository's onAddLabel for taskId; onAddNewLabel is the separate
     * path that sends a NewLabelColor through addNewLabel.
     */
    public void onAddLabel(String taskId, LablesDto dto) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .onAddLabel(taskId, dto).doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Same argument pair as deleteLable, but routed through the repository's onDeleteLabel.
     */
    public void onDeleteLabel(String taskId, String id) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .onDeleteLabel(taskId, id).doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();

                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * The presenter name onAddNewLabel maps to the repository's addNewLabel; success again ends in
     * refresh().
     */
    public void onAddNewLabel(String taskId, NewLabelColor body) {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .addNewLabel(taskId, body).doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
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
                    public void onNext(ResponseBody responseBody) {
                        getViewState().refresh();

                    }
                });
        compositeSubscription.add(subscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String name) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(name, file.getName(), requestFile);
        return body;
    }

    /**
     * Entry point for a permission result: on grant it asks the view to open the image picker,
     * otherwise onPermissionNotGranted chooses the dialog.
     */
    public void onSelectMultipleImages(boolean permissionGranted, boolean never_ask_again) {
        if (permissionGranted) {
            selectMultipleImages();
        } else {
            onPermissionNotGranted(never_ask_again);
        }
    }

    /**
     * Same branching as onSelectMultipleImages, but a grant opens the file picker.
     */
    public void onSelectMultipleFiles(boolean permissionGranted, boolean never_ask_again) {
        if (permissionGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(never_ask_again);
        }
    }

    /**
     * Public, so a caller that already holds the permission can open the picker without going
     * through the permission check.
     */
    public void selectMultipleImages() {
        getViewState().selectMultipleImages();
    }

    public void selectMultipleFiles() {
        getViewState().selectMultipleFiles();
    }

    /**
     * Inverts the flag: never_ask_again true sends showRequestPermissionDialog(false), and false
     * sends true. The view's parameter is named neverAskAgain but receives this negated value.
     */
    public void onPermissionNotGranted(boolean never_ask_again) {
        if (never_ask_again) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

}
