/*
 * Declares the screen callbacks EditNewsPresenter drives when editing news: the permission dialog,
 * image picking, the tag list, field errors, the transparent indicator and success, plus those
 * inherited from BaseMvpView.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface EditNewsView extends BaseMvpView {
    void showRequestPermissionDialog(boolean fromSettings);

    void selectMultipleImages();

    void setNewsTags(List<Tags> tags);

    void showTitleError(int errorResId);

    void showContentError(int errorResId);

    void showTransparentIndicator(boolean show);

    void showToastError(int errorResId);

    void newsAddedSuccessfully();
}
