package bi.bigroup.life.data.models.feed.news;

/**
 * A news item. The tree only passes lists of it to the feed, BI-board and news detail views and
 * reads none of its members.
 */
@SuppressWarnings("unused")
public class News {
}
