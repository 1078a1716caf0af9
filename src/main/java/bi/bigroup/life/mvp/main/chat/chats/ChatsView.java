/*
 * Declares what ChatsPresenter shows: the full or pre-search chat list, the frequent chats, search
 * results and a per-item loading indicator, on top of BaseMvpView.
 */
package bi.bigroup.life.mvp.main.chat.chats;

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatFind;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

public interface ChatsView extends BaseMvpView {

    void setChatsList(Boolean bool, List<BiChat> list, boolean freq);

    void setFindContactList(Boolean bool, List<BiChatFind> list);

    void setFreqList(Boolean bool, List<BiChat> list);

    void showLoadingItemIndicator(boolean bool);

}
