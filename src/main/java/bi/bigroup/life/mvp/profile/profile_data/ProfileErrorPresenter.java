/*
 * Sends a profile error report. It checks that performer and content pass StringUtils.isStringOk,
 * attaches any chosen files as multipart parts, and posts the report through the profile error
 * repository. The view shows the loading indicator while the request runs and
 * taskAddedSuccessfully when the response is non-null; failures go to the base presenter's
 * handler. Picking files starts with a permission check that either opens the picker or asks the
 * view for a permission dialog.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.repository.profileError.ProfileErrorRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class ProfileErrorPresenter extends BaseMvpPresenter<ProfileErrorView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * If permission is granted the file picker opens; otherwise the view is told which dialog to
     * show.
     */
    public void onSelectMultipleFiles(boolean isPermissionGranted, boolean neverAskAgain) {
        if (isPermissionGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(neverAskAgain);
        }
    }

    public void selectMultipleFiles() {
        getViewState().selectMultipleFiles();
    }

    /**
     * Passes the inverse of neverAskAgain as isRequestPermission.
     */
    public void onPermissionNotGranted(boolean neverAskAgain) {
        if (neverAskAgain) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

    public void addTask(String performer, String content, List<String> filesPath) {
        // The checks stop at the first failure. With both fields empty, only the performer error
        // is shown and no request is made.
        if (!StringUtils.isStringOk(performer)) {
            getViewState().showPerformerError(R.string.field_error);
            return;
        }
        if (!StringUtils.isStringOk(content)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }
        List<MultipartBody.Part> files = null;
        // A null or empty list leaves files null, so the request carries no attachment parts.
        // Otherwise each path becomes one part named Attachments, in list order.
        if (filesPath != null && filesPath.size() > 0) {
            files = new ArrayList<>();
            for (String file : filesPath) {
                files.add(getMultipartParams(new File(file), "Attachments"));
            }
        }

        Subscription remainingSubscription = ProfileErrorRepositoryProvider.provideRepository(dataLayer.getApi()).addRequest(files, content, performer)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success is reported only for a non-null body; onCompleted does nothing.
                        if (responseBody != null) {
                            getViewState().taskAddedSuccessfully();

                        }
                    }
                });
        compositeSubscription.add(remainingSubscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String name) {
        RequestBody taskBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), taskBody);
    }
}
