/*
 * Holds the editable fields of one board task: topic, description, executor code, end date, status
 * code, archive flag and an editable-property code. The fields are package-private, so code
 * outside this package reaches them only through the getters and setters.
 */
package bi.bigroup.life.data.models.bioffice.boards;

public class BoardExecutor {

    /**
     * Both ints start at 0 until they are set. The code gives no meaning to their values.
     */
    int editableProperty;
    int statusCode;


    /**
     * The accessors for this flag are isArchived() and setArchived(), without the "is" prefix in
     * the setter name. Code that looks properties up by name needs to use those names.
     */
    boolean isArchived;

    String topic;

    String description;

    String executorCode;

    String endDate;


    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExecutorCode() {
        return executorCode;
    }

    public void setExecutorCode(String executorCode) {
        this.executorCode = executorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getEditableProperty() {
        return editableProperty;
    }

    public void setEditableProperty(int editableProperty) {
        this.editableProperty = editableProperty;
    }
}
