/*
 * Lists what the new-suggestion view must do for its presenter: report success, open the image
 * picker, show indicators, field errors, permission dialogs and toasts.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.mvp.BaseMvpView;

public interface NewQuestionneireView extends BaseMvpView {
    void questionnaireAddedSuccessfully();

    void selectMultipleImages();

    void showTransparentIndicator(boolean show);

    void showTitleError(int errorMessageId);

    void showContentError(int errorMessageId);

    void showRequestPermissionDialog(boolean isForward);

    void showToastError(int errorMessageId);

}
