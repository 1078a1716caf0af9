/*
 * Declares the calls a presenter makes on the group-details screen: group or contact details,
 * media-file count, member-list changes, and rename, remove and exit dialogs.
 * ChatGroupDetailsView$$State implements it to queue and forward each call.
 */
package bi.bigroup.life.mvp.main.chat.group_details;

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.mvp.BaseMvpView;

import java.util.List;

/**
 * Group Details view
 */
public interface ChatGroupDetailsView extends BaseMvpView {

    void fillDescriptionGroup(BiChat chat, Member yourMember, String url_avatar);

    void showAllMediaFilesCount(int size);

    void fillDescription(String status);

    void setMembersList(List<Member> items, Boolean isGroup);

    void showEditGroupName(Boolean isGroup, String name);

    void addMember(Member contact);

    void showRemoveDialog(Member member);

    void showExitDialog();
}
