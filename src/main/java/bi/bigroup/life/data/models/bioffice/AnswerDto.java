package bi.bigroup.life.data.models.bioffice;

/**
 * Body of the answer to an approval task: {"task_guid", "result", "comment", "deviceType"}.
 * result is the buttonCode of the chosen answer variant.
 */
@SuppressWarnings("unused")
public class AnswerDto {

    private String task_guid;
    private String result;
    private String comment;
    private int deviceType;

    public void setTask_guid(String task_guid) {
        this.task_guid = task_guid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
