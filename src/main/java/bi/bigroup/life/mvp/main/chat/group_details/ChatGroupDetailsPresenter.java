/*
 * Drives the group-details screen: initChat loads the chat row from the local database by id, and
 * each emission reaches updateInfo, which subscribes to that chat's members and media messages.
 * Member updates find the current user, filter out deleted members, and push the list, admin
 * rights, description and member count to the view. Media updates rebuild the shared urls list and
 * report its size. The rename, leave, remove and open-chat actions pass currentChat's id to
 * BiChatSocket or ChatUtils, so they depend on updateInfo having run first.
 */
package bi.bigroup.life.mvp.main.chat.group_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bi.bigroup.life.config.BiGroupConfig;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.models.chat.Member;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.chat.chats.GridGalleryChatMediaActivity;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.chat.ChatUtils;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class ChatGroupDetailsPresenter extends BaseMvpPresenter<ChatGroupDetailsView> {

    private BiChatSocket biChatSocket;
    /**
     * The last chat emitted by the database; null until updateInfo runs.
     */
    private BiChat currentChat;
    /**
     * Set by getYourMember on a match; a later miss leaves the old value in place.
     */
    private Member yourMember;
    /**
     * Handle of the current members subscription, kept so that a new chat emission can replace it.
     */
    private Disposable membersDisposable;

    /**
     * Media file URLs, cleared and refilled on each media emission and passed to the gallery by
     * openMedia.
     */
    private ArrayList<String> urls;

    public ChatGroupDetailsPresenter() {
        this.biChatSocket = BiChatSocket.INSTANCE;
        urls = new ArrayList<>();
    }

    public void initChat(Bundle extras) {
        // Reset before the lookup, so a missing id leaves both getters returning null.
        currentChat = null;
        yourMember = null;
        String chatId = extras.getString("KEY_CHAT_ID", null);
        if (chatId == null) return;

        Disposable disposable = dataLayer.getDatabase().biChatDao().getChat(chatId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateInfo, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public BiChat getCurrentChat() {
        return currentChat;
    }

    public Member getYourMember() {
        return yourMember;
    }

    public void showRemoveDialog(Member member) {
        getViewState().showRemoveDialog(member);
    }

    public void updateInfo(BiChat chat) {
        currentChat = chat;
        // CompositeDisposable.remove also disposes, so only the newest chat's members subscription
        // stays live.
        if (membersDisposable != null) compositeDisposable.remove(membersDisposable);
        Disposable disposable = dataLayer.getDatabase().memberDao().getAllMembers(chat.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberList -> {
                    Member member = getYourMember(memberList);
                    // If the current user isn't among the chat's members, nothing is shown for
                    // this emission.
                    if (member == null) return;
                    ArrayList<Member> members = getActiveMembers(memberList);
                    // A member flagged as deleted gets the list without admin controls, whatever
                    // their admin flag says.
                    if (member.isDeleted()) {
                        getViewState().setMembersList(members, false);
                    } else getViewState().setMembersList(members, member.isAdmin());
                    getViewState().fillDescriptionGroup(currentChat, member, "");
                    // The count uses active members only: 5 rows with 2 deleted report 3.
                    getViewState().fillDescription(StringUtils.getCountMembers(members.size()));
                }, Throwable::printStackTrace);

        membersDisposable = disposable;
        compositeDisposable.add(disposable);

        disposable = dataLayer.getDatabase().biMessageDao().getMediaMessagesFromChat(currentChat.getId())
                .map(messages -> {
                    // Cleared and refilled in place, so the list openMedia sends is the same
                    // object this map returns.
                    urls.clear();
                    for (BiMessage message : messages) {
                        urls.add(BiGroupConfig.CHAT_MEDIA_URL + "/files/" + message.getFileInfo().getId());
                    }
                    return urls;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> getViewState().showAllMediaFilesCount(strings.size()),
                        Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    private ArrayList<Member> getActiveMembers(List<Member> list) {
        ArrayList<Member> members = new ArrayList<>();
        for (Member member : list)
            if (!member.isDeleted()) members.add(member);
        return members;
    }

    public void showEditDialog() {
        getViewState().showEditGroupName(true, currentChat.getName());
    }

    public void renameGroup(String title) {
        biChatSocket.editGroup(currentChat.getId(), title);
    }

    public void leftGroup() {
        biChatSocket.leftGroup(currentChat.getId());
    }

    public Member getYourMember(List<Member> memberList) {
        String id = biChatSocket.getMyChatProfile().getId();
        for (Member m : memberList) {
            if (m.getUserId().equalsIgnoreCase(id)) {
                yourMember = m;
                return m;
            }
        }
        return null;
    }

    public void startChat(BaseActivity activity) {
        activity.finish();
        ChatUtils.startChat(activity, currentChat.getId());
    }

    public void removeMember(String userId) {
        biChatSocket.deleteGroupMember(currentChat.getId(), userId);
    }

    public void openMedia(Context context) {
        context.startActivity(new Intent(context, GridGalleryChatMediaActivity.class).putExtra("array", urls));
    }
}
