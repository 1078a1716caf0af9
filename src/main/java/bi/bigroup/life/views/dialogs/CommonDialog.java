/*
 * Builds and shows the app's AlertDialogs: yes/no questions, a confirmation code, questionnaire
 * and info notices, board task texts, labels and participants, employee greetings and motivation
 * letters. Each show method builds a new dialog, and its button listeners read the matching
 * callback field only when clicked, so a callback set through the overloaded setCallback before
 * the click, even after show, gets the answer, and with no callback the answer is dropped. One
 * instance holds one callback of each type, shared by every dialog that reports to that type. The
 * board's text dialogs share showTextDialog, which trims the input and drops empty text.
 */
package bi.bigroup.life.views.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardLabelColorsAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main.BoardLableColors;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;

import com.squareup.picasso.Picasso;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.preferences.Preferences;

/**
 * The app's pop-up dialogs. A screen makes one, sets the callback of the dialog it shows and calls
 * its show method; the dialog hands the user's answer to that callback.
 */
public class CommonDialog {

    private final Context context;
    private Picasso picasso;
    private Preferences preferences;

    /**
     * One field per callback type; each setCallback overload replaces only the field of its own
     * type.
     */
    private CallbackYesNo callbackYesNo;
    private CallbackCheckPhone callbackCheckPhone;
    private CallbackBirthdayText callbackBirthdayText;
    private CallbackAddMotivationLetter callbackAddMotivationLetter;
    private CallbackQuestionnaireFinish callbackQuestionnaireFinish;
    private CallBackBIClub callBackBIClub;
    private CallBackBoardTask callBackBoardTask;
    private CallBackCheckListItem callBackCheckListItem;
    private CallBackLables callBackLables;
    private CallbackAddNewLabel callbackAddNewLabel;
    private CallbackNewCL callbackNewCL;
    private CallbackParticipants callbackParticipants;

    /**
     * This constructor leaves picasso and preferences null.
     */
    public CommonDialog(Context context) {
        this.context = context;
    }

    public CommonDialog(Context context, Picasso picasso, Preferences preferences) {
        this.context = context;
        this.picasso = picasso;
        this.preferences = preferences;
    }

    /**
     * The overloads differ only in parameter type, so the argument's declared type picks the field
     * that is set.
     */
    public void setCallback(CallbackYesNo callback) {
        this.callbackYesNo = callback;
    }

    public void setCallback(CallbackCheckPhone callback) {
        this.callbackCheckPhone = callback;
    }

    public void setCallback(CallbackBirthdayText callback) {
        this.callbackBirthdayText = callback;
    }

    public void setCallback(CallbackAddMotivationLetter callback) {
        this.callbackAddMotivationLetter = callback;
    }

    public void setCallback(CallbackQuestionnaireFinish callback) {
        this.callbackQuestionnaireFinish = callback;
    }

    public void setCallback(CallBackBIClub callback) {
        this.callBackBIClub = callback;
    }

    public void setCallback(CallBackBoardTask callback) {
        this.callBackBoardTask = callback;
    }

    public void setCallback(CallBackCheckListItem callback) {
        this.callBackCheckListItem = callback;
    }

    public void setCallback(CallBackLables callback) {
        this.callBackLables = callback;
    }

    public void setCallback(CallbackAddNewLabel callback) {
        this.callbackAddNewLabel = callback;
    }

    public void setCallback(CallbackNewCL callback) {
        this.callbackNewCL = callback;
    }

    public void setCallback(CallbackParticipants callback) {
        this.callbackParticipants = callback;
    }

    // ----- dialogs of several areas (yes/no) -----

