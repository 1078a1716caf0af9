// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An employee as the server keeps it. Dates are strings in the form yyyy-MM-dd'T'HH:mm:ss.
 */
public class Employee {
    public String code;
    public String login;
    public String password;
    public String lastname;
    public String firstname;
    public String middlename;
    public String position;
    public String department;
    public String company;
    public String email;
    public String workPhoneNumber;
    public String mobilePhoneNumber;
    public String birthDate;
    /** Employee code of the administrative chief, or null. */
    public String administrativeChiefCode;
    /** Employee code of the functional chief, or null. */
    public String functionalChiefCode;
    /** Role names as the app knows them: PR, HR, LEAN, TOP7, MODERATOR. */
    public final List<String> roles = new ArrayList<String>();
    public final List<Json.Hobby> hobbies = new ArrayList<Json.Hobby>();

    public Employee(String code, String login, String password,
                    String lastname, String firstname, String middlename) {
        this.code = code;
        this.login = login;
        this.password = password;
        this.lastname = lastname;
        this.firstname = firstname;
        this.middlename = middlename;
    }

    public String getFullname() {
        StringBuilder sb = new StringBuilder();
        for (String part : Arrays.asList(lastname, firstname, middlename)) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public boolean hasRole(String role) {
        for (String r : roles) {
            if (r.equalsIgnoreCase(role)) return true;
        }
        return false;
    }

    // ----- profile, club and menu: what the employee edits on the profile screen (POST api/Employees/Profile)
    public String tshirtSize;
    public String shoesSize;
    public String height;
    public String dreamingEducation;

    // ----- HR data that the profile shows as it is sent; movement dates in the form above
    public String iin;
    public String familyStatus;
    public String gender;
    public String childrenQuantity;
    public String address;
    public String totalExperience;
    public String lastMedicalExamination;
    public String nextMedicalExamination;
    public final List<Json.Education> educations = new ArrayList<Json.Education>();
    public final List<Json.Movement> movements = new ArrayList<Json.Movement>();

    /** Sets the personal data, the experience and the medical examinations. */
    public void hr(String iin, String familyStatus, String gender, String childrenQuantity, String address,
                   String totalExperience, String lastMedicalExamination, String nextMedicalExamination) {
        this.iin = iin;
        this.familyStatus = familyStatus;
        this.gender = gender;
        this.childrenQuantity = childrenQuantity;
        this.address = address;
        this.totalExperience = totalExperience;
        this.lastMedicalExamination = lastMedicalExamination;
        this.nextMedicalExamination = nextMedicalExamination;
    }

    public void education(String typeName, String institutionName, String graduationYear, String specialty) {
        Json.Education e = new Json.Education();
        e.educationTypeName = typeName;
        e.institutionName = institutionName;
        e.graduationYear = graduationYear;
        e.specialty = specialty;
        educations.add(e);
    }

    /** A position held in an organization; endDate is null for the current one. */
    public void movement(String position, String organization, String startDate, String endDate) {
        Json.Movement m = new Json.Movement();
        m.position = position;
        m.organization = organization;
        m.startDate = startDate;
        m.endDate = endDate;
        movements.add(m);
    }
}
