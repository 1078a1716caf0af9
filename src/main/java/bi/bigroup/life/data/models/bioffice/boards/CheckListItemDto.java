package bi.bigroup.life.data.models.bioffice.boards;

/**
 * Body of a new or changed checklist item: {"text", "isCompleted", "editableProperty"}.
 * editableProperty names what an update changes (10 the text, 20 the completed flag).
 */
@SuppressWarnings("unused")
public class CheckListItemDto {

    private String text;
    private boolean isCompleted;
    private int editableProperty;

    public void setText(String text) {
        this.text = text;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setEditableProperty(int editableProperty) {
        this.editableProperty = editableProperty;
    }
}
