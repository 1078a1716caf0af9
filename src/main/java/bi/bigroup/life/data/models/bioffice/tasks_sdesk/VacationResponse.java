package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

/**
 * Holds the two ids that come back for a vacation request: a vacation id and a file id. Each has a
 * getter and a setter, and both fields are also public.
 */
public class VacationResponse {

    public String fileId;
    public String vacationId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getVacationId() {
        return vacationId;
    }

    public void setVacationId(String vacationId) {
        this.vacationId = vacationId;
    }
}
