/*
 * Backs the new-task form. getBoards loads the boards and hands them to the view, and the
 * permission answer opens either the file picker or the permission dialog. addTask checks its two
 * required fields, packs the picked files into multipart parts and sends everything in one
 * request. Both requests show the loading indicator while they run, send failures through
 * handleResponseError and join compositeSubscription.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.boards.BiBoardsType;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter of the new-task form: loads the boards, checks the input and sends the task.
 */
@InjectViewState
public class AddTaskPresenter extends BaseMvpPresenter<AddTaskView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Each call fetches the boards anew and passes the list to setBoards as received, empty lists
     * included.
     */
    public void getBoards() {
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .getBoards()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<BiBoardsType>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<BiBoardsType> boards) {
                        getViewState().setBoards(boards);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Same routing as the service-desk form: granted opens the picker, refused shows the dialog.
     */
    public void onSelectMultipleFiles(boolean isPermissionGranted, boolean neverAskAgain) {
        if (isPermissionGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(neverAskAgain);
        }
    }

    public void selectMultipleFiles() {
        getViewState().selectMultipleFiles();
    }

    public void onPermissionNotGranted(boolean neverAskAgain) {
        // The dialog receives !neverAskAgain, so true after a plain refusal and false once the
        // user chose never to be asked again.
        getViewState().showRequestPermissionDialog(!neverAskAgain);
    }

    /**
     * Checks the title, then the executor; nothing is sent while either is empty.
     */
    public void addTask(String boardId, String title, String content, String startDate, String endDate,
                        boolean isAllDay, int reminder, int type, String performerCode, List<String> participants,
                        List<String> filesPath) {
        if (!StringUtils.isStringOk(title)) {
            getViewState().showTitleError(R.string.field_error);
            return;
        }
        // The title is checked first, so a form missing both shows only the title error.
        if (!StringUtils.isStringOk(performerCode)) {
            getViewState().showPerformerError(R.string.field_error);
            return;
        }
        // When no paths were picked, files stays null and the task is sent without attachments.
        List<MultipartBody.Part> files = null;
        if (filesPath != null && filesPath.size() > 0) {
            files = new ArrayList<>();
            for (String file : filesPath) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(file));
                files.add(MultipartBody.Part.createFormData("Attachments", new File(file).getName(), body));
            }
        }
        // boardId, content, the dates, reminder, type and participants are passed through
        // unchecked; isAllDay and the ints go as given.
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .addTask(files, boardId, title, content, startDate, endDate, isAllDay, reminder, type, performerCode,
                        participants)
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
                        // Called once the server answers; a failed request reaches only onError,
                        // so the form is not reported as sent.
                        getViewState().taskAddedSuccessfully();
                    }
                });
        compositeSubscription.add(subscription);
    }
}
