/*
 * Declares the reactive calls for the BI board's top questions, their video answers, their tags
 * and question submission; TopQuestionsRepositoryImpl implements them over API.
 */
package bi.bigroup.life.data.repository.biboard.top_questions;

import java.util.List;

import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;
import bi.bigroup.life.data.models.bioffice.boards.AddQuestionParams;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.network.api.bi_group.API;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The BI board's top questions and their video answers. Every method needs setAPI called first.
 */
public interface TopQuestionsRepository {

    void setAPI(API api);

    Observable<List<TopQuestions>> getTopQuestions();

    Observable<List<TopVideoAnswers>> getTopVideoAnswers();

    Observable<List<Tags>> getTags();

    /**
     * Emits the raw response body, so callers get no parsed model back from adding a question.
     */
    Observable<ResponseBody> addQuestion(AddQuestionParams params);
}
