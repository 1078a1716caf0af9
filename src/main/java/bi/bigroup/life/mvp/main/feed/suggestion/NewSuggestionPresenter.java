/*
 * Backs the new-suggestion form through its Moxy view state. init starts a tag request for the tag
 * field. The permission helpers route an image-picker request to the picker or to a permission
 * dialog. addSuggestion validates the form, turns the picked Image objects into multipart parts
 * and the tags into strings, then posts them through the suggestions repository. Every request is
 * kept in compositeSubscription, and every failure goes to handleResponseError.
 */
package bi.bigroup.life.mvp.main.feed.suggestion;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.repository.feed.suggestions.SuggestionsRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.InjectViewState;

import in.myinnos.awesomeimagepicker.models.Image;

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
 * New suggestion: loads the known tags for the tag field, drives the picker permission flow and
 * sends the suggestion with its cover, extra images and tags after checking title, content and
 * tags.
 */
@InjectViewState
public class NewSuggestionPresenter extends BaseMvpPresenter<NewSuggestionView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        // The base init runs first because getSuggestionTags uses dataLayer and context from the
        // base presenter.
        super.init(context, dataLayer);
        getSuggestionTags();
    }

    private void getSuggestionTags() {
        // Unlike the post below, this request shows no indicator while it loads.
        Subscription subscription = SuggestionsRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .getSuggestionTags()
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
                        // Only null is filtered out, so an empty list still reaches
                        // setSuggestionTags.
                        if (tags != null) getViewState().setSuggestionTags(tags);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void onSelectMultipleImages(boolean isGranted, boolean neverAskAgain) {
        // Example: isGranted=false with neverAskAgain=true leads to
        // showRequestPermissionDialog(false).
        if (isGranted)
            selectMultipleImages();
        else
            onPermissionNotGranted(neverAskAgain);
    }

    public void selectMultipleImages() {
        getViewState().selectMultipleImages();
    }

    public void onPermissionNotGranted(boolean neverAskAgain) {
        // The flag is negated, so the dialog is shown with true only when the user has not chosen
        // never to be asked again.
        getViewState().showRequestPermissionDialog(!neverAskAgain);
    }

    /**
     * Checks title, then content, then tags; each failure is shown and ends the call.
     */
    public void addSuggestion(Image mainImage, List<Image> secondaryImages, String title, String content, List<Tags> tags) {
        // The checks return at the first failure, so a blank title hides any content or tag error.
        if (!StringUtils.isStringOk(title)) {
            getViewState().showTitleError(R.string.field_error);
            return;
        }
        if (!StringUtils.isStringOk(content)) {
            getViewState().showContentError(R.string.field_error);
            return;
        }
        if (tags == null || tags.size() == 0) {
            getViewState().showToastError(R.string.please_select_tag);
            return;
        }
        // Both parts stay null when no images are picked, and are passed to the repository as
        // null.
        MultipartBody.Part mainImagePart = null;
        List<MultipartBody.Part> secondaryImagesParts = null;
        if (mainImage != null)
            mainImagePart = getMultipartParams(new File(mainImage.path), "MainImage");
        if (secondaryImages != null && secondaryImages.size() > 0) {
            secondaryImagesParts = new ArrayList<>();
            // Each extra image becomes its own part under the shared key "SecondaryImages", in the
            // order picked.
            for (Image image : secondaryImages)
                secondaryImagesParts.add(getMultipartParams(new File(image.path), "SecondaryImages"));
        }
        // A known tag is sent by its id, a typed-in one by its name.
        List<String> tagValues = new ArrayList<>();
        // The tags list is non-null and non-empty here because of the check above.
        for (Tags tag : tags) {
            // Example: [{id "3", name "food"}, {id null, name "parking"}] becomes ["3",
            // "parking"].
            tagValues.add(tag.getNsiTagId() == null ? tag.getName() : tag.getNsiTagId());
        }

        // The transparent indicator stays on from subscribe until the post completes or fails.
        Subscription subscription = SuggestionsRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .addSuggestion(mainImagePart, secondaryImagesParts, title, content, title, tagValues)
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
                        // Success is reported only for a non-null body.
                        if (responseBody != null)
                            getViewState().suggestionAddedSuccessfully();
                    }
                });
        compositeSubscription.add(subscription);
    }

    private MultipartBody.Part getMultipartParams(File file, String requestName) {
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(requestName, file.getName(), reqFile);
    }
}
