/*
 * Presenter for the profile screen; it only performs the base presenter setup in init and adds no
 * requests or view calls of its own.
 */
package bi.bigroup.life.mvp.profile;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class ProfilePresenter extends BaseMvpPresenter<ProfileView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }




}
