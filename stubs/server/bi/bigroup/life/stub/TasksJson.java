// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * Wire shapes of the service desk, tasks and boards (api.md §3): a JSON key is the field name of
 * the app's model.
 */
public final class TasksJson {
    private TasksJson() {
    }

    /** A row of "my tasks" or "my requests" (the app's HrTasks). */
    public static class HrTask {
        public String number;
        public String id;
        public String authorCode;
        public String statusName;
        public String topic;
        public String startDate;
        public String endDate;
    }

    /** A board of the list of boards (the app's BiBoardsType). */
    public static class BoardSummary {
        public String id;
        public String name;
        public String createDate;
        public int newQuantity;
        public int inProgressQuantity;
        public int criticalQuantity;
    }

    /** A column of a board (the app's Boards). */
    public static class BoardColumnName {
        public String id;
        public String name;
    }

    /** The app's BoardTasksList. */
    public static class BoardTasksList {
        public String id;
        public String name;
        public String createDate;
        public String creatorCode;
        public List<BoardColumn> columns = new ArrayList<BoardColumn>();
    }

    /** The app's BoardTasksList.Columns. */
    public static class BoardColumn {
        public String id;
        public String name;
        public String positionIndex;
        public List<BoardTask> tasks = new ArrayList<BoardTask>();
    }

    /** The app's BoardTasksList.Columns.Tasks. */
    public static class BoardTask {
        public String id;
        public String createDate;
        public String topic;
        public String description;
        public String startDate;
        public String endDate;
        public int positionIndex;
        public String boardColumnId;
        public int statusCode;
        public String statusDisplayName;
        public boolean isClosed;
        public int numberOfDaysToBeExpired;
        public String isExpired;
        public int messagesQuantity;
        public int checklistItemsQuantity;
        public int completedChecklistsQuantity;
        public int attachmentsQuantity;
    }

    /** The app's TaskInfo.Labels, also the body {boardLabelId} of putting a label on a task. */
    public static class TaskLabel {
        public String id;
        public String boardLabelId;
        public String title;
        public String color;
    }

    /** Body of a new board label (the app's NewLabelColor). */
    public static class NewLabel {
        public String color;
        public String title;
        public String taskId;
    }

    /** Body of a change of a task (the app's BoardExecutor). */
    public static class BoardExecutor {
        public int editableProperty;
        public int statusCode;
        public boolean isArchived;
        public String topic;
        public String description;
        public String executorCode;
        public String endDate;
    }

    /** The app's TaskInfo.Participants, also the body {employeeCode} of adding one. */
    public static class Participant {
        public String employeeCode;
        public String code;
        public String fullname;
        public String initials;
        public String jobPosition;
    }

    /** Body of a new checklist (the app's CheckListDto). */
    public static class NewChecklist {
        public String title;
        public int positionIndex;
    }

    /** The app's TaskInfo.CheckLists.Items, also the body of CheckListItemDto. */
    public static class ChecklistItem {
        public String id;
        public String text;
        public boolean isCompleted;
        public int editableProperty;
    }

    /** The app's TaskInfo.CheckLists. */
    public static class Checklist {
        public String id;
        public String title;
        public List<ChecklistItem> items = new ArrayList<ChecklistItem>();
    }

    /** The app's TaskInfo.Attachments. */
    public static class Attachment {
        public String id;
        public String name;
        public String streamId;
    }

    /** Body of a new comment (the app's boards.Comments). */
    public static class Comment {
        public String message;
    }

    /** The app's TaskInfo.Comments. */
    public static class TaskComment {
        public String id;
        public String authorCode;
        public String authorName;
        public String message;
        public String createDate;
        public boolean isFromCurrentUser;
    }

    /** The app's TaskInfo.Actions. */
    public static class TaskAction {
        public String id;
        public String authorCode;
        public String authorInitials;
        public String authorName;
        public String createDate;
        public String infoText;
    }

    /** The app's TaskInfo.Subtasks. */
    public static class Subtask {
        public String id;
        public String subtaskId;
        public String topic;
        public String number;
        public String boardColumnName;
    }

    /** The app's TaskInfo. */
    public static class TaskInfo {
        public String id;
        public String topic;
        public String authorCode;
        public String authorName;
        public String isAllDay;
        public String startDate;
        public String endDate;
        public String description;
        public int reminder;
        public int type;
        public int statusCode;
        public String number;
        public List<Attachment> attachments = new ArrayList<Attachment>();
        public List<Participant> participants = new ArrayList<Participant>();
        public String executorName;
        public List<TaskAction> actions = new ArrayList<TaskAction>();
        public List<TaskLabel> labels = new ArrayList<TaskLabel>();
        public List<TaskComment> messages = new ArrayList<TaskComment>();
        public List<Checklist> checklists = new ArrayList<Checklist>();
        public String boardId;
        public List<Subtask> subtasks = new ArrayList<Subtask>();
        public boolean isArchived;
        public String executorCode;
    }
}
