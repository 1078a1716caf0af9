/*
 * Declares the reactive calls for personal tasks, service-desk requests, boards and the board task
 * card: its executor, checklists and their items, participants, photos and labels.
 * TasksServicesRepositoryImpl forwards each call to API.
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

/**
 * Tasks, service-desk requests and the board task card. setAPI must run before any call.
 */
public interface TasksServicesRepository {
    void setAPI(API api);

    Observable<List<HrTasks>> getTasks();

    Observable<List<BiBoardsType>> getBoards();

    Observable<List<HrTasks>> getSdeskRequests();

    /**
     * Files go as multipart parts beside plain text fields for title, category, content, address
     * and phone.
     */
    Observable<ResponseBody> addSdeskRequest(List<MultipartBody.Part> files, String title, String category,
                                             String content, String address, String phone);

    /**
     * Dates are strings, and reminder and type are ints. The implementation passes them to the API
     * unchanged, so their formats are whatever the API defines.
     */
    Observable<ResponseBody> addTask(List<MultipartBody.Part> files, String boardId, String title, String content,
                                     String startDate, String endDate, boolean isAllDay, int reminder, int type,
                                     String executorCode, List<String> participants);

    Observable<TaskInfo> getTaskInfo(String taskId);

    /**
     * Labels are looked up per board, by board id, not per task.
     */
    Observable<List<TaskInfo.Labels>> getLabelColors(String boardId);

    Observable<ResponseBody> changeTaskInfo(String taskId, BoardExecutor executor);

    Observable<ResponseBody> addCheckList(String taskId, CheckListDto list);

    Observable<ResponseBody> addParticipants(String taskId, ParticipantsDto participantsDto);

    /**
     * A checklist item is addressed by the task id and the checklist id together.
     */
    Observable<ResponseBody> addCheckListItem(String taskId, String checkListId, CheckListItemDto dto);

    Observable<ResponseBody> onAddPhoto(String taskId, MultipartBody.Part file);

    /**
     * Takes the item's full path (task, checklist and item ids) plus a CheckListItemDto body.
     */
    Observable<ResponseBody> isCheckedClItem(String taskId, String checkListId, String itemId, CheckListItemDto dto);

    /**
     * The caller passes the checklist id first and the task id last.
     */
    Observable<ResponseBody> onDeleteClItem(String checkListId, String itemId, String taskId);

    Observable<ResponseBody> deleteParticipant(String taskId, String employeeCode);

    /**
     * Removes a label by its task label id; onDeleteLabel below takes a board id and a board label
     * id instead.
     */
    Observable<ResponseBody> deleteLables(String taskId, String taskLabelId);

    Observable<ResponseBody> onAddLabel(String taskId, LablesDto dto);

    Observable<ResponseBody> onDeleteLabel(String boardId, String boardLabelId);

    /**
     * Creates a board-level label from a NewLabelColor body.
     */
    Observable<ResponseBody> addNewLabel(String boardId, NewLabelColor body);
}
