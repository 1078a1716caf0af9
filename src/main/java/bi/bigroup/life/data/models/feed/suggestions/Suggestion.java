package bi.bigroup.life.data.models.feed.suggestions;

/**
 * A suggestion. The tree only passes it to the suggestion detail view and reads none of its
 * members.
 */
@SuppressWarnings("unused")
public class Suggestion {
}
