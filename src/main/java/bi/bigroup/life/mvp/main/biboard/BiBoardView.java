/*
 * Adds the board-screen callbacks to BaseMvpView: board data with an int argument, popular news,
 * top questions and a no-argument sent notice.
 */
package bi.bigroup.life.mvp.main.biboard;

import bi.bigroup.life.data.models.biboard.BiBoard;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface BiBoardView extends BaseMvpView {

    void setBiBoardData(BiBoard boardData, int networkInfo);
    void setPopularNews(List<News> news);
    void setTopQuestions(List<TopQuestions> topQuestions);
    void successSent();

}
