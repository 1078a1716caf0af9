/*
 * Calls the feed presenter makes on its screen, namely full or appended feed lists, indicators, a
 * questionnaire, a sent confirmation and a refresh, plus the swipe-refresh calls inherited.
 */
package bi.bigroup.life.mvp.main.feed;

import bi.bigroup.life.data.models.feed.Feed;
import bi.bigroup.life.data.models.feed.questionnaire.QuestionnaireShortInfo;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

public interface FeedView extends BaseSwipeRefreshMvpView {

    void successSent();

    void setFeedList(List<Feed> feedList);

    void addFeedList(List<Feed> feedList);

    void showLoadingItemIndicator(boolean show);

    void showTransparentIndicator(boolean show);

    void setQuestionnaire(QuestionnaireShortInfo questionnaire);

    void refresh();
}
