package bi.bigroup.life.data.models.feed.questionnaire;

import android.content.Context;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

/**
 * A questionnaire with its questions, as the questionnaire detail endpoint sends it. Dates are
 * raw server strings. A questionnaire of type 30 is passed on to the remaining respondents after
 * the current user has answered.
 */
@SuppressWarnings("unused")
public class Questionnaire {

    public String id;
    public String title;
    public String authorCode;
    public String authorName;
    public boolean isAuthorVisible;
    public String createDate;
    /**
     * Null when the questionnaire has no end.
     */
    public String endDate;
    public int type;
    public String imageStreamId;
    public List<SecondaryImage> secondaryImages;
    public List<Question> questions;
    public List<Respondent> respondents;

    public String getTitle() {
        return title;
    }

    public String getAuthorCode() {
        return authorCode;
    }

    /**
     * Publication date for display, or "" when there is none.
     */
    public String getDate(Context context) {
        return StringUtils.isStringOk(createDate) ? BiDateUtils.getDisplayableTime(createDate, context) : "";
    }

    /**
     * End date for display, or "" when there is none.
     */
    public String getEndDate(Context context) {
        return StringUtils.isStringOk(endDate) ? BiDateUtils.getDisplayableTime(endDate, context) : "";
    }

    public int getType() {
        return type;
    }

    /**
     * URL of the main image, or "" when there is none.
     */
    public String getImageUrl() {
        return StringUtils.isStringOk(imageStreamId) ? Constants.buildStreamUrl(imageStreamId) : "";
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<Respondent> getRespondents() {
        return respondents;
    }

    /**
     * An extra image: {"imageStreamId"}.
     */
    public static class SecondaryImage {
        public String imageStreamId;

        /**
         * URL of the image, or "" when there is none.
         */
        public String getImageUrl() {
            return StringUtils.isStringOk(imageStreamId) ? Constants.buildStreamUrl(imageStreamId) : "";
        }
    }

    /**
     * An employee the questionnaire is addressed to: {"code"}.
     */
    public static class Respondent {
        public String code;

        public String getCode() {
            return code;
        }
    }
}
