/*
 * Id and name pair whose fields are capitalized; getters expose conventional names.
 */
package bi.bigroup.life.data.models.user.biClub;

public class Cities {

    public String Id;
    public String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
