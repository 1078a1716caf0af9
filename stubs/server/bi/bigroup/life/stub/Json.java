// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Gson instance and the wire shapes. Gson's default naming is used, so a JSON key is the
 * Java field name, as in the app's models (api.md §3.1). Null fields are left out.
 */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Error body: {"message": "..."}. */
    public static class Message {
        public String message;

        public Message(String message) {
            this.message = message;
        }
    }

    /** Body of POST api/Account/SignIn (the app's AuthParams). */
    public static class SignIn {
        public String login;
        public String password;
    }

    /** Answer of POST api/Account/SignIn (the app's Auth). */
    public static class Auth {
        public String token;
        public String login;
        public List<String> roles;
        public String employeeCode;
    }

    /** Answer of GET api/AppVersion (the app's AppVersion). */
    public static class AppVersion {
        public String version;

        public AppVersion(String version) {
            this.version = version;
        }
    }

    /** One entry of User.hobbies (the app's User.Hobby). */
    public static class Hobby {
        public String typeId;
        public String type;
        public String levelId;
        public String level;
    }

    /** One entry of User.educations (the app's Education). */
    public static class Education {
        public String educationTypeName;
        public String institutionName;
        public String graduationYear;
        public String specialty;
    }

    /** One entry of User.movements (the app's Movements). */
    public static class Movement {
        public String position;
        public String organization;
        public String startDate;
        public String endDate;
    }

    /** Answer of GET api/Employees/Profile (the app's User). */
    public static class User {
        public String employeeCode;
        public String code;
        public String login;
        public String fullname;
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
        public String administrativeChiefCode;
        public String administrativeChiefName;
        public String functionalChiefCode;
        public String functionalChiefName;
        public List<String> roles = new ArrayList<String>();
        public List<Hobby> hobbies = new ArrayList<Hobby>();
        public String tshirtSize;
        public String shoesSize;
        public String height;
        public String dreamingEducation;
        public String iin;
        public String familyStatus;
        public String gender;
        public String childrenQuantity;
        public String address;
        public String totalExperience;
        public String lastMedicalExamination;
        public String nextMedicalExamination;
        public List<Education> educations = new ArrayList<Education>();
        public List<Movement> movements = new ArrayList<Movement>();
    }
}
