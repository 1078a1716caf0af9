/*
 * View contract for the indicative screen. It adds two indicator toggles and a categories display
 * to BaseMvpView.
 */
package bi.bigroup.life.mvp.main.menu;

import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.mvp.BaseMvpView;

public interface IndicativeView extends BaseMvpView {

    /**
     * Called through the view state with true or false. Every call is queued for replay.
     */
    void showLoadingItemIndicator(boolean show);

    void showTransparentIndicator(boolean show);

    /**
     * Receives the categories object that IndicativePresenter loads.
     */
    void showCategories(IndicativeCategories indicativeCategories);
}
