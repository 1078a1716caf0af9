package bi.bigroup.life.data.models.employees;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

/**
 * An employee as the employees endpoints send it, and the row of the Employee table. The field
 * order is the column order of that table. The same class carries the history events of the
 * employees screen (employmentType, eventType, employeeName, position, organization, department,
 * eventDate, employeeCode). Dates are raw server strings.
 */
@SuppressWarnings("unused")
@Entity
public class Employee {

    /**
     * Local row id, assigned by SQLite when null; the server does not need to send it.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String code;
    public String fullname;
    public String firstname;
    public String login;
    /**
     * Raw date string; the birthday lists parse it with BiDateUtils.FEED_DATE_FORMAT.
     */
    public String birthDate;
    public String jobPosition;
    public String company;
    public String companyName;
    public String departmentName;
    public String division;
    public String email;
    public String workPhoneNumber;
    public String mobilePhoneNumber;
    public String address;
    public String administrativeChiefName;
    public String administrativeChiefCode;
    public String functionalChiefName;
    public String functionalChiefCode;
    public String employmentType;
    public String eventType;
    public String employeeName;
    public String position;
    public String organization;
    public String department;
    public String eventDate;
    public String employeeCode;
    public Boolean isBirthdayToday;
    public Boolean hasAvatar;
    /**
     * Shape not used by the client: whatever JSON arrives is kept as it is (a map, a string, a
     * number) and stored as JSON text through Converters.statusFromObject.
     */
    public Object status;

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullname;
    }

    /**
     * Birth date for display, or "" when there is none. The context is not needed by the
     * current format.
     */
    public String getBirthDate(Context context) {
        return StringUtils.isStringOk(birthDate) ? BiDateUtils.getBirthDateStr(birthDate) : "";
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public String getEmail() {
        return email;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getAdministrativeChiefName() {
        return administrativeChiefName;
    }

    public String getAdministrativeChiefCode() {
        return administrativeChiefCode;
    }

    public String getFunctionalChiefName() {
        return functionalChiefName;
    }

    public String getFunctionalChiefCode() {
        return functionalChiefCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Date of a history event, formatted with the context's resources, or "" when there is none.
     */
    public String getEventDate(Context context) {
        return StringUtils.isStringOk(eventDate) ? BiDateUtils.getDisplayableTime(eventDate, context) : "";
    }

    public String getEmployeeCode() {
        return employeeCode;
    }
}
