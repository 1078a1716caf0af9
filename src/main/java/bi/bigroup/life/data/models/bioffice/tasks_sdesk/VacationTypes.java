package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

/**
 * A kind of vacation; its id and fullName become VacationDto.vacationTypeId and vacationTypeName.
 */
@SuppressWarnings("unused")
public class VacationTypes {

    public String id;
    public String fullName;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
