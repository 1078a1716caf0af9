/*
 * Declares screen callbacks for showing one suggestion, adding a new comment and refreshing, on
 * top of those inherited through BaseMvpView.
 */
package bi.bigroup.life.mvp.main.feed.suggestion;

import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.suggestions.Suggestion;
import bi.bigroup.life.mvp.BaseMvpView;

public interface SuggestionDetailView extends BaseMvpView {

    void setSuggestion(Suggestion suggestion);

    void showTransparentIndicator(boolean isShow);

    void addNewComment(Comment comment);

    void refresh();
}
