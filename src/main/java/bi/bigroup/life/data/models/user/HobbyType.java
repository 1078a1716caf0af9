/*
 * Holds an id and a name string, settable directly or through plain setters.
 */
package bi.bigroup.life.data.models.user;

public class HobbyType {
    public String Id;
    public String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
