/*
 * Declares the partners screen contract on top of BaseMvpView: full list replacement, appended
 * pages, category names and two separate loading indicators.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

public interface BiClubPartnerView extends BaseMvpView {


    /**
     * All five methods use AddToEndStrategy, so each call is kept in the view-state queue and
     * replayed to newly attached views.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void setPartnersList(List<BiCLubPartners> cLubPartnersList);

    @StateStrategyType(AddToEndStrategy.class)
    void addCategories(List<String> categories);

    @StateStrategyType(AddToEndStrategy.class)
    void addPartnersList(List<BiCLubPartners> cLubPartnersList);

    @StateStrategyType(AddToEndStrategy.class)
    void showTransparentIndicator(boolean show);

    @StateStrategyType(AddToEndStrategy.class)
    void showLoadingItemIndicator(boolean show);
}
