/*
 * Holds one event record for an employee as plain strings, with a no-argument constructor and
 * getters over public fields. Nothing is parsed or validated, so eventDate stays a raw string.
 */
package bi.bigroup.life.data.models.employees;

public class EmployeeHistory {


    /**
     * Every field starts as null and, with no setters, is filled only by direct assignment to
     * these public fields.
     */
    public String employmentType;
    public String eventType;
    public String employeeName;
    public String position;
    public String organization;
    public String department;
    public String eventDate;
    public String employeeCode;


    public EmployeeHistory() {
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getPosition() {
        return position;
    }

    public String getOrganization() {
        return organization;
    }

    public String getDepartment() {
        return department;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }
}
