/*
 * Declares the add-news screen's calls beyond BaseMvpView, covering tags, input errors, progress,
 * completion, image picking and permissions.
 */
package bi.bigroup.life.mvp.main.feed.news;

import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface AddNewsView extends BaseMvpView {

    /**
     * Every method here is marked AddToEndStrategy, matching the strategy each AddNewsView$$State
     * command passes to its queue, so all calls are kept and replayed in order.
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void setNewsTags(final List<Tags> list);

    @StateStrategyType(value = AddToEndStrategy.class)
    void showTitleError(int error);

    @StateStrategyType(value = AddToEndStrategy.class)
    void showContentError(int error);

    @StateStrategyType(value = AddToEndStrategy.class)
    void showTransparentIndicator(final boolean show);

    @StateStrategyType(value = AddToEndStrategy.class)
    void showToastError(int please_select_tag);

    @StateStrategyType(value = AddToEndStrategy.class)
    void newsAddedSuccessfully();

    @StateStrategyType(value = AddToEndStrategy.class)
    void selectMultipleImages();

    @StateStrategyType(value = AddToEndStrategy.class)
    void showRequestPermissionDialog(boolean isRequestPermission);
}
