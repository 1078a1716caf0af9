/*
 * Presenter for the partners screen. init sets up the base presenter and then reads the stored
 * user from preferences. Public int constants give city codes and partner-tab codes.
 */
package bi.bigroup.life.mvp.profile.BiClub;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class BiClubPartnersPresenter extends BaseMvpPresenter<BiClubPartnerView> {


    private int current_page;
    private User localUser;
    /**
     * City codes start at 1 and tab codes run from 1 to 6, so a city code and a tab code can share
     * a value and must not be mixed.
     */
    public static final int CITY_ASTANA                   = 1;
    public static final int CITY_ALMATY                   = 2;

    public static final int TAB_PARTNER_FOOD = 1;
    public static final int TAB_PARTNER_HEALTH = 2;
    public static final int TAB_PARTNER_FURNITURE = 3;
    public static final int TAB_PARTNER_HOLIDAYS = 4;
    public static final int TAB_PARTNER_GOODS = 5;
    public static final int TAB_PARTNER_SERVICES = 6;


    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);

        localUser = preferences.getUser();
    }

}
