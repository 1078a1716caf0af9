/*
 * Holds an employee's identifiers, fio and position as public strings with plain getters; nothing
 * is validated or defaulted, so unset fields read as null.
 */
package bi.bigroup.life.data.models.employees;

public class EmployeeOrganization {

    public EmployeeOrganization() {
    }

    public String id;
    public String personId;
    public String code;
    public String fio;
    public String position;


    public String getId() {
        return id;
    }

    public String getPersonId() {
        return personId;
    }

    public String getCode() {
        return code;
    }

    public String getFio() {
        return fio;
    }

    public String getPosition() {
        return position;
    }
}
