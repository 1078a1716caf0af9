package bi.bigroup.life.data.models.biboard.top_questions;

import java.util.List;

import bi.bigroup.life.data.models.feed.news.Tags;

/**
 * One question of the BI board's top questions: {"id", "text", "authorCode", "authorName",
 * "isAnonymous", "createDate", "likesQuantity", "tags"}. An anonymous question has no author.
 */
@SuppressWarnings("unused")
public class TopQuestions {

    public String id;
    public String text;
    public String authorCode;
    public String authorName;
    public boolean isAnonymous;
    public String createDate;
    public int likesQuantity;
    public List<Tags> tags;
}
