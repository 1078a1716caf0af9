package bi.bigroup.life.data.models.biboard.top_questions;

/**
 * The top questions block of the BI-board. The tree only passes it to the BI-board and top
 * questions views and reads none of its members.
 */
@SuppressWarnings("unused")
public class TopQuestions {
}
