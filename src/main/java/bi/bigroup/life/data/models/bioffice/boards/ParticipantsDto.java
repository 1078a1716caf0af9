package bi.bigroup.life.data.models.bioffice.boards;

/**
 * Carries one employee code for a participant. It has a plain getter and setter, and the field is
 * also public.
 */
public class ParticipantsDto {

    public String employeeCode;


    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }
}
