/*
 * Declares the screen operations that BiClubPresenter drives, on top of BaseMvpView. The generated
 * BiClubView$$State implements each one as a queued command.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface BiClubView extends BaseMvpView {

    void showUserInfo(User user);

    void showLoadingItemIndicator(boolean show);

    void showTransparentIndicator(boolean show);

    void addPartnersList(List<BiCLubPartners> items);

    void addCategories(List<Categories> items);

    void addCities(List<Cities> items);

    /**
     * Called from getPartnersList with each list the repository emits.
     */
    void setPartnersList(List<BiCLubPartners> item);
}
