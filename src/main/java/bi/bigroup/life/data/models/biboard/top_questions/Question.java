/*
 * A question with its text, its id and a list of news-feed Tags.
 */
package bi.bigroup.life.data.models.biboard.top_questions;

import bi.bigroup.life.data.models.feed.news.Tags;

import java.util.List;

public class Question {
    public String text;
    public String id;
    public List<Tags> tags;
}
