/*
 * Static helpers that bind chat message data onto row views and start chat screens: sender names,
 * mention links, status icons, times, avatars, reply previews, forward labels, selection colours
 * and file downloads. Most binders take a BiMessage and the views to fill and return nothing, and
 * several return early when a view is null. The shared BiChatSocket singleton supplies the current
 * user's profile for the "Вы" label and holds a registry of running downloads keyed by file id. A
 * download runs from startDownload, which registers with the socket and feeds progress into the
 * holder; on completion it unregisters and either rebinds the row or restores the download button.
 * Mention rendering sets plain text first, looks up contacts on the io thread, then swaps in
 * clickable span text on the main thread.
 */
package bi.bigroup.life.utils.chat;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.db.AppDatabase;
import bi.bigroup.life.data.models.chat.BiChatContact;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.data.network.BiChatSocket;
import bi.bigroup.life.data.network.chat.DownloadFileFromChat;
import bi.bigroup.life.ui.main.chat.ChatPageActivity;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.ui.main.chat.contact_details.ChatContactDetailsActivity;
import bi.bigroup.life.ui.main.chat.group_details.ChatGroupDetailsActivity;
import bi.bigroup.life.ui.main.chat.viewholders.VHOutFile;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static bi.bigroup.life.utils.ContextUtils.dp2px;

public class ChatUtils {

    /**
     * Shared singleton, read for the current chat profile in getName and used as the registry of
     * active downloads in startDownload.
     */
    private static BiChatSocket socket = BiChatSocket.INSTANCE;


    /**
     * Scans the list in order and emits the index of the first message whose id equals idMessage
     * ignoring case, so for ids [a, B, b] and idMessage "b" it emits 1. An empty list or no match
     * ends in an error, and the scan runs on whichever thread subscribes because no scheduler is
     * set.
     */
    public static Single<Integer> findPositionMessage(String idMessage, List<BiMessage> messages) {

        return Single.create(emitter -> {

            for (int i = 0; i < messages.size(); i++) {
                if (idMessage.equalsIgnoreCase(messages.get(i).getId())) {
                    emitter.onSuccess(i);
                    return;
                }
            }

            emitter.onError(new Throwable("Message not found"));

        });
    }

    /**
     * With isReply the sender comes from the replied-to message, otherwise from the message
     * itself; either way "Вы" is returned when that sender's id matches the current profile id
     * ignoring case. While the socket has no profile the check is skipped and the sender name is
     * used.
     */
    public static String getName(BiMessage message, boolean isReply) {

        if (isReply) {

            if (socket.getMyChatProfile() != null) {
                if (message.getReplyToMessage().getSenderUserId().equalsIgnoreCase(socket.getMyChatProfile().getId()))
                    return "Вы";
            }

            // Takes the second word of the sender name, or the whole name when it has one word.
            // For example "Ivanov Ivan Ivanovich" gives "Ivan".
            return secondWordOrName(message.getReplyToMessage().getSenderName());
        } else {

            if (socket.getMyChatProfile() != null) {
                if (message.getSenderUserId().equalsIgnoreCase(socket.getMyChatProfile().getId()))
                    return "Вы";
            }

            return secondWordOrName(message.getSenderName());

        }
    }

    /** The second word of a name ("Иванова Анна" gives "Анна"), or the whole name if it has one word. */
    public static String secondWordOrName(String name) {
        // Splits on single spaces only, so "Anna" gives ["Anna"] and is returned whole; a null
        // name throws.
        String[] words = name.split(" ");
        return words.length > 1 ? words[1] : name;
    }

    /**
     * Puts the holder back into its idle state: progress hidden, text, size and download icon
     * shown, and a tap on the icon runs startDownload for whatever message the holder holds at
     * that moment.
     */
    private static void showDownloadButton(VHOutFile holder) {
        holder.rl_progress.setVisibility(View.GONE);
        holder.tv_message_text.setVisibility(View.VISIBLE);
        holder.tv_file_size.setVisibility(View.VISIBLE);
        holder.iv_message_download.setVisibility(View.VISIBLE);
        holder.iv_message_download.setImageResource(R.drawable.ic_chat_download);
        holder.iv_message_download.setBackgroundResource(R.drawable.background_round_download);
        holder.iv_message_download.setOnClickListener(view -> startDownload(holder));
    }

