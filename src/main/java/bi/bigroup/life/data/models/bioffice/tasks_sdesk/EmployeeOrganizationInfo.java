/*
 * Describes one employee's place in the organization: the employee's name, code, position and
 * employment type. It also holds a code and a name for each of three related people: the
 * administrative head, the functional head and the HR contact. Each pair of code and name fields
 * is set on its own, and nothing keeps a code and its name in step. All fields are public and also
 * have getters and setters.
 */
package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

public class EmployeeOrganizationInfo {

    public String fio;
    public String code;
    public String position;
    public String administrativeHeadCode;
    public String administrativeHeadFIO;
    public String functionalHeadCode;
    public String functionalHeadFIO;
    public String employmentType;
    public String hrFio;

    /**
     * The hrCode field these accessors use is declared below them. Java allows that, because a
     * field's place in the class body does not limit its use inside methods.
     */
    public String getHrCode() {
        return hrCode;
    }

    public void setHrCode(String hrCode) {
        this.hrCode = hrCode;
    }

    /**
     * This field is paired with hrFio above. As with the head code and name pairs, setting one
     * does not change the other.
     */
    public String hrCode;


    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAdministrativeHeadCode() {
        return administrativeHeadCode;
    }

    public void setAdministrativeHeadCode(String administrativeHeadCode) {
        this.administrativeHeadCode = administrativeHeadCode;
    }

    public String getAdministrativeHeadFIO() {
        return administrativeHeadFIO;
    }

    public void setAdministrativeHeadFIO(String administrativeHeadFIO) {
        this.administrativeHeadFIO = administrativeHeadFIO;
    }

    public String getFunctionalHeadCode() {
        return functionalHeadCode;
    }

    public void setFunctionalHeadCode(String functionalHeadCode) {
        this.functionalHeadCode = functionalHeadCode;
    }

    public String getFunctionalHeadFIO() {
        return functionalHeadFIO;
    }

    public void setFunctionalHeadFIO(String functionalHeadFIO) {
        this.functionalHeadFIO = functionalHeadFIO;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public String getHrFio() {
        return hrFio;
    }

    public void setHrFio(String hrFio) {
        this.hrFio = hrFio;
    }
}
