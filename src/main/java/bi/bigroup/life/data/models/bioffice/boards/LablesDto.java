package bi.bigroup.life.data.models.bioffice.boards;

/**
 * Carries one board label id. It has a plain getter and setter, and the field is also public.
 */
public class LablesDto {

    public String boardLabelId;


    public String getBoardLabelId() {
        return boardLabelId;
    }

    public void setBoardLabelId(String boardLabelId) {
        this.boardLabelId = boardLabelId;
    }
}