    @SuppressLint("SetTextI18n")
    public static void processForward(BiMessage message, TextView tvForwardOnSender) {

        if (message.getForwardInfo() == null) {
            tvForwardOnSender.setVisibility(View.GONE);
        } else {
            tvForwardOnSender.setVisibility(View.VISIBLE);

            // The name comes from getName for the message's own sender, not from the forward info,
            // so a message sent by the current user reads with "Вы".
            tvForwardOnSender.setText(BiGroupApp.getContext().getString(R.string.forwarded_message_from) + " " + getName(message, false));
        }
    }

    private static void prepareToDownload(VHOutFile holder) {

        // Type 1 starts downloading right away, other types wait for a tap on the download button
        if (holder.bindedObject.getType() != 1) {
            // Same idle state as showDownloadButton, built inline.
            holder.rl_progress.setVisibility(View.GONE);
            holder.tv_message_text.setVisibility(View.VISIBLE);
            holder.tv_file_size.setVisibility(View.VISIBLE);
            holder.iv_message_download.setVisibility(View.VISIBLE);
            holder.iv_message_download.setImageResource(R.drawable.ic_chat_download);
            holder.iv_message_download.setBackgroundResource(R.drawable.background_round_download);
            holder.iv_message_download.setOnClickListener(view -> {
                startDownload(holder);
            });
        } else {
            startDownload(holder);
        }
    }


    @SuppressLint("CheckResult")
    private static void startDownload(VHOutFile holder) {

        // Swaps the download icon for the progress indicator before any data arrives; the circle
        // then takes percent values from onProgressChanged.
        holder.iv_message_download.setVisibility(View.GONE);
        holder.rl_progress.setVisibility(View.VISIBLE);

        // Message and position are captured now because the holder may be rebound to another row
        // while the download runs; onComplete compares the holder against this captured message.
        BiMessage message = holder.bindedObject;
        int position = holder.bindedPosition;

        DownloadFileFromChat downloadFileFromChat = new DownloadFileFromChat(holder.bindedObject);
        downloadFileFromChat.setOnDownloadListener(new DownloadFileFromChat.OnDownloadListener() {
            @Override
            public void onProgressChanged(Float percent) {
                holder.cpb.setProgress(percent);
            }

            @Override
            public void onComplete(Boolean complete) {

                // Unregisters by file id on both success and failure, pairing with the
                // addDownloadFile call below.
                socket.removeDownloadFile(message.getFileInfo().getId());

                // On success the row is rebound so the adapter draws it in its downloaded state.
                // On failure the download button comes back if the holder still shows this
                // message, for every type.
                if (complete)
                    holder.adapter.notifyItemChanged(position);
                else if (holder.bindedObject == message)
                    showDownloadButton(holder);
            }
        });

        // Registered before execute and keyed by the message's file id, so the socket holds the
        // download object for as long as it runs.
        socket.addDownloadFile(holder.bindedObject.getFileInfo().getId(), downloadFileFromChat);

        // A tap on the progress circle cancels this particular download object.
        holder.cpb.setOnClickListener(view -> {
            downloadFileFromChat.cancel();
        });

        downloadFileFromChat.execute();
    }

