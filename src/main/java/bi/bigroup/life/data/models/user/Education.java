/*
 * Holds four text fields for one education entry. Each field can be read and written directly or
 * through its getter and setter.
 */
package bi.bigroup.life.data.models.user;

public class Education {
    public String educationTypeName;
    public String institutionName;
    /**
     * graduationYear is a string, so setting it checks neither format nor range.
     */
    public String graduationYear;
    public String specialty;

    public String getEducationTypeName() {
        return educationTypeName;
    }

    public void setEducationTypeName(String educationTypeName) {
        this.educationTypeName = educationTypeName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getGraduationYear() {
        return graduationYear;
    }

    public void setGraduationYear(String graduationYear) {
        this.graduationYear = graduationYear;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }
}
