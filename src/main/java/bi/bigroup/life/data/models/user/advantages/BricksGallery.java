/*
 * Data holder carrying one public, mutable title string and no behavior.
 */
package bi.bigroup.life.data.models.user.advantages;

public class BricksGallery {

    public String title;

}
