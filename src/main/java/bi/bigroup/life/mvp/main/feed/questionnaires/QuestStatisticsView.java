/*
 * Adds to BaseSwipeRefreshMvpView the one call that shows a questionnaire's questions as a list.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

public interface QuestStatisticsView extends BaseSwipeRefreshMvpView
{
    
    void setQuestionnaireList(List<Question> questionsList);
}
