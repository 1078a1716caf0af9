package bi.bigroup.life.data.models.user.plans;

/**
 * One item of the user's plans. Items are shown under a header per parent: parentId groups them
 * and parentTitle is the header text.
 */
@SuppressWarnings("unused")
public class Plans {

    public String title;
    public String description;
    public long parentId;
    public String parentTitle;
}
