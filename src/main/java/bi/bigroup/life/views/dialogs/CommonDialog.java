package bi.bigroup.life.views.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;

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

    public CommonDialog(Context context) {
        this.context = context;
    }

    public CommonDialog(Context context, Picasso picasso, Preferences preferences) {
        this.context = context;
        this.picasso = picasso;
        this.preferences = preferences;
    }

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

    // ----- end of office dialogs -----

    // ----- board task dialogs -----

    // ----- end of board task dialogs -----

    // ----- employee dialogs (birthdays, vacancies) -----

    // ----- end of employee dialogs -----

    // ----- profile, club and menu dialogs -----

    // ----- end of profile, club and menu dialogs -----

    public interface CallbackYesNo {
        void onClickYes();

        void onClickNo();
    }

    public interface CallbackCheckPhone {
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
        void onClickAction(String title, String color);

        void onFinish();
    }

    public interface CallbackNewCL {
        void onAddCL(String title);

        void onFinish();
    }

    public interface CallbackParticipants {
        void onDeleteParticipant(String participantId);

        void onFinish();
    }
}
