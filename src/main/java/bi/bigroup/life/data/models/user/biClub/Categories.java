/*
 * Id and name pair, exposed both as public fields and getters.
 */
package bi.bigroup.life.data.models.user.biClub;

public class Categories {

    public String   id;
    public String   name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
