/*
 * Loads one vacancy's details and sends a reply to it, either with attached files as multipart
 * parts or as a plain request, and routes the file-picker permission result. Each network call has
 * the same shape: get the repository from the data layer's API, show an indicator on subscribe,
 * hide it on termination, push the result to the view state, pass failures to the shared error
 * handler, and register the subscription with the shared composite subscription. Results reach the
 * screen only through getViewState(), so the generated view state queues them rather than a view
 * being called directly.
 */
package bi.bigroup.life.mvp.main.employees;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.employees.VacancyInfo;
import bi.bigroup.life.data.repository.employees.VacancyInfoProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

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
public class VacancyInfoPresenter extends BaseMvpPresenter<VacancyInfoView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * The loading indicator turns on when the subscription starts and off through doOnTerminate on
     * both completion and error, so one pair covers every outcome; a null payload leaves the view
     * unchanged.
     */
    public void getVacancyInfo(String banner_id) {
        Subscription subscription = VacancyInfoProvider.provideRepository(dataLayer.getApi())
                .getVacancyInfo(banner_id)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<VacancyInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(VacancyInfo vacancyInfo) {
                        if (vacancyInfo != null) {
                            getViewState().setVacancy(vacancyInfo);
                        }
                    }
                });
        // Tracked in the base class's composite subscription together with the presenter's other
        // requests.
        compositeSubscription.add(subscription);
    }

    public void sendVacancy(String vacancy_id, String phone, String text, List<String> paths, boolean isMyCabinet) {

        List<MultipartBody.Part> multipartBodyList = new ArrayList<>();

        // With attachments the reply goes as a multipart upload, otherwise as a plain request
        if(paths != null && paths.size() > 0){
            // Each path becomes one part under the same form field "files"; for example paths
            // ["/x/cv.jpg", "/x/id.png"] yield two parts with filenames cv.jpg and id.png, in list
            // order.
            for(int i=0; i< paths.size(); i++){
                MultipartBody.Part body = getMultipartParams(new File(paths.get(i)), "files", paths.get(i));
                multipartBodyList.add(body);
            }
            sendVacancyReply(vacancy_id, phone, text, multipartBodyList, isMyCabinet);
        } else {
            sendVacancyReplyMine(vacancy_id, phone, text, isMyCabinet);
        }
    }

    /**
     * Sending uses the transparent indicator rather than the loading one, and reports success to
     * the view only when the server returns a non-null body.
     */
    private void sendVacancyReply(String vacancy_id, String phone, String text, List<MultipartBody.Part> multipartBodyList, boolean isMyCabinet) {
        Subscription subscription = VacancyInfoProvider.provideRepository(dataLayer.getApi())
                .sendVacancyReply(vacancy_id, phone, multipartBodyList, text, isMyCabinet)
                .doOnSubscribe(() -> getViewState().showTransparentIndicator(true))
                .doOnTerminate(() -> getViewState().showTransparentIndicator(false))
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
                        if (responseBody != null) {
                            getViewState().addedSuccessfully();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Same flow as sendVacancyReply, but the repository call carries no file parts.
     */
    private void sendVacancyReplyMine(String vacancy_id, String phone, String text, boolean isMyCabinet) {
        Subscription subscription = VacancyInfoProvider.provideRepository(dataLayer.getApi())
                .sendVacancyReplyMine(vacancy_id, phone, text, isMyCabinet)
                .doOnSubscribe(() -> getViewState().showTransparentIndicator(true))
                .doOnTerminate(() -> getViewState().showTransparentIndicator(false))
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
                        if (responseBody != null) {
                            getViewState().addedSuccessfully();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Called after a permission check: a grant opens the file picker through the view state,
     * otherwise the denial flag decides which dialog appears.
     */
    public void onSelectMultipleFiles(boolean isGranted, boolean isDenied) {
        if (isGranted) {
            selectMultipleFiles();
        } else {
            onPermissionNotGranted(isDenied);
        }
    }

    public void selectMultipleFiles() {
        getViewState().selectMultipleFiles();
    }

    /**
     * Passes the opposite of isDenied to the view: isDenied true gives
     * showRequestPermissionDialog(false), false gives true.
     */
    public void onPermissionNotGranted(boolean isDenied) {
        if (isDenied)
            getViewState().showRequestPermissionDialog(false);
        else
            getViewState().showRequestPermissionDialog(true);
    }

    private MultipartBody.Part getMultipartParams(File file, String requestName, String requestField){
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData(requestName, file.getName(), requestBody);

        return fileToUpload;
    }
}
