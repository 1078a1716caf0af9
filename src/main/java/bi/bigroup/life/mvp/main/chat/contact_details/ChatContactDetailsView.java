/*
 * Contract the presenter drives: the peer's status text, the contact's details and the media
 * count, plus the calls from BaseMvpView.
 */
package bi.bigroup.life.mvp.main.chat.contact_details;

import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.mvp.BaseMvpView;

public interface ChatContactDetailsView extends BaseMvpView {
    void fillDescription(String status);
    void fillDescriptionContact(BiChatContact it);
    void showAllMediaFilesCount(int size);
}
