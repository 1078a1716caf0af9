/*
 * Declares the attachment screen's calls for opening image or file selection, a permission dialog
 * with a flag, and an int-based toast error.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments;

import bi.bigroup.life.mvp.BaseMvpView;

public interface AddAttachmentView extends BaseMvpView {

    void selectMultipleImages();

    void selectMultipleFiles();

    void showRequestPermissionDialog(boolean isRequestPermission);

    void showToastError(int message);
}
