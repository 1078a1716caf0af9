/*
 * Presenter for TasksSdeskView whose init only passes context and dataLayer on to
 * BaseMvpPresenter, adding no loading or view calls of its own.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class TasksSdeskPresenter extends BaseMvpPresenter<TasksSdeskView> {

    @Override
    public void init(final Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

}
