/*
 * Defines what the contacts presenter asks of its screen: replace the shown list, toggle the item
 * loading indicator, and close the screen.
 */
package bi.bigroup.life.mvp.main.chat.contacts;

import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

public interface ChatContactsView extends BaseSwipeRefreshMvpView {
    void setChatContactsList(List<BiChatContact> contactsList);

    void showLoadingItemIndicator(boolean show);

    void finishActivity();
}
