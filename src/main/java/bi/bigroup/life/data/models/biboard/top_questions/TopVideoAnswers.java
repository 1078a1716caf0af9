/*
 * A video answer with author details, a raw creation date, the questions it answers and a boxed
 * like count that may be null.
 */
package bi.bigroup.life.data.models.biboard.top_questions;

import java.util.List;

public class TopVideoAnswers {

    public String videoStreamId;
    public String createDate;
    public String authorName;
    public List<Question> questions;
    public Integer likesQuantity;
    public String authorCode;
}
