/*
 * Holds one user's answer to a questionnaire question as public mutable fields with paired
 * accessors: the question id, the chosen variant ids, a free-text comment and a file stream id.
 */
package bi.bigroup.life.data.params.questionnaire;

import java.util.List;

public class QuestionnaireAnswer {

    public String questionId;
    public List<String> variantIds;
    public String comment;
    public String fileStreamId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * The accessors use the name userAnswerVariantIds but read and write the variantIds field, so
     * direct field access and these methods share the same list.
     */
    public void setUserAnswerVariantIds(List<String> userAnswerVariantIds) {
        this.variantIds = userAnswerVariantIds;
    }

    public List<String> getUserAnswerVariantIds() {
        return variantIds;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFileStreamId() {
        return fileStreamId;
    }

    public void setFileStreamId(String fileStreamId) {
        this.fileStreamId = fileStreamId;
    }
}
