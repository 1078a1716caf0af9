/*
 * Routes a permission result for file selection to QuestionnaireDetailsView. A granted permission
 * opens the multiple-file picker; otherwise a permission dialog is shown. The class makes no
 * repository requests of its own and only forwards these calls to its view state.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestionnaireDetailsPresenter extends BaseMvpPresenter<QuestionnaireDetailsView> {

    public QuestionnaireDetailsPresenter() {
    }

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    public void onSelectMultipleFiles(boolean isGranted, boolean isNever) {
        if (isGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(isNever);
        }
    }

    public void selectMultipleFiles() {
        getViewState().selectMultipleFiles();
    }

    /**
     * isNever true passes false to the dialog and isNever false passes true, the same mapping as
     * in QuestionnaireDetailPresenter.
     */
    public void onPermissionNotGranted(boolean isNever) {
        if (isNever) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

    /* Builds a multipart part for an image file */
    private MultipartBody.Part getMultipartParams(File file, String name) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }

}
