/*
 * Pairs a numeric feed type code with a name; the constants give the known codes.
 */
package bi.bigroup.life.data.models.feed;

public class FeedEntityType {

    public static final int FEED_TYPE_NEWS = 10;
    public static final int FEED_TYPE_SUGGESTION = 20;
    public static final int FEED_TYPE_QUESTIONNAIRE = 30;
    public static final int FEED_TYPE_BI_CLUB = 90;

    /**
     * Boxed Integer, but the constructor and setCode both take int, so neither can store null
     * here; only direct assignment can.
     */
    public Integer code;
    /**
     * Never set by this class, so it stays null unless assigned directly.
     */
    public String name;

    public FeedEntityType(int code) {
        this.code = code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
