/*
 * Names integer event codes as static boxed Integer fields, the same type as
 * Notification.eventType, so they can be compared with equals.
 */
package bi.bigroup.life.data.models.notifications;

public class NotificationEnums {
    public static Integer OnTaskCreated = 10;
    public static Integer OnQuestionnaireCreated = 20;
    public static Integer OnTaskStatusChanged = 30;
    public static Integer OnTaskExecutorChanged = 31;
    public static Integer OnTaskDueDateChanged = 32;
    public static Integer OnSuggestionCreated = 40;
}
