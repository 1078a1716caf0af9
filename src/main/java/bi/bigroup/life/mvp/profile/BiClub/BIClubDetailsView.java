/*
 * Declares the details screen contract: setData is added to the BaseMvpView calls, and its
 * AddToEndStrategy keeps every delivered details object queued for replay.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import bi.bigroup.life.data.models.user.biClub.BIClubDetails;
import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface BIClubDetailsView extends BaseMvpView {
    @StateStrategyType(AddToEndStrategy.class)
    void setData(BIClubDetails  biClubDetails);


}
