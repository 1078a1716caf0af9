/*
 * Holds body sizes, a desired education and a list of sport entries, each pairing a kind with a
 * level. Its fields have package access, so code outside this package reads and writes them only
 * through the getters and setters, which store and return values unchanged.
 */
package bi.bigroup.life.data.models.user;

import java.util.List;

public class UserDataDto {

    String height;
    String shoesSize;
    String tshirtSize ;
    String dreamingEducation;
    /**
     * setSports stores the caller's list reference, so later changes to that list show up here
     * too.
     */
    List<Sports> sports;

    public String getTshirtSize() {
        return tshirtSize;
    }

    public void setTshirtSize(String tshirtSize) {
        this.tshirtSize = tshirtSize;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getShoesSize() {
        return shoesSize;
    }

    public void setShoesSize(String shoesSize) {
        this.shoesSize = shoesSize;
    }

    public String getDreamingEducation() {
        return dreamingEducation;
    }

    public void setDreamingEducation(String dreamingEducation) {
        this.dreamingEducation = dreamingEducation;
    }

    public List<Sports> getSports() {
        return sports;
    }

    public void setSports(List<Sports> sports) {
        this.sports = sports;
    }

    /**
     * Sports is a static nested class, so entries can be built without a UserDataDto instance.
     */
    public static class Sports {
        String sportKind;
        String sportLevel;

        public String getSportKind() {
            return sportKind;
        }

        public void setSportKind(String sportKind) {
            this.sportKind = sportKind;
        }

        public String getSportLevel() {
            return sportLevel;
        }

        public void setSportLevel(String sportLevel) {
            this.sportLevel = sportLevel;
        }
    }
}