    /**
     * Asks the question; "yes" and "no" go to the CallbackYesNo.
     */
    public void showDialogYesNo(String text) {
        // Standard buttons close the dialog after their listener runs; leaving by back press or an
        // outside touch calls neither method.
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if (callbackYesNo != null) callbackYesNo.onClickYes();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    if (callbackYesNo != null) callbackYesNo.onClickNo();
                })
                .show();
    }

    // ----- end of dialogs of several areas -----

    // ----- feed and questionnaire dialogs -----

    /**
     * Thanks the user for answering the questionnaire; its button hands over to
     * CallbackQuestionnaireFinish.onFinish.
     */
    public void showQuestionnaireDone(String title) {
        // Not cancelable, so the button is the only way out and closing always goes through
        // onFinish when a callback is set; a null title is formatted as an empty string.
        new AlertDialog.Builder(context)
                .setTitle(R.string.sq_questionnaire_done_title)
                .setMessage(context.getString(R.string.sq_questionnaire_done_text, title == null ? "" : title))
                .setCancelable(false)
                .setPositiveButton(R.string.sq_questionnaire_done_ok, (dialog, which) -> {
                    if (callbackQuestionnaireFinish != null) callbackQuestionnaireFinish.onFinish();
                })
                .show();
    }

    // ----- end of feed and questionnaire dialogs -----

    // ----- office dialogs (documents, vacation) -----

    /**
     * Asks for the confirmation code before a request is sent; the entered number (0 when none)
     * goes to CallbackCheckPhone.onAccept, and cancelling to onCancel.
     */
    public void showPhoneDialog() {
        // The number input type shows a digit keyboard but puts no limit on the length.
        EditText et_code = new EditText(context);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_code.setHint(R.string.phone_dialog_hint);
        new AlertDialog.Builder(context)
                .setTitle(R.string.phone_dialog_title)
                .setView(et_code)
                .setCancelable(false)
                .setPositiveButton(R.string.phone_dialog_accept, (dialog, which) -> {
                    // Empty, non-numeric or too large input falls back to 0: " 1234 " gives 1234,
                    // while "" and "99999999999" both give 0.
                    int value;
                    try {
                        value = Integer.parseInt(et_code.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    if (callbackCheckPhone != null) callbackCheckPhone.onAccept(value);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // As the dialog is not cancelable, this button is the only other way out, and
                    // it reports onCancel.
                    if (callbackCheckPhone != null) callbackCheckPhone.onCancel();
                })
                .show();
    }

    // ----- end of office dialogs -----

    // ----- board task dialogs -----

    /**
     * One text field in a dialog; "ok" hands the trimmed text on when it is not empty.
     */
    private void showTextDialog(String title, String text, int okText, TextCallback onOk, Runnable onDelete) {
        EditText editText = new EditText(context);
        editText.setId(R.id.et_dialog_text);
        editText.setText(text == null ? "" : text);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(okText, (dialog, which) -> {
                    // Trimming first makes whitespace-only input count as empty; the dialog still
                    // closes on ok, since standard buttons dismiss, but no callback runs.
                    String value = editText.getText().toString().trim();
                    if (!value.isEmpty()) onOk.onText(value);
                })
                .setNegativeButton(R.string.cancel, null);
        // The delete button appears only when a delete action is passed, as when editing an
        // existing checklist item.
        if (onDelete != null) {
            builder.setNeutralButton(R.string.board_delete, (dialog, which) -> onDelete.run());
        }
        builder.show();
    }

    /**
     * Lets each public method send the text to its own callback while showTextDialog builds every
     * such dialog the same way.
     */
    private interface TextCallback {
        void onText(String text);
    }

    /**
     * Asks the title of a new checklist; it goes to the CallbackNewCL.
     */
    public void showAddNewCLDialog() {
        // Starts with an empty field and has no delete button.
        showTextDialog(context.getString(R.string.board_new_check_list), "", R.string.board_add, title -> {
            if (callbackNewCL != null) callbackNewCL.onAddCL(title);
        }, null);
    }

    /**
     * Adds an item to the checklist at position (isAdd), or edits or deletes the item itemId.
     */
    public void showAddEditCheckListItem(boolean isAdd, String text, String itemId, int position) {
        // Adding shows no delete button; editing adds one that reports itemId to onDelete. The
        // isAdd flag, itemId and position go back to onClickAction unchanged, along with the text.
        showTextDialog(context.getString(isAdd ? R.string.board_new_check_list_item : R.string.board_edit_check_list_item),
                text, R.string.board_save, value -> {
                    if (callBackCheckListItem != null) callBackCheckListItem.onClickAction(value, isAdd, itemId, position);
                }, isAdd ? null : () -> {
                    if (callBackCheckListItem != null) callBackCheckListItem.onDelete(itemId);
                });
    }

    /**
     * Edits the title (isTitle) or the description of a board task.
     */
    public void showEditBoardTitleDialog(boolean isTitle, String text) {
        // isTitle picks the dialog title and is handed back to onClickAction, so the receiver
        // knows which of the two texts it got.
        showTextDialog(context.getString(isTitle ? R.string.task_title : R.string.task_description), text,
                R.string.board_save, value -> {
                    if (callBackBoardTask != null) callBackBoardTask.onClickAction(value, isTitle);
                }, null);
    }

    /**
     * The board's labels: a tap puts one on the task, its cross deletes it from the board. Below,
     * a new label: title and colour.
     */
    public void showAddLableDialog(List<TaskInfo.Labels> colors) {
        // The whole view is built in code: the existing labels in a horizontal list, then a
        // caption, the title field and a horizontal palette.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding on the top and sides, none at the bottom above the buttons.
        int padding = (int) ContextUtils.dp2px(context, 16);
        root.setPadding(padding, padding, padding, 0);

        RecyclerView labels = new RecyclerView(context);
        labels.setId(R.id.recycler_view_labels);
        labels.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        root.addView(labels);

        TextView newLabel = new TextView(context);
        newLabel.setText(R.string.board_new_label);
        root.addView(newLabel);
        EditText title = new EditText(context);
        title.setId(R.id.et_dialog_text);
        title.setHint(R.string.task_title);
        root.addView(title);
        RecyclerView palette = new RecyclerView(context);
        palette.setId(R.id.colors);
        palette.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        root.addView(palette);

        // The positive listener is null here and set in the show listener, because a standard
        // button listener would close the dialog even when the input is rejected.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.board_labels)
                .setView(root)
                .setPositiveButton(R.string.board_create_label, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        // A tap on a label or on its cross reports the label's id and closes the dialog; the
        // new-label fields play no part.
        BoardLabelColorsAdapter labelsAdapter = new BoardLabelColorsAdapter(context, colors);
        labelsAdapter.setCallback(new BoardLabelColorsAdapter.Callback() {
            @Override
            public void onItemClick(String itemId) {
                if (callBackLables != null) callBackLables.onClickAddlable(itemId);
                dialog.dismiss();
            }

            @Override
            public void onItemDeleteClick(String itemId) {
                if (callBackLables != null) callBackLables.onClickDeletelable(itemId);
                dialog.dismiss();
            }
        });
        labels.setAdapter(labelsAdapter);

        // Palette entries are the strings of the board_label_colors array; the chosen string is
        // what onClickAction receives.
        List<String> paletteColors = Arrays.asList(context.getResources().getStringArray(R.array.board_label_colors));
        // A one-element array lets the palette lambda change the choice, which a captured local
        // variable cannot; it stays null until a color is tapped.
        String[] picked = new String[1];
        BoardLableColors paletteAdapter = new BoardLableColors(context, paletteColors);
        paletteAdapter.setCallback(position -> picked[0] = paletteColors.get(position));
        palette.setAdapter(paletteAdapter);

        // getButton gives the button only once the dialog is shown, hence the show listener; this
        // listener replaces the closing one, so the dialog closes only through the dismiss call
        // below.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String value = title.getText().toString().trim();
            // An empty title marks the field and a missing color shows a toast; both return before
            // dismiss, so the dialog stays open for another try.
            if (value.isEmpty()) {
                title.setError(context.getString(R.string.field_error));
                return;
            }
            if (picked[0] == null) {
                ToastUtils.showToast(context, R.string.board_pick_color);
                return;
            }
            if (callbackAddNewLabel != null) callbackAddNewLabel.onClickAction(value, picked[0]);
            dialog.dismiss();
        }));
        dialog.show();
    }

    /**
     * Name and position of a participant, with a button that takes the participant off the task.
     */
    public void showParticipantInfo(TaskInfo.Participants participant) {
        // The participant's code, not the name, goes to onDeleteParticipant; replaceNull guards
        // the message against a null job position.
        new AlertDialog.Builder(context)
                .setTitle(participant.getFullname())
                .setMessage(StringUtils.replaceNull(participant.getJobPosition()))
                .setPositiveButton(R.string.board_delete_participant, (dialog, which) -> {
                    if (callbackParticipants != null) callbackParticipants.onDeleteParticipant(participant.getCode());
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ----- end of board task dialogs -----

    // ----- employee dialogs (birthdays, vacancies) -----

    /**
     * Asks for a greeting to the employee (with the photo and the name); isBirthday chooses the
     * birthday title. An empty greeting is refused in the dialog; a written one goes to the
     * CallbackBirthdayText and closes the dialog.
     */
    public void showBirthdayEnterText(bi.bigroup.life.data.models.employees.Employee employee, Picasso picasso,
                                      boolean isBirthday) {
        android.view.View view = android.view.LayoutInflater.from(context).inflate(R.layout.dialog_birthday_text, null);
        android.widget.ImageView img_avatar = view.findViewById(R.id.img_avatar);
        android.widget.TextView tv_title = view.findViewById(R.id.tv_title);
        android.widget.TextView tv_name = view.findViewById(R.id.tv_name);
        android.widget.EditText et_text = view.findViewById(R.id.et_text);
        tv_title.setText(isBirthday ? R.string.congrats_birthday_title : R.string.congrats_title);
        tv_name.setText(employee.getFullName());
        // The avatar shows ic_user while loading, on error and when there is no URL.
        bi.bigroup.life.utils.picasso.PicassoUtils.showAvatar(picasso, img_avatar,
                bi.bigroup.life.utils.Constants.getProfilePicture(employee.getCode()), R.drawable.ic_user);

        // The dialog has no standard buttons; the layout's own buttons take the clicks, which lets
        // an empty text keep the dialog open.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = et_text.getText().toString().trim();
            if (text.isEmpty()) {
                et_text.setError(context.getString(R.string.congrats_empty_error));
                return;
            }
            // Dismissed before the callback runs, so whatever the callback opens next appears with
            // this dialog already gone.
            dialog.dismiss();
            if (callbackBirthdayText != null) callbackBirthdayText.onSend(text);
        });
        // Cancel only closes the dialog; CallbackBirthdayText hears nothing.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Asks for a motivation letter to a vacancy reply: "accept" hands the letter to the
     * CallbackAddMotivationLetter, "cancel" or leaving the dialog calls its onCancel.
     */
    public void showMotivationLatterDialog() {
        android.view.View view = android.view.LayoutInflater.from(context).inflate(R.layout.dialog_motivation_letter, null);
        android.widget.EditText et_letter = view.findViewById(R.id.et_letter);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.motivation_letter_accept, (d, which) -> {
                    // The letter is passed untrimmed and may be empty.
                    if (callbackAddMotivationLetter != null)
                        callbackAddMotivationLetter.onAccept(et_letter.getText().toString());
                })
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (callbackAddMotivationLetter != null) callbackAddMotivationLetter.onCancel();
                })
                .setOnCancelListener(d -> {
                    if (callbackAddMotivationLetter != null) callbackAddMotivationLetter.onCancel();
                })
                .create();
        dialog.show();
    }

    // ----- end of employee dialogs -----

    // ----- profile, club and menu dialogs -----

    /**
     * What the BI Club is and how to reach it; "call" hands the club's number to the
     * CallBackBIClub, closing the dialog reports onFinish.
     */
    public void showBIClubInfo() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.bi_club_info_title)
                .setMessage(context.getString(R.string.bi_club_info_text, context.getString(R.string.bi_club_phone)))
                .setPositiveButton(R.string.bi_club_call, (dialog, which) -> {
                    // The number is read from the same string resource the message shows.
                    if (callBackBIClub != null) callBackBIClub.onCall(context.getString(R.string.bi_club_phone));
                })
                .setNegativeButton(R.string.bi_club_close, (dialog, which) -> {
                    // Only the close button reports onFinish; back press or an outside touch
                    // closes the dialog without a report.
                    if (callBackBIClub != null) callBackBIClub.onFinish();
                })
                .show();
    }

    /**
     * Explains the corporate systems screen; closing it reports onFinish to the
     * CallbackQuestionnaireFinish.
     */
    public void showInfoText() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.systems_info_title)
                .setMessage(R.string.systems_info_text)
                .setPositiveButton(R.string.bi_club_close, (dialog, which) -> {
                    // Reuses the questionnaire callback, so one CallbackQuestionnaireFinish serves
                    // both this dialog and showQuestionnaireDone.
                    if (callbackQuestionnaireFinish != null) callbackQuestionnaireFinish.onFinish();
                })
                .show();
    }

    // ----- end of profile, club and menu dialogs -----

    public interface CallbackYesNo {
        void onClickYes();

        void onClickNo();
    }

    public interface CallbackCheckPhone {
        /**
         * Gets the parsed code, or 0 when none could be read.
         */
        void onAccept(int value);

        void onCancel();
    }

    public interface CallbackBirthdayText {
        void onSend(String text);
    }

    public interface CallbackAddMotivationLetter {
        void onAccept(String letter);

        void onCancel();
    }

    public interface CallbackQuestionnaireFinish {
        void onFinish();
    }

    public interface CallBackBIClub {
        void onCall(String number);

        void onFinish();
    }

    public interface CallBackBoardTask {
        void onClickAction(String text, boolean isTitle);

        void onFinish();
    }

    public interface CallBackCheckListItem {
        /**
         * The flag gets the isAdd value passed to showAddEditCheckListItem.
         */
        void onClickAction(String title, boolean isEdit, String itemId, int position);

        void onDelete(String itemId);

        void onFinish();
    }

    public interface CallBackLables {
        void onClickAddlable(String labelId);

        void onClickDeletelable(String labelId);

        void onFinish();
    }

    public interface CallbackAddNewLabel {
        /**
         * color is the palette string picked in showAddLableDialog.
         */
        void onClickAction(String title, String color);

        void onFinish();
    }

    public interface CallbackNewCL {
        void onAddCL(String title);

        void onFinish();
    }

    public interface CallbackParticipants {
        /**
         * Gets the participant's code from showParticipantInfo.
         */
        void onDeleteParticipant(String participantId);

        void onFinish();
    }
}
