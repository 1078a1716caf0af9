package bi.bigroup.life.data.models.feed;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

/**
 * One item of the main feed (news, suggestion, questionnaire, BI-club), and the row of the Feed
 * table. The field order is the column order of that table. Counters are boxed, so an absent key
 * stays null; getOkIntQuantity turns them into numbers for display.
 */
@SuppressWarnings("unused")
@Entity
public class Feed {

    @PrimaryKey
    @NonNull
    public String id;
    public String authorCode;
    public String authorName;
    public String title;
    public String description;
    public String imageUrl;
    public String createDate;
    public String endDate;
    public String imageStreamId;
    public Integer likesQuantity;
    public Integer dislikesQuantity;
    public Integer userVote;
    public Integer commentsQuantity;
    public Integer questionsQuantity;
    public Integer viewsQuantity;
    public Boolean isLikedByMe;
    public Boolean isFromSharepoint;
    public Boolean isPublishedAsGroup;
    public Boolean isPressService;
    /**
     * Kind of the item ({code, name}, see the FEED_TYPE_ constants); stored as JSON text.
     */
    public FeedEntityType entityType;
    /**
     * Shape not used by the client: kept as whatever JSON arrives and stored as JSON text through
     * Converters.imageSizeFromObject.
     */
    public Object imageSize;
    /**
     * Primitive, so the column is NOT NULL and an absent key reads as false.
     */
    public boolean isAuthorVisible;

    /**
     * Creation date for display, or "" when there is none.
     */
    public String getDate() {
        return StringUtils.isStringOk(createDate) ? BiDateUtils.getNewsDate(createDate) : "";
    }

    /**
     * A counter for display: null becomes 0.
     */
    public int getOkIntQuantity(Integer quantity) {
        return StringUtils.getOkInt(quantity);
    }
}
