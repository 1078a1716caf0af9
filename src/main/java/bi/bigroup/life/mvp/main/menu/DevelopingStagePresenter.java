/*
 * Presenter for DevelopingStageView with no behaviour of its own. init only passes the context and
 * data layer on to BaseMvpPresenter.
 */
package bi.bigroup.life.mvp.main.menu;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class DevelopingStagePresenter extends BaseMvpPresenter<DevelopingStageView>{

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }
}