    @SuppressLint("CheckResult")
    public static void processText(BiMessage message, TextView bindedView) {

        // A holder without a text view gets nothing, not even plain text.
        if (bindedView == null) return;

        String textMessage = message.getText();

        // Filled on the io thread by the lookup below and read by singleTextView in the same
        // chain; it is keyed by each contact's unique key, so a mention only becomes a link when
        // its token equals that key.
        HashMap<String, BiChatContact> contacts = new HashMap<>();

        // Plain text is shown at once so the row is readable while mentions are resolved.
        bindedView.setText(message.getText());

        // The lookup below is subscribed on the io thread, so the view is not touched until its
        // result comes back on the main thread.
        foundUsersInText(textMessage)
                .map(s -> {

                    // Each @token is looked up in the in-memory database; a miss yields an empty
                    // BiChatContact because RxJava streams cannot carry null.
                    BiChatContact contactByAD = AppDatabase.getInMemoryDatabase(bindedView.getContext()).biChatContactsDao().getContactFromAD(s);

                    if (contactByAD != null) {
                        contacts.put(contactByAD.getUniqueKey(), contactByAD);

                        return contactByAD;
                    }
                    return new BiChatContact();
                })
                .toList()
                .flatMap(biChatContacts -> {
                    // The collected list is not used; the spans are built from the contacts map
                    // filled in the map step above.
                    return singleTextView(bindedView, message, contacts);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spannableStringBuilder -> {
                    // If the view now shows different text it was rebound to another message while
                    // the lookup ran, so the stale result is dropped. The error consumer is empty,
                    // so text without mentions, which makes foundUsersInText fail, keeps the plain
                    // text.
                    if (!bindedView.getText().toString().equals(textMessage)) return;
                    bindedView.setMovementMethod(LinkMovementMethod.getInstance());
                    bindedView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }, throwable -> {
                });
    }

    private static Observable<String> foundUsersInText(String message) {
        // Counts pieces around '@': "hi @ivan ok" splits to ["hi ", "ivan ok"], size 2, and emits
        // "ivan", the text up to the next space. Trailing empty pieces are dropped by split, so
        // "hi@" has size 1.
        int size = message.split("@").length;

        return Observable.create(emitter -> {

            // With no '@' the stream fails; the loop then does not run and the later onComplete is
            // ignored because the emitter has already terminated.
            if (size < 2)
                emitter.tryOnError(new Throwable("Users size is empty"));

            for (int i = 1; i < size; i++) {
                emitter.onNext(message.split("@")[i].split(" ")[0]);
            }

            emitter.onComplete();
        });
    }

    private static Single<SpannableStringBuilder> singleTextView(TextView textView, BiMessage message, final HashMap<String, BiChatContact> contacts) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String messageText = message.getText();

        int countUsers = messageText.split("@").length;

        spannableStringBuilder.append(messageText.split("@")[0]);

        for (int i = 1; i < countUsers; i++) {


            String userUniqueName = messageText.split("@")[i].split(" ")[0];

            String name = "@" + userUniqueName;

            if (contacts.containsKey(userUniqueName))
                name = secondWordOrName(contacts.get(userUniqueName).getFullname());


            spannableStringBuilder.append(name);

            if (contacts.containsKey(userUniqueName)) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The contact is read again from the same map at tap time and its id opens
                        // the contact details screen.
                        startChatContactDetails(textView.getContext(), contacts.get(userUniqueName).getId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the theme link colour but drops the underline ClickableSpan draws
                        // by default.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                };

                // The span covers exactly the name just appended, from its start to the current
                // end of the builder.
                spannableStringBuilder
                        .setSpan(clickableSpan, spannableStringBuilder.length() - name.length(),
                                spannableStringBuilder.length(), 0);
            }
            spannableStringBuilder.append(" ");

            String[] finalText = messageText.split("@")[i].split(" ");

            for (int j = 1; j < finalText.length; j++) {
                spannableStringBuilder.append(finalText[j]).append(" ");
            }
        }

        // The builder is complete before this Single is created; it only wraps the result for the
        // flatMap in processText.
        return Single.create(emitter -> {
            emitter.onSuccess(spannableStringBuilder);
        });

    }

    /**
     * Each launcher pairs a KEY_CHAT_TYPE value with one extra: 0 with KEY_CHAT_ID here, 3 with
     * chatContactID and 4 with KEY_CHAT_NAME below. The keys are string literals, so a rename has
     * to be made wherever they are read.
     */
    public static void startChat(Context context, String idChat) {

        Intent starter = new Intent(context, ChatPageActivity.class);

        starter.putExtra("KEY_CHAT_TYPE", 0);

        starter.putExtra("KEY_CHAT_ID", idChat);

        context.startActivity(starter);
    }

    public static void startNewChatContact(Context context, String idContact) {

        Intent starter = new Intent(context, ChatPageActivity.class);

        starter.putExtra("KEY_CHAT_TYPE", 3);

        starter.putExtra("chatContactID", idContact);

        context.startActivity(starter);
    }

    public static void startNewChatGroup(Context context, String name) {

        Intent starter = new Intent(context, ChatPageActivity.class);

        starter.putExtra("KEY_CHAT_TYPE", 4);

        starter.putExtra("KEY_CHAT_NAME", name);

        context.startActivity(starter);
    }

    /**
     * Uses the same chatContactID key as startNewChatContact, but opens the details screen instead
     * of a chat.
     */
    public static void startChatContactDetails(Context context, String idContact) {

        Intent starter = new Intent(context, ChatContactDetailsActivity.class);

        starter.putExtra("chatContactID", idContact);

        context.startActivity(starter);
    }

    /**
     * Passes the group id under KEY_CHAT_ID, the key startChat uses for a chat id.
     */
    public static void startChatGroupDetails(Context context, String idGroup) {

        Intent starter = new Intent(context, ChatGroupDetailsActivity.class);

        starter.putExtra("KEY_CHAT_ID", idGroup);

        context.startActivity(starter);
    }


