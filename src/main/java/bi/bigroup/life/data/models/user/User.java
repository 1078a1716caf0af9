package bi.bigroup.life.data.models.user;

import java.util.List;

/**
 * The signed-in user's profile (GET profile). It is cached in the preferences, and its
 * employeeCode is the current employee code everywhere in the app.
 */
@SuppressWarnings("unused")
public class User {

    public String employeeCode;
    /**
     * Employee code as shown on the profile; employeeCode stands in when it is absent.
     */
    public String code;
    public String fullname;
    public String email;
    public String workPhoneNumber;
    // What the profile screen shows besides the card above
    public String position;
    public String iin;
    public String birthDate;
    public String familyStatus;
    public String gender;
    public String childrenQuantity;
    public String address;
    public String totalExperience;
    public String administrativeChiefName;
    public String functionalChiefName;
    public String lastMedicalExamination;
    public String nextMedicalExamination;
    // What the user edits on the profile screen (UserDataDto)
    public String tshirtSize;
    public String shoesSize;
    public String height;
    public String dreamingEducation;
    public List<Education> educations;
    public List<Movements> movements;
    public List<Hobby> hobbies;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getCode() {
        return code != null ? code : employeeCode;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    /**
     * A sport or hobby of the user with its level. The names are shown; the ids are what the
     * profile update sends back (UserDataDto.Sports sportKind and sportLevel).
     */
    public static class Hobby {
        public String typeId;
        public String type;
        public String levelId;
        public String level;

        public String getTypeId() {
            return typeId;
        }

        public String getType() {
            return type;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevel() {
            return level;
        }
    }
}
