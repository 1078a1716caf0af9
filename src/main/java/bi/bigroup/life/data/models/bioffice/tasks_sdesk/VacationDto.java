/*
 * Request body for creating a vacation. A caller fills it through the setters: organization, start
 * and end dates, day count, vacation type name and id, and the codes of the administrative head,
 * functional head and HR contact. There are no getters, so the values are read through the public
 * fields. The setters store each value as given, with no check that the dates, the day count and
 * the type agree.
 */
package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

public class VacationDto {

    public String organizationId;
    public String administrativeHeadCode;
    public String functionalHeadCode;
    public String hrCode;
    public String vacationStartDate;
    public String vacationEndDate;
    /**
     * The day count is an int, so it stays 0 unless setVacationDaysCount is called. It is not
     * derived from the start and end dates.
     */
    public int vacationDaysCount;
    public String vacationTypeName;
    public String vacationTypeId;

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * The date is stored exactly as the caller gives it. No format is applied here, unlike the
     * task models that reformat dates on read.
     */
    public void setVacationStartDate(String vacationStartDate) {
        this.vacationStartDate = vacationStartDate;
    }

    public void setVacationEndDate(String vacationEndDate) {
        this.vacationEndDate = vacationEndDate;
    }

    public void setVacationDaysCount(int vacationDaysCount) {
        this.vacationDaysCount = vacationDaysCount;
    }

    public void setVacationTypeName(String vacationTypeName) {
        this.vacationTypeName = vacationTypeName;
    }

    public void setVacationTypeId(String vacationTypeId) {
        this.vacationTypeId = vacationTypeId;
    }

    public void setAdministrativeHeadCode(String administrativeHeadCode) {
        this.administrativeHeadCode = administrativeHeadCode;
    }

    public void setFunctionalHeadCode(String functionalHeadCode) {
        this.functionalHeadCode = functionalHeadCode;
    }

    public void setHrCode(String hrCode) {
        this.hrCode = hrCode;
    }
}
