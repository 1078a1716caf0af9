package bi.bigroup.life.ui.main.feed.questionnaires;

/**
 * The question pager of a questionnaire. The tree uses only its callback type, as the type of a
 * field of the question adapters that nothing sets.
 */
public class QuestionVpAdapter {

    /**
     * Listener of the question pages; the tree calls none of it.
     */
    public interface Callback {
    }
}
