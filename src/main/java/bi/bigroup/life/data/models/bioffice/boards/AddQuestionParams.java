package bi.bigroup.life.data.models.bioffice.boards;

import java.util.List;

/**
 * Body of a new top question: {"text", "isAnonymous", "tags"}. Each tag is the nsiTagId of an
 * existing tag, or the name of a new one.
 */
@SuppressWarnings("unused")
public class AddQuestionParams {

    private String text;
    private boolean isAnonymous;
    private List<String> tags;

    public AddQuestionParams(String text, boolean isAnonymous, List<String> tags) {
        this.text = text;
        this.isAnonymous = isAnonymous;
        this.tags = tags;
    }
}
