/*
 * Drives the add-news screen through its Moxy view state. init starts a tag request so the tag
 * field can offer existing tags. The permission helpers send an image-picker request either to the
 * picker or to a permission dialog. addNews validates the form, wraps the chosen files as
 * multipart parts, turns the tags into strings and posts everything. Each request is stored in
 * compositeSubscription next to this presenter's other live requests, and every failure goes to
 * handleResponseError with the presenter's context.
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
 * Publishes a news item: loads the known tags on init, checks the form and sends it, as
 * EditNewsPresenter does for a change.
 */
@InjectViewState
public class AddNewsPresenter extends BaseMvpPresenter<AddNewsView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // Runs before getNewsTags, which reads dataLayer and context from the base presenter, so
        // the tag request starts only after the base setup.
        super.init(context, dataLayer);
        getNewsTags();
    }

    private void getNewsTags() {
        // The loading indicator is switched on when the request is subscribed and off when it
        // terminates, whether it completes or fails.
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
                        // A null or empty tag list is ignored, so the view keeps whatever tags it
                        // already had and shows no placeholder.
                        if (tags != null && tags.size() > 0) {
                            getViewState().setNewsTags(tags);
                        }
                    }
                });
        // Tracked with the presenter's other requests so they are held in one place.
        compositeSubscription.add(subscription);
    }

    /**
     * A granted permission opens the picker; otherwise isPermissionDenied decides which dialog to
     * show.
     */
    public void onSelectMultipleImages(boolean isPermissionGranted, boolean isPermissionDenied) {
        // Example: granted=true opens the picker whatever the second flag is; granted=false with
        // isPermissionDenied=false asks for a permission dialog.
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
        // The flag is inverted on the way out, so isPermissionDenied=true calls
        // showRequestPermissionDialog(false) and false calls it with true.
        getViewState().showRequestPermissionDialog(!isPermissionDenied);
    }

    /**
     * Checks title, content and tags in that order; the first failure shows its error and nothing
     * is sent. The cover and the secondary images are optional.
     */
    public void addNews(String mainImagePath, List<String> secondaryImages, String title, String content,
                        List<Tags> tagsList, String publishAs, boolean isPressService) {
        // Validation order matters: with both title and content blank, only the title error is
        // shown, because the method returns at the first failure.
        if (!StringUtils.isStringOk(title)) {
            getViewState().showTitleError(R.string.field_error);
            return;
        }

        if (!StringUtils.isStringOk(content)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }

        // Checked before the loop below, which relies on tagsList being non-null.
        if (tagsList == null || tagsList.size() == 0) {
            getViewState().showToastError(R.string.please_select_tag);
            return;
        }

        // Stays null when no path is given, and the null part is passed to the repository as is.
        MultipartBody.Part image = null;
        if (StringUtils.isStringOk(mainImagePath)) {
            // The cover is sent under the form field name "MainImage".
            image = getMultipartParams(new File(mainImagePath), "MainImage");
        }

        // Stays null, not empty, when there are no secondary images. Otherwise each file becomes
        // its own part, all under the same key "SecondaryImages" and in list order.
        List<MultipartBody.Part> images = null;
        if (secondaryImages != null && secondaryImages.size() > 0) {
            images = new ArrayList<>();
            for (int i = 0; i < secondaryImages.size(); i++) {
                images.add(getMultipartParams(new File(secondaryImages.get(i)), "SecondaryImages"));
            }
        }

        // New tags have no id yet and are sent by name
        List<String> tags = new ArrayList<>();
        // Example: tags [{id "7", name "sport"}, {id null, name "party"}] become ["7", "party"],
        // in the same order as tagsList.
        for (int i = 0; i < tagsList.size(); i++) {
            Tags tag = tagsList.get(i);
            if (tag.getNsiTagId() == null) {
                tags.add(tag.getName());
            } else {
                tags.add(tag.getNsiTagId());
            }
        }

        // Uses the transparent indicator, not the loading one, while the post is in flight. It is
        // switched off on both success and error.
        Subscription subscription = NewsRepositoryProvider.provideRepository(dataLayer.getApi())
                .addNews(image, images, title, content, title, tags, publishAs, isPressService)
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
                        // The view is told of success only when a body arrives, so a null body
                        // closes the indicator with no message.
                        if (responseBody != null) {
                            getViewState().newsAddedSuccessfully();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String key) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestFile);
    }
}
