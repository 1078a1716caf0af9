/*
 * Forwards each questionnaire call to the API given to setAPI with its arguments unchanged:
 * reading, file upload, answers, respondent updates, statistics, the answered list and short info.
 * Every call is wrapped in the same pair of schedulers. QuestionnaireRepositoryProvider sets the
 * API before returning the instance.
 */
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package-private, so only QuestionnaireRepositoryProvider creates it.
 */
class QuestionnaireRepositoryImpl implements QuestionnaireRepository {

    /**
     * Null until setAPI runs, and every method dereferences it, so a call made before that throws
     * NullPointerException.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<Questionnaire> getQuestionnaire(String questionnaireId, int interviewNumber) {
        // Each request runs on io threads and its result reaches subscribers on the main thread.
        return api.getQuestionnaire(questionnaireId, interviewNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All parts go in one request; nothing here splits or checks them.
     */
    @Override
    public Observable<FileIds> getFilesIDS(List<MultipartBody.Part> files) {
        return api.getFilesIDS(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same questionnaire id and interview number pair as getQuestionnaire, plus the
     * answer list, all passed through unchanged.
     */
    @Override
    public Observable<ResponseBody> questionnaireUserAnswers(String questionnaireId, int interviewNumber,
                                                             List<QuestionnaireAnswer> answers) {
        return api.questionnaireUserAnswers(questionnaireId, interviewNumber, answers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the Respondents body for the questionnaire, with no interview number.
     */
    @Override
    public Observable<ResponseBody> questionnaireUserUpdate(String questionnaireId, Respondents respondents) {
        return api.questionnaireUserUpdate(questionnaireId, respondents)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a Questionnaire, the same type that getQuestionnaire emits, but takes no interview
     * number.
     */
    @Override
    public Observable<Questionnaire> getQuestStatistics(String questionnaireId) {
        return api.getQuestStatistics(questionnaireId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and emits feed items.
     */
    @Override
    public Observable<List<Feed>> getAnsweredQuestionnaires() {
        return api.getAnsweredQuestionnaires()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs only the questionnaire id, with no interview number.
     */
    @Override
    public Observable<QuestionnaireShortInfo> getQuestionnaireShortInfo(String questionnaireId) {
        return api.getQuestionnaireShortInfo(questionnaireId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
