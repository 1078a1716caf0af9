/*
 * Adds five screen callbacks to BaseMvpView; ProfileErrorView$$State records each of them and
 * replays them for attached views.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import bi.bigroup.life.mvp.BaseMvpView;

public interface ProfileErrorView extends BaseMvpView {
    void showRequestPermissionDialog(boolean isRequestPermission);
    void selectMultipleFiles();
    void showPerformerError(int request_error);
    void showContentError(int request_error);
    void taskAddedSuccessfully();
}