    /**
     * Returns the first symbol of the first word of the name and, if there is one, the first symbol of the second word
     */
    public static String getInitials(String name) {
        // For "Ivan Petrov", firstName is "Ivan", the length check 4 != 11 asks for a second
        // letter, and removing "Ivan " leaves "Petrov", so the result is "IP"; "Anna" gives "A".
        // An empty name throws in substring.
        String firstName = name.trim().contains(" ") ? name.substring(0, name.indexOf(" ")) : name;
        String lastName;
        boolean needSecondSymbol = firstName.length() != name.trim().length();

        if (needSecondSymbol) {
            lastName = name.replaceFirst(firstName + " ", "");
            return firstName.substring(0, 1) + lastName.substring(0, 1);
        } else {
            return firstName.substring(0, 1);
        }
    }


    /**
     * For example input "Ivanov Ivan Ivanovich" output will be "Ivan"
     *
     * @param name - full name of person
     * @return the second word of the name, or the whole name if it has no spaces
     */
    public String getNameOfFullName(String name) {
        // Unlike the other helpers this is an instance method. For "Petrova Anna" it drops
        // "Petrova " and, with no space left, returns "Anna"; with a third word it cuts at the
        // next space.
        String resultName = null;
        String tempName;
        if (name.trim().contains(" ")) {
            tempName = name.substring(0, name.indexOf(" "));
            tempName = name.replaceFirst(tempName + " ", "");
            if (tempName.trim().contains(" ")) {
                resultName = tempName.substring(0, tempName.indexOf(" "));
            } else {
                resultName = tempName;
            }
        } else {
            resultName = name;
        }
        return resultName;
    }


