/*
 * Declares the two calls a top-questions screen receives beyond BaseMvpView: a list of questions
 * and a list of video answers to display.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface TopQuestionsView extends BaseMvpView {

    void setTopQuestions(List<TopQuestions> topQuestionsList);

    void setTopVideoAnswers(List<TopVideoAnswers> topVideoAnswersList);
}
