/*
 * Turns a permission result supplied by the caller into either an image or file selection request
 * or a permission dialog, always sending it through the view state. A granted permission goes
 * straight to the matching select call; otherwise onPermissionNotGranted picks the dialog variant.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@InjectViewState
public class AddAttachmentPresenter extends BaseMvpPresenter<AddAttachmentView> {


    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context,dataLayer);
    }

    public void onSelectMultipleImages(boolean isPermissionGranted, boolean neverAskAgain) {
        if (isPermissionGranted) {
            selectMultipleImages();
        } else {
            onPermissionNotGranted(neverAskAgain);
        }
    }

    public void onSelectMultipleFiles(boolean isPermissionGranted, boolean neverAskAgain) {
        if (isPermissionGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(neverAskAgain);
        }
    }


    public void selectMultipleImages(){
        getViewState().selectMultipleImages();
    }

    public void selectMultipleFiles(){
        getViewState().selectMultipleFiles();
    }

    /**
     * The dialog flag is always the inverse of neverAskAgain: true yields
     * showRequestPermissionDialog(false), and false yields showRequestPermissionDialog(true).
     */
    public void onPermissionNotGranted(boolean neverAskAgain) {
        if (neverAskAgain) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

    private MultipartBody.Part getMultipartParams(File imageFile, String key) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        return MultipartBody.Part.createFormData(key, imageFile.getName(), requestFile);
    }

}
