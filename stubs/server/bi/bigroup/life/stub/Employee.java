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
}
