/*
 * Declares the calls a news detail view accepts beyond BaseMvpView: showing a news item, a
 * transparent indicator, a new comment and a refresh.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.mvp.BaseMvpView;

public interface NewsDetailView extends BaseMvpView
{
    void setNews(News news);
    
    void showTransparentIndicator(boolean show);
    
    void addNewComment(Comment comment);
    
    void refresh();
}
