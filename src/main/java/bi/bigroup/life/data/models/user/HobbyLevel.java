/*
 * Holds a code, a name and an id as strings. The fields start with capitals, so each setter
 * assigns its lower-case parameter without needing this.
 */
package bi.bigroup.life.data.models.user;

public class HobbyLevel {
    public String Code;
    public String Name;
    public String Id;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
