/*
 * Drives the news edit screen. On init it loads the available tags, and it routes image picking
 * through a permission check. On submit it validates the form, turns image paths into multipart
 * parts and tag objects into id or name strings, then sends the edit request. Both requests run as
 * Rx subscriptions that toggle a view indicator while active and pass failures to the base
 * presenter's handleResponseError. Every view update goes through getViewState, so an update made
 * while no view is attached is queued rather than lost.
 */
package bi.bigroup.life.mvp.main.feed.news;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.repository.feed.news.NewsRepositoryProvider;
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

/**
 * Moxy uses EditNewsPresenter$$ViewStateProvider for this presenter, so getViewState returns an
 * EditNewsView$$State that records each call.
 */
@InjectViewState
public class EditNewsPresenter extends BaseMvpPresenter<EditNewsView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
        // Tags are requested as soon as the presenter is initialised, so the tag picker can be
        // filled before the user submits.
        getNewsTags();
    }

    private void getNewsTags() {
        // The repository is built from the current API on each call; doOnSubscribe shows the
        // loading indicator and doOnTerminate hides it after either completion or an error.
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .getNewsTags()
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Tags>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Tags> tags) {
                        // A null or empty tag list leaves the view unchanged rather than sending
                        // it an empty list.
                        if (tags != null && tags.size() > 0) {
                            getViewState().setNewsTags(tags);
                        }
                    }
                });
        // Registering in the inherited compositeSubscription keeps this request tracked with the
        // presenter's other subscriptions.
        compositeSubscription.add(subscription);
    }

    /**
     * A granted permission opens the picker at once; otherwise isPermissionDenied decides which
     * dialog variant is requested.
     */
    public void onSelectMultipleImages(boolean isPermissionGranted, boolean isPermissionDenied) {
        if (isPermissionGranted) {
            selectMultipleImages();
        } else {
            onPermissionNotGranted(isPermissionDenied);
        }
    }

    public void selectMultipleImages() {
        getViewState().selectMultipleImages();
    }

    public void onPermissionNotGranted(boolean isPermissionDenied) {
        // The flag is inverted: a denied permission asks for the dialog with fromSettings false,
        // and any other refusal asks for it with fromSettings true.
        if (isPermissionDenied) {
            getViewState().showRequestPermissionDialog(false);
        } else {
            getViewState().showRequestPermissionDialog(true);
        }
    }

    /**
     * Fields are checked in a fixed order (title, content, main image, newsTitle, tags), and the
     * method returns at the first failure, so each attempt shows one error; for example, an empty
     * title plus a missing image produce only the title error.
     */
    public void addNews(String newsId, String mainImagePath, List<String> secondaryImages, String title, String content, List<Tags> tagsList, String newsTitle, boolean isActive) {
        if (!StringUtils.isStringOk(title)) {
            getViewState().showTitleError(R.string.field_error);
            return;
        }

        if (!StringUtils.isStringOk(content)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }

        if (!StringUtils.isStringOk(mainImagePath)) {
            getViewState().showToastError(R.string.image_error);
            return;
        }

        if (!StringUtils.isStringOk(newsTitle)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }

        if (tagsList == null || tagsList.size() == 0) {
            getViewState().showToastError(R.string.please_select_tag);
            return;
        }

        // The main image part is built from the already checked path under the form key MainImage.
        MultipartBody.Part image = null;
        if (mainImagePath != null) {
            File file = new File(mainImagePath);
            image = getMultipartParams(file, "MainImage");
        }

        // This stays null when there are no secondary paths, so the request then carries no list;
        // otherwise each path becomes its own part under the shared key SecondaryImages, so two
        // paths give two parts in the same order.
        List<MultipartBody.Part> images = null;
        if (secondaryImages != null && secondaryImages.size() > 0) {
            images = new ArrayList<>();
            for (int i = 0; i < secondaryImages.size(); i++) {
                File file = new File(secondaryImages.get(i));
                images.add(getMultipartParams(file, "SecondaryImages"));
            }
        }

        // New tags have no id yet and are sent by name
        List<String> tags = new ArrayList<>();
        // For example, an existing tag with id t1 and a new tag named sport become the strings t1
        // and sport, in list order.
        for (int i = 0; i < tagsList.size(); i++) {
            Tags tag = tagsList.get(i);
            if (tag.getNsiTagId() == null) {
                tags.add(tag.getName());
            } else {
                tags.add(tag.getNsiTagId());
            }
        }
        // The call reaches this point only after every check passed, so the tag list sent is never
        // empty.
        addNews(newsId, image, images, title, content, title, newsTitle, isActive, tags);
    }


    /**
     * The edit request uses the transparent indicator instead of the loading one; it is shown on
     * subscribe and hidden when the call completes or fails.
     */
    private void addNews(String Id, MultipartBody.Part image, List<MultipartBody.Part> secondaryImages, String title,
                         String text, String heading, String image_description, Boolean isActive, List<String> tags) {
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .editNews(Id, image, secondaryImages, title, text, heading, image_description, isActive, tags)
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
                        // Success is reported only when a body arrived, and its content is never
                        // read.
                        if (responseBody != null) {
                            getViewState().newsAddedSuccessfully();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String key) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        return MultipartBody.Part.createFormData(key, file.getName(), requestFile);
    }
}
