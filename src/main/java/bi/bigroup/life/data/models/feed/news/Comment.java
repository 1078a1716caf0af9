package bi.bigroup.life.data.models.feed.news;

/**
 * A comment of a news item or a suggestion. The tree only passes lists of it to the detail views
 * and reads none of its members.
 */
@SuppressWarnings("unused")
public class Comment {
}
