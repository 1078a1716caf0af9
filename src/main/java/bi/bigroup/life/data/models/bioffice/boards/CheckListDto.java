package bi.bigroup.life.data.models.bioffice.boards;

/**
 * Body of a new checklist of a board task: {"title", "positionIndex"}.
 */
@SuppressWarnings("unused")
public class CheckListDto {

    private String title;
    private int positionIndex;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }
}
