/*
 * Declares the two feed-screen calls sent beyond BaseMvpView, each marked AddToEndStrategy so
 * every call is queued and replayed in order.
 */
package bi.bigroup.life.mvp.main.feed;

import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface MainFeedView extends BaseMvpView {

    @StateStrategyType(value = AddToEndStrategy.class)
    void setPopularNews(final List<News> list);

    @StateStrategyType(value = AddToEndStrategy.class)
    void successSent();
}
