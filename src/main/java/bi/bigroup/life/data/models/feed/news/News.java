package bi.bigroup.life.data.models.feed.news;

import java.util.List;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

/**
 * A news item: the feed's carousel, the BI board and the news screen show it. text is HTML (line
 * breaks are sent as "&lt;br&gt;"); pictures are stream ids.
 */
@SuppressWarnings("unused")
public class News {

    public String id;
    public String title;
    public String text;
    public String heading;
    public String imageDescription;
    public String imageStreamId;
    public List<String> secondaryImageStreamIds;
    public String authorCode;
    public String authorName;
    public String createDate;
    public String publishAs;
    public boolean isPressService;
    public boolean isActive;
    public int viewsQuantity;
    public int likesQuantity;
    public int commentsQuantity;
    public List<Tags> tags;
    public List<Comment> comments;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * URL of the cover picture, or "" when there is none.
     */
    public String getImageUrl() {
        return Constants.buildStreamUrl(imageStreamId);
    }

    /**
     * Creation date for display, or "" when there is none.
     */
    public String getDate() {
        return StringUtils.isStringOk(createDate) ? BiDateUtils.getNewsDate(createDate) : "";
    }
}
