/*
 * Defines the task status codes as int constants. TaskInfo.getStatusCode compares a task's status
 * against each of them to pick a display string.
 */
package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

public class TaskEnums {
    /**
     * The values have gaps: 0, 10, 20, 50, 55, 60. Code that gets any other number, such as 30,
     * matches none of them, and TaskInfo then falls back to its empty-string resource.
     */
    public static final int TASK_CODE_NEW = 0;
    public static final int TASK_CODE_IN_PROGRESS = 10;
    public static final int TASK_CODE_EXECUTED = 20;
    public static final int TASK_CODE_CONFIRMED = 50;
    public static final int TASK_CODE_APPROVED = 55;
    public static final int TASK_CODE_REJECT = 60;
}
