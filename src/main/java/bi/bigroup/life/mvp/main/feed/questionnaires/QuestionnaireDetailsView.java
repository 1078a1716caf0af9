/*
 * Declares the calls QuestionnaireDetailsPresenter needs beyond BaseMvpView: opening the file
 * picker, the permission dialog and two indicators.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.mvp.BaseMvpView;

public interface QuestionnaireDetailsView extends BaseMvpView {


    void selectMultipleFiles();
    void showRequestPermissionDialog(boolean isRequestPermission);
    void showLoadingItemIndicator(boolean needShow);
    void showTransparentIndicator(boolean needShow);
}
