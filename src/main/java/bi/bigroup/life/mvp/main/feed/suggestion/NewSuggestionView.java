/*
 * Declares the callbacks the new-suggestion screen must handle: permission dialog, image picking,
 * tags, field errors, transparent indicator, toast and success, which NewSuggestionView$$State
 * records and forwards.
 */
package bi.bigroup.life.mvp.main.feed.suggestion;

import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface NewSuggestionView extends BaseMvpView {

    void showRequestPermissionDialog(boolean isRequestPermission);

    void selectMultipleImages();

    void setSuggestionTags(List<Tags> tags);

    void showTitleError(int error);

    void showContentError(int error);

    void showTransparentIndicator(boolean show);

    void showToastError(int please_select_tag);

    void suggestionAddedSuccessfully();
}
