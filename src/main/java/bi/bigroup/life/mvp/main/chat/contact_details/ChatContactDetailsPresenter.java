/*
 * Loads a chat contact's details for a screen and offers actions on them. initChat finds the
 * stored chat for a contact id, or builds a placeholder chat when that lookup fails, and hands it
 * to updateInfo. updateInfo loads the chat's media URLs and then calls getBiContact, which loads
 * the contact and subscribes to its live status through the shared socket. Results are observed on
 * the main thread and pushed to the view state, and every subscription is added to
 * compositeDisposable. currentChat, currentBiChatContact and urls hold the latest results that
 * startChat, getCurrentBiChatContact and openMedia read, so those actions depend on initChat
 * having loaded data first.
 */
package bi.bigroup.life.mvp.main.chat.contact_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import bi.bigroup.life.config.BiGroupConfig;
import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.chat.chats.GridGalleryChatMediaActivity;
import bi.bigroup.life.utils.chat.ChatUtils;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

@InjectViewState
public class ChatContactDetailsPresenter extends BaseMvpPresenter<ChatContactDetailsView> {

    /**
     * Chat shown on this screen, set only by updateInfo; it is null until a chat has been
     * resolved.
     */
    private BiChat currentChat;
    private BiChatSocket biChatSocket;
    /**
     * Set when the contact lookup emits, and cleared at the start of each initChat so a contact
     * from an earlier call is not returned.
     */
    private BiChatContact currentBiChatContact;
    /**
     * Media file URLs handed to openMedia; it starts empty and is replaced on each media emission.
     */
    private ArrayList<String> urls = new ArrayList<>();

    public ChatContactDetailsPresenter() {
        // Uses the shared socket instance, which getBiContact asks for status updates.
        this.biChatSocket = BiChatSocket.INSTANCE;
    }

    public void initChat(Bundle bundle) {
       currentBiChatContact = null;

       String id = bundle.getString("chatContactID", null);
        // Without a contact id nothing is loaded and the view receives no data.
        if (id == null) {
            return;
        }

        Disposable d = dataLayer.getDatabase().biChatDao().getChatFromRecipient(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    updateInfo(it);
                }, throwable -> {
                    // No stored chat with this contact yet: build a placeholder direct chat
                    BiChat biChat = new BiChat();
                    // No id is set on the placeholder, so when getId() returns null startChat
                    // opens a new chat by this contact user id.
                    biChat.setContactUserId(id);
                    biChat.setName(bundle.getString("chat_name"));
                    biChat.setChatType(3);
                    biChat.setContactUserId(id);
                    updateInfo(biChat);
                });

        compositeDisposable.add(d);
    }



    /**
     * Looks up the contact by the chat's contact user id. On each emission it shows the contact,
     * stores it, and opens a status subscription whose strings go to fillDescription. Lookup
     * errors are only printed.
     */
    private void getBiContact(BiChat biChat) {
        Disposable disposable = dataLayer.getDatabase()
                .biChatContactsDao()
                .getContactFromId(biChat.getContactUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    getViewState().fillDescriptionContact(it);
                    this.currentBiChatContact = it;

                    Disposable d = biChatSocket
                            .subscribeToStatus(biChat)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(getViewState()::fillDescription);

                    compositeDisposable.add(d);
                }, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }

    public BiChatContact getCurrentBiChatContact() {
        return currentBiChatContact;
    }

    private void updateInfo(BiChat biChat) {
        // This must be set before the query below, which reads the id from currentChat.
        this.currentChat = biChat;
        Disposable mediaDisposable = dataLayer.getDatabase()
                .biMessageDao()
                .getMediaMessagesFromChat(currentChat.getId())
                .map(messages -> {
                    // A new list per emission replaces the URLs instead of appending duplicates.
                    // openMedia passes the list last set on the main thread.
                    ArrayList<String> list = new ArrayList<>();
                    for (BiMessage message : messages) {
                        // For example, a message whose file info id is 42 yields CHAT_MEDIA_URL
                        // followed by "/files/42".
                        list.add(BiGroupConfig.CHAT_MEDIA_URL + "/files/" + message.getFileInfo().getId());
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    urls = it;
                    getViewState().showAllMediaFilesCount(it.size());
                }, Throwable::printStackTrace);

        compositeDisposable.add(mediaDisposable);
        // Contact loading starts right after the media query is subscribed, and the two streams
        // then run independently.
        getBiContact(biChat);
    }

    /**
     * Opens the system insert-contact screen, prefilled with the contact's full name and any
     * non-null numbers.
     */
    public void saveContact(Context context, BiChatContact it) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME  , it.getFullname());
        String mobileNumber = it.getMobilePhoneNumber();
        String workNumber = it.getWorkPhoneNumber();
        if (mobileNumber != null) intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobileNumber);
        // The work number takes the primary PHONE slot when there is no mobile number and
        // SECONDARY_PHONE otherwise, so it never overwrites the mobile. Example: mobile null and
        // work 555 give PHONE=555.
        if (workNumber != null) intent.putExtra(mobileNumber != null ? ContactsContract.Intents.Insert.SECONDARY_PHONE : ContactsContract.Intents.Insert.PHONE, workNumber);
        context.startActivity(intent);
    }

    public void shareContact(Context context, BiChatContact it) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        String mobileNumber = it.getMobilePhoneNumber();
        String workNumber = it.getWorkPhoneNumber();
        // Starts empty, so a contact with no numbers is shared as the full name followed by a lone
        // comma.
        String phoneNumbers = "";

        if (mobileNumber != null && workNumber == null) {
            phoneNumbers = mobileNumber;
        } else if (workNumber != null && mobileNumber == null) {
            phoneNumbers = workNumber;
        } else if (workNumber != null && mobileNumber != null) {
            // Example: mobile 111 and work 222 give the shared text full name + ",111 , 222".
            phoneNumbers = mobileNumber + " , " + workNumber;
        }

        intent.putExtra(Intent.EXTRA_TEXT, it.getFullname() + "," + phoneNumbers);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Finishes this screen, then opens the chat by its id, or a new chat with the chat's contact
     * user id when the chat has no id.
     */
    public void startChat(BaseActivity context) {
        context.finish();
        // currentChat is set only by updateInfo, so calling this before a chat has loaded
        // dereferences null.
        if (currentChat.getId() == null) {
            ChatUtils.startNewChatContact(context, currentChat.getContactUserId());
        } else {
            ChatUtils.startChat(context, currentChat.getId());
        }
    }

    public void openMedia(Context context) {
        // Passes whatever urls holds at call time, which is an empty list before the first media
        // emission.
        context.startActivity(new Intent(context, GridGalleryChatMediaActivity.class).putExtra("array", urls));
    }
}
