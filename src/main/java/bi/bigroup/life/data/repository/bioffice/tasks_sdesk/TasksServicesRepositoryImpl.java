/*
 * Implements the task, service-desk and board-card calls by forwarding each one to the API given
 * to setAPI and wrapping the result with the same two schedulers. TasksServicesRepositoryProvider
 * creates an instance and calls setAPI before handing it out. No method keeps any state besides
 * the api field. Only onDeleteClItem changes its arguments, and it does so by reordering them for
 * the API.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk;

import java.util.List;

import bi.bigroup.life.data.models.bioffice.boards.BiBoardsType;
import bi.bigroup.life.data.models.bioffice.boards.BoardExecutor;
import bi.bigroup.life.data.models.bioffice.boards.CheckListDto;
import bi.bigroup.life.data.models.bioffice.boards.CheckListItemDto;
import bi.bigroup.life.data.models.bioffice.boards.LablesDto;
import bi.bigroup.life.data.models.bioffice.boards.NewLabelColor;
import bi.bigroup.life.data.models.bioffice.boards.ParticipantsDto;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.HrTasks;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every call runs on the io scheduler and answers on the main thread.
 */
public class TasksServicesRepositoryImpl implements TasksServicesRepository {

    /**
     * This is the only state. It stays null until setAPI runs, and every method dereferences it,
     * so a call made earlier throws NullPointerException.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        // Replacing the API affects only observables built afterwards; observables already
        // returned keep the API observable they were built from.
        this.api = api;
    }

    @Override
    public Observable<List<HrTasks>> getTasks() {
        // subscribeOn(io) moves the subscription's work off the caller's thread, and
        // observeOn(mainThread) hands each emission and error to the Android main thread, where
        // views may be touched.
        return api.getTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<BiBoardsType>> getBoards() {
        return api.getBoards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<HrTasks>> getSdeskRequests() {
        return api.getSdeskRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All six values reach the API in the order received, with no checks here.
     */
    @Override
    public Observable<ResponseBody> addSdeskRequest(List<MultipartBody.Part> files, String title, String category, String content, String address, String phone) {
        return api.addSdeskRequest(files, title, category, content, address, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The eleven arguments pass straight through in the same order. If this signature and the
     * API's drift apart, strings of the same type, such as title and content, would be swapped
     * without any error.
     */
    @Override
    public Observable<ResponseBody> addTask(List<MultipartBody.Part> files, String boardId, String title, String content, String startDate, String endDate, boolean isAllDay, int reminder, int type, String executorCode, List<String> participants) {
        return api.addTask(files, boardId, title, content, startDate, endDate, isAllDay, reminder, type, executorCode, participants)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TaskInfo> getTaskInfo(String taskId) {
        return api.getTaskInfo(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a list of TaskInfo.Labels, the label type nested in TaskInfo, for the given board.
     */
    @Override
    public Observable<List<TaskInfo.Labels>> getLabelColors(String boardId) {
        return api.getLabelColors(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the BoardExecutor as the change body for the task.
     */
    @Override
    public Observable<ResponseBody> changeTaskInfo(String taskId, BoardExecutor executor) {
        return api.changeTaskInfo(taskId, executor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> addCheckList(String taskId, CheckListDto list) {
        return api.addCheckList(taskId, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The whole ParticipantsDto goes as one body, whereas deleteParticipant takes a single
     * employee code.
     */
    @Override
    public Observable<ResponseBody> addParticipants(String taskId, ParticipantsDto participantsDto) {
        return api.addParticipants(taskId, participantsDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> addCheckListItem(String taskId, String checkListId, CheckListItemDto dto) {
        return api.addCheckListItem(taskId, checkListId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> onAddPhoto(String taskId, MultipartBody.Part file) {
        return api.onAddPhoto(taskId, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same three ids as onDeleteClItem, but here they already arrive in the API's order,
     * with the task id first.
     */
    @Override
    public Observable<ResponseBody> isCheckedClItem(String taskId, String checkListId, String itemId, CheckListItemDto dto) {
        return api.isCheckedClItem(taskId, checkListId, itemId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameters arrive as checkListId, itemId, taskId, but the API takes taskId, checkListId,
     * itemId, so they are reordered. With ids a, b, t, the API receives t, a, b. Passing them
     * straight through would send the checklist id as the task id.
     */
    @Override
    public Observable<ResponseBody> onDeleteClItem(String checkListId, String itemId, String taskId) {
        return api.onDeleteClItem(taskId, checkListId, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> deleteParticipant(String taskId, String employeeCode) {
        return api.deleteParticipant(taskId, employeeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the task-scoped label id; onDeleteLabel takes a board id and a board-scoped label id.
     */
    @Override
    public Observable<ResponseBody> deleteLables(String taskId, String taskLabelId) {
        return api.deleteLables(taskId, taskLabelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> onAddLabel(String taskId, LablesDto dto) {
        return api.onAddLabel(taskId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> onDeleteLabel(String boardId, String boardLabelId) {
        return api.onDeleteLabel(boardId, boardLabelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the NewLabelColor body for the board; getLabelColors fetches the labels for the same
     * board id.
     */
    @Override
    public Observable<ResponseBody> addNewLabel(String boardId, NewLabelColor body) {
        return api.addNewLabel(boardId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
