/*
 * Second step of creating a group chat. On init it gives the view the socket's pending list of new
 * members. confirm then either reports an empty title as an error, or closes this screen, opens
 * the main activity and passes the title to ChatUtils to start the group.
 */
package bi.bigroup.life.mvp.main.chat.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.utils.chat.ChatUtils;

import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class CreateGroupSecondPresenter extends BaseMvpPresenter<CreateGroupSecondView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);

        getViewState().setChatContactsList(BiChatSocket.INSTANCE.getListNewMembers());
    }

    public void confirm(Activity activity, String title) {
        // An empty title stops here, so no screen is closed or started.
        if (title.isEmpty()) {
            getViewState().showRequestError(activity.getString(R.string.field_error));
            return;
        }
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
        ChatUtils.startNewChatGroup(activity, title);
    }
}
