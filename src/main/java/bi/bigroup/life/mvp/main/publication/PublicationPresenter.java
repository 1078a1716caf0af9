/*
 * Presenter for PublicationView with no behaviour of its own; init only forwards the context and
 * data layer to BaseMvpPresenter, and view calls go through the PublicationView$$State.
 */
package bi.bigroup.life.mvp.main.publication;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class PublicationPresenter extends BaseMvpPresenter<PublicationView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }
}
