package bi.bigroup.life.data.models.bioffice.boards;

/**
 * Body of a new label of a board task: {"color", "title", "taskId"}.
 */
@SuppressWarnings("unused")
public class NewLabelColor {

    private String color;
    private String title;
    private String taskId;

    public void setColor(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
