package bi.bigroup.life.data.models.feed.suggestions;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

/**
 * A suggestion as the suggestion detail endpoint sends it, with its tags and comments. Dates are
 * raw server strings; image ids are stream ids.
 */
@SuppressWarnings("unused")
public class Suggestion {

    public String id;
    public String title;
    public String content;
    public String authorCode;
    public String authorName;
    public String createDate;
    public String imageStreamId;
    public List<SecondaryImage> secondaryImages;
    public List<Tags> tags;
    public List<Comment> comments;

    public String getTitle() {
        return StringUtils.replaceNull(title);
    }

    public String getContent() {
        return StringUtils.replaceNull(content);
    }

    /**
     * Creation date for display, or "" when there is none.
     */
    public String getDate() {
        return StringUtils.isStringOk(createDate) ? BiDateUtils.getNewsDate(createDate) : "";
    }

    /**
     * URL of the main image, or "" when there is none.
     */
    public String getImageUrl() {
        return StringUtils.isStringOk(imageStreamId) ? Constants.buildStreamUrl(imageStreamId) : "";
    }

    /**
     * An extra image: {"imageStreamId"}.
     */
    public static class SecondaryImage {
        public String imageStreamId;
    }
}
