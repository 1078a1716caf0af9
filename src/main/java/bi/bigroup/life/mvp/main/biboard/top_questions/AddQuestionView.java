/*
 * Declares the calls AddQuestionPresenter makes on its screen beyond BaseMvpView: showing tags,
 * field and toast errors, an indicator, and success.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface AddQuestionView extends BaseMvpView {

    void setTags(List<Tags> tags);

    void showContentError(int message);

    void showTransparentIndicator(boolean show);

    void showToastError(int message);

    void questionAddedSuccessfully();
}