    /**
     * Open activity with field telephone number
     * If user allow call, then call started else will open Dialer
     *
     * @param phone
     */
    public static void makeCall(Context context, String phone) {
        // Both branches build the same tel: URI from the raw phone string and differ only in the
        // action; the denied branch starts the dialer with the context passed to onDenied.
        Permissions.check(context /*context*/, Manifest.permission.CALL_PHONE/*permission*/, null /*rationale*/, new PermissionHandler() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + phone));
                context.startActivity(callIntent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Set status of message to view
     */
    public static void processStatus(BiMessage message, ImageView viewStatus) {
        if (viewStatus == null) return;
        // Only statuses -10, 0, 10 and 20 set an icon; any other value leaves the image the view
        // already had, which on a recycled row is the previous message's icon.
        switch (message.getStatus()) {
            case -10:
                viewStatus.setImageResource(R.drawable.ic_clock);
                break;
            case 0:
                viewStatus.setImageResource(R.drawable.ic_message_sent);
                break;
            case 10:
                viewStatus.setImageResource(R.drawable.ic_message_delivered);
                break;
            case 20:
                viewStatus.setImageResource(R.drawable.ic_message_readed);
                break;
        }
    }

    /**
     * Set date of message to view
     */
    public static void processTime(BiMessage message, TextView viewTime) {
        // Formatting of the creation date to hours and minutes is left to BiDateUtils.
        if (viewTime != null)
            viewTime.setText(BiDateUtils.dateToHoursAndMinutes(message.getCreatedDate()));
    }

    /**
     * Shows the sender's name and avatar for chat types 2 and 4, hides them for chat types 1 and 3
     */
    public static void processNameAvatar(BiMessage message, TextView viewName, ImageView viewAvatar) {
        // Both views are required; if either is missing nothing changes.
        if (viewName == null) return;
        if (viewAvatar == null) return;

        // Chat types other than 1 to 4 leave both views as they were.
        switch (message.getChatType()) {

            case 1:
                viewAvatar.setVisibility(View.GONE);
                viewName.setVisibility(View.GONE);
                break;
            case 2:
                viewName.setVisibility(View.VISIBLE);
                viewName.setText(getName(message, false));
                viewAvatar.setVisibility(View.VISIBLE);

                // The sender's contact is read from the database for the employee code used in the
                // picture URL; the result is delivered on the main thread before the view is
                // touched, and a failed lookup only prints the trace, leaving the avatar unloaded.
                BiGroupApp.getDatabase().biChatContactsDao().getContactFromId(message.getSenderUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contact -> {
                            PicassoUtils.showAvatarCircle(viewAvatar,
                                    Constants.getProfilePicture(contact.getEmployeeCode()),
                                    message.getId(),
                                    message.getSenderName());
                        }, Throwable::printStackTrace);

                break;
            case 3:
                viewAvatar.setVisibility(View.GONE);
                viewName.setVisibility(View.GONE);
                break;
            case 4:
                viewName.setVisibility(View.VISIBLE);
                viewName.setText(getName(message, false));

                viewAvatar.setVisibility(View.VISIBLE);

                // Same contact lookup and avatar load as type 2.
                BiGroupApp.getDatabase().biChatContactsDao().getContactFromId(message.getSenderUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contact -> {
                            PicassoUtils.showAvatarCircle(viewAvatar,
                                    Constants.getProfilePicture(contact.getEmployeeCode()),
                                    message.getId(),
                                    message.getSenderName());
                        }, Throwable::printStackTrace);
                break;
        }
    }

    public static void processReply(BiMessage message, MessagesAdapter messagesAdapter, LinearLayout container, TextView tvReplyName, TextView tvReplyText) {

        // With no reply the container is hidden and its labels and listener are left as they were.
        if (message.getReplyToMessage() == null) {
            container.setVisibility(View.GONE);
        } else {

            tvReplyName.setText(getName(message, true));

            // A deleted reply gets fixed placeholder text and no click listener.
            if (message.getReplyToMessage().getIsDeleted()) {
                tvReplyText.setText("СООБЩЕНИЕ УДАЛЕНО");
                container.setOnClickListener(null);
                container.setClickable(false);
            } else {
                tvReplyText.setText(message.getReplyToMessage().getText());
                // The position is searched in the adapter's data at tap time, not at bind time, so
                // it reflects rows added since binding; a miss only prints the error.
                container.setOnClickListener(v -> {

                    findPositionMessage(message.getReplyToMessage().getId(), messagesAdapter.getData())
                            .subscribe(position -> {
                                messagesAdapter.getChatPresenter().getViewState().scrollTo(position, true);
                            }, Throwable::printStackTrace);

                });
            }

            // Shown last, after text and click state are set, for both deleted and live replies.
            container.setVisibility(View.VISIBLE);
        }

    }

    public static void processSelected(View background, Boolean selected) {
        // 0 is a fully transparent colour, so an unselected row has no tint.
        background.setBackgroundColor(selected ? background.getContext().getResources().getColor(R.color.message_selected) : 0);
    }

    /**
     * Styles the time label as an overlay: white text on message_time_background with 4dp/2dp
     * padding and margins of 3dp left, 6dp right and 4dp bottom.
     */
    private static void setTimeImageMargins(LinearLayout lnTime, TextView tvTime) {

        Context context = lnTime.getContext();

        tvTime.setTextColor(context.getResources().getColor(R.color.white));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lnTime.setBackground(lnTime.getResources().getDrawable(R.drawable.message_time_background));
        lnTime.setPadding((int) dp2px(context, 4), (int) dp2px(context, 2), (int) dp2px(context, 4), (int) dp2px(context, 2));

        params.setMargins((int) dp2px(context, 3), 0, (int) dp2px(context, 6), (int) dp2px(context, 4));
        // Fresh LinearLayout.LayoutParams replace whatever lnTime had, so any weight or gravity
        // set in layout XML is lost.
        lnTime.setLayoutParams(params);

    }

    /**
     * Reverses setTimeImageMargins: time colour, transparent background, no padding and a 2dp
     * bottom margin instead of 4dp.
     */
    private static void setTimeDefaultMargins(LinearLayout lnTime, TextView tvTime) {

        Context context = lnTime.getContext();

        tvTime.setTextColor(context.getResources().getColor(R.color.time_message_color));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lnTime.setBackgroundColor(lnTime.getResources().getColor(R.color.transparent));
        lnTime.setPadding(0, 0, 0, 0);

        params.setMargins((int) dp2px(context, 3), 0, (int) dp2px(context, 6), (int) dp2px(context, 2));

        lnTime.setLayoutParams(params);
    }

    public static void animateItemBackground(View background) {
        int colorFrom = background.getContext().getResources().getColor(R.color.message_selected);
        int colorTo = 0;
        // ArgbEvaluator blends each channel, alpha included, from the selected colour to 0 over
        // 1500 ms, so the row ends in the same transparent state processSelected(false) sets.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(1500);

        colorAnimation.addUpdateListener(animator -> {
            background.setBackgroundColor((int) animator.getAnimatedValue());
        });
        colorAnimation.start();
    }

}
