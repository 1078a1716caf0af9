package bi.bigroup.life.data.repository.feed.questionnaire;

import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.questionnaire.FileIds;
import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;
import bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo;
import bi.bigroup.life.data.models.feed.questionnaire.Respondents;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.data.params.questionnaire.QuestionnaireAnswer;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Questionnaires: reading one (with my answers of an interview), uploading answer files, sending
 * answers, passing a questionnaire on to other respondents, and its statistics. Every method needs
 * setAPI called first.
 */
public interface QuestionnaireRepository {

    void setAPI(API api);

    Observable<Questionnaire> getQuestionnaire(String questionnaireId, int interviewNumber);

    /**
     * Emits the stream ids of the uploaded files, in upload order.
     */
    Observable<FileIds> getFilesIDS(List<MultipartBody.Part> files);

    Observable<ResponseBody> questionnaireUserAnswers(String questionnaireId, int interviewNumber,
                                                      List<QuestionnaireAnswer> answers);

    Observable<ResponseBody> questionnaireUserUpdate(String questionnaireId, Respondents respondents);

    Observable<Questionnaire> getQuestStatistics(String questionnaireId);

    /**
     * The questionnaires that the current user has answered, as feed items.
     */
    Observable<List<Feed>> getAnsweredQuestionnaires();

    /**
     * What the feed's row needs to open the questionnaire: its type, my interviews and what they allow.
     */
    Observable<QuestionnaireShortInfo> getQuestionnaireShortInfo(String questionnaireId);
}
