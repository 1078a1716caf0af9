/*
 * Declares the screen calls QuestionnaireDetailPresenter makes beyond those of BaseMvpView:
 * showing a questionnaire, opening the file picker, the permission dialog and indicators.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;
import bi.bigroup.life.mvp.BaseMvpView;

public interface QuestionnaireDetailView extends BaseMvpView {
    void setQuestionnaire(Questionnaire questionnaire);

    void selectMultipleFiles();
    void showRequestPermissionDialog(boolean isRequestPermission);

    void showLoadingItemIndicator(boolean needShow);
    void showTransparentIndicator(boolean needShow);
}
