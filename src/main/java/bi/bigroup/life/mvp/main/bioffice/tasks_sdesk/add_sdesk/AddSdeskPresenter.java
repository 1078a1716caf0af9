/*
 * Drives the new service-desk request form. It routes the storage-permission answer either to the
 * file picker or to the permission dialog, checks the required fields, turns the picked file paths
 * into multipart parts and sends the request. The loading indicator covers the upload, success
 * calls requestAddedSuccessfully, and errors go through handleResponseError.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for a new service-desk request with optional file attachments.
 */
@InjectViewState
public class AddSdeskPresenter extends BaseMvpPresenter<AddSdeskView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Called with the permission result: granted opens the picker through the view, refused shows
     * the permission dialog.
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

    public void onPermissionNotGranted(boolean neverAskAgain) {
        // The dialog gets the inverse of neverAskAgain: it receives true after a plain refusal and
        // false after never ask again.
        getViewState().showRequestPermissionDialog(!neverAskAgain);
    }

    /**
     * Checks content, address and phone in that order; the first empty one gets the field error and
     * nothing is sent.
     */
    public void addRequest(String title, String category, String content, String address, String phone,
                           List<String> filesPath) {
        if (!StringUtils.isStringOk(content)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }
        if (!StringUtils.isStringOk(address)) {
            getViewState().showAddressError(R.string.field_error);
            return;
        }
        if (!StringUtils.isStringOk(phone)) {
            getViewState().showPhoneError(R.string.field_error);
            return;
        }
        // Files stays null when no path was picked, so the request is sent without attachment
        // parts.
        List<MultipartBody.Part> files = null;
        if (filesPath != null && filesPath.size() > 0) {
            files = new ArrayList<>();
            for (String file : filesPath) {
                // Every path becomes one part under the same field name Attachments; three picked
                // files give three parts with that name.
                files.add(getMultipartParams(new File(file), "Attachments"));
            }
        }

        // Title and category go out unchecked, as given.
        Subscription subscription = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi())
                .addSdeskRequest(files, title, category, content, address, phone)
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
                        getViewState().requestAddedSuccessfully();
                    }
                });
        compositeSubscription.add(subscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String name) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }
}
