package bi.bigroup.life.data.models.feed.news;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

/**
 * A comment of a news item or a suggestion: {"id", "authorCode", "authorName", "text",
 * "createDate"}.
 */
@SuppressWarnings("unused")
public class Comment {

    public String id;
    public String authorCode;
    public String authorName;
    public String text;
    public String createDate;

    public String getText() {
        return StringUtils.replaceNull(text);
    }

    /**
     * Creation date for display, or "" when there is none.
     */
    public String getDate() {
        return StringUtils.isStringOk(createDate) ? BiDateUtils.getNewsDate(createDate) : "";
    }
}
