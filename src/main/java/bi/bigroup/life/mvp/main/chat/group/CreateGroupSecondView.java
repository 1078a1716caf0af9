/*
 * Screen contract for the second group-creation step. It adds a contact list and a per-item
 * loading indicator to the calls inherited from BaseMvpView.
 */
package bi.bigroup.life.mvp.main.chat.group;

import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface CreateGroupSecondView extends BaseMvpView {

    void setChatContactsList(List<BiChatContact> items);

    void showLoadingItemIndicator(boolean shown);
}
