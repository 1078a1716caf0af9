package bi.bigroup.life.data.models.feed.questionnaire;

import bi.bigroup.life.utils.StringUtils;

import java.util.List;

/**
 * One question of a questionnaire. A closed question offers variants, of which the user checks
 * between minAnswersQuantity and maxAnswersQuantity; an open one (isOpen) takes free text. The
 * current user's earlier answer comes in currentUserAnswerVariants (variant ids) and
 * currentUserAnswerComment. userComment and the commented flag are local form state, never
 * parsed.
 */
@SuppressWarnings("unused")
public class Question {

    public String id;
    public String text;
    public List<Variants> variants;
    public int minAnswersQuantity;
    public int maxAnswersQuantity;
    /**
     * An open question is answered with text only.
     */
    public boolean isOpen;
    /**
     * Whether a free-text "other" answer may be given besides the variants.
     */
    public boolean isCommentAllowed;
    /**
     * Page of the questionnaire the question belongs to; null when it has none.
     */
    public Group group;
    public List<String> currentUserAnswerVariants;
    public String currentUserAnswerComment;

    /**
     * Text typed by the user. Starts as the empty literal, which the answer check treats as "no
     * comment".
     */
    private transient String userComment = "";
    private transient boolean isCommented;

    public String getId() {
        return StringUtils.replaceNull(id);
    }

    public String getText() {
        return StringUtils.replaceNull(text);
    }

    public List<Variants> getVariants() {
        return variants;
    }

    public int getMinAnswersQuantity() {
        return minAnswersQuantity;
    }

    public int getMaxAnswersQuantity() {
        return maxAnswersQuantity;
    }

    public Group getGroup() {
        return group;
    }

    public String getCurrentUserAnswerComment() {
        return currentUserAnswerComment;
    }

    public boolean userCanComment() {
        return isCommentAllowed;
    }

    /**
     * True when the user already answered: with a variant or with a comment.
     */
    public boolean hasUserAnswer() {
        return (currentUserAnswerVariants != null && !currentUserAnswerVariants.isEmpty())
                || currentUserAnswerComment != null;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setCommented(boolean commented) {
        isCommented = commented;
    }

    /**
     * A named page of questions: {"name"}.
     */
    public static class Group {
        public String name;

        public String getName() {
            return name;
        }
    }
}
